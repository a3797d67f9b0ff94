/*
 * Parses an HTTP reply, logs the body under "CORE", and passes just the parsed result, without a
 * Bundle, to the callback when one is set.
 */
package com.bririrex.game;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;

final class ResultOnlyDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final SGCommonResult callback;

	ResultOnlyDelegate(SGCore core, SGCommonResult callback) {

		this.core = core;

		this.callback = callback;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGLog.i("CORE", "response:" + responseJson.bodyString());

		SGDataJson dj = new SGDataJson().init(responseJson.bodyString(), true);

		// A null callback is allowed; the reply is then only logged.
		if (callback != null) {
			callback.onComplete(dj.getResult());
		}
	}
}
