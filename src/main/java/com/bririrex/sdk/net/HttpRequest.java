/*
 * Holds the client, URL and header map that SGHttpClient.execute reads; subclasses add a query or
 * a body.
 */
package com.bririrex.sdk.net;

import java.util.Map;

class HttpRequest {

    final SGHttpClient client;
    public String url;
    public Map headers;

    public HttpRequest(final SGHttpClient client, final String url, final Map headers) {
        this.client = client;
        this.url = url;
        this.headers = headers;
    }

}
