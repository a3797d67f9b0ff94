/*
 * Runs one blocking POST on a new thread and, once it returns, passes the response to the delegate
 * if one was given.
 */
package com.bririrex.sdk.net;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;

import java.util.Map;

final class PostThread extends Thread {

	final SGHttpClient client;
    private final String url;
    private final Map headers;
    private final byte[] body;
    private final SGHttpRequestDelegate requestDelegate;

    PostThread(final SGHttpClient client, final String url, final Map headers, final byte[] body, final SGHttpRequestDelegate requestDelegate){
        this.client = client;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.requestDelegate = requestDelegate;
    }

    @Override
    public final void run() {
        // post always returns a response, mapping failures to error codes, so resp is never null
        // here; the delegate runs on this worker thread, not the caller's.
        SGResponse resp = client.post(url, headers, body);
        SGLog.i(SGLog.HTTP_TAG,"resp:" + resp.bodyString());
        if (requestDelegate != null) {
            requestDelegate.response(resp);
        }
    }
}
