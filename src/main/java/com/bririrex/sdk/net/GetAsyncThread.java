/*
 * Carries one GET's arguments into its own thread. When started, run performs the request with the
 * client, logs the body, then hands the raw response to the delegate if there is one.
 */
package com.bririrex.sdk.net;

import android.os.Bundle;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;

import java.util.Map;

/**
 * Runs one GET off the calling thread, as PostThread does for a POST.
 */
final class GetAsyncThread extends Thread {

	final SGHttpClient client;
	private final String url;
	private final Map headers;
	private final Bundle params;
	private final SGHttpRequestDelegate requestDelegate;

	GetAsyncThread(final SGHttpClient client, final String url, final Map headers, final Bundle params, final SGHttpRequestDelegate requestDelegate) {
		this.client = client;
		this.url = url;
		this.headers = headers;
		this.params = params;
		this.requestDelegate = requestDelegate;
	}

	@Override
	public final void run() {
		// Blocks only this thread until the answer arrives; calling run directly instead of start
		// would block the caller.
		SGResponse resp = client.get(url, headers, params);
		SGLog.i(SGLog.HTTP_TAG, "resp:" + resp.bodyString());
		if (requestDelegate != null) {
			// The delegate runs on this worker thread, so any UI work must be moved to the main
			// thread.
			requestDelegate.response(resp);
		}
	}
}
