/*
 * Adds a raw body to a request; execute sends it as multipart with a fixed length.
 */
package com.bririrex.sdk.net;

import java.util.Map;

final class PostRequest extends HttpRequest{

    public byte[] body;

    public PostRequest(final SGHttpClient client, final String url, final Map headers, final byte[] body) {
        super(client,url,headers);
        this.body = body;
    }

}
