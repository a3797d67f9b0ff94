/*
 * Builds a GET request by appending the URL-encoded String parameters after "?", as in
 * base?a=1&b=2.
 */
package com.bririrex.sdk.net;

import android.os.Bundle;

import java.util.Map;

final class GetRequest extends HttpRequest{

    public GetRequest(final SGHttpClient client, String url, Map headers, Bundle params) {
        super(client,url,headers);
        if (params != null) {
            url += "?" + SGHttpClient.encodeUrl(params);
        }
        this.url = url;
    }
}
