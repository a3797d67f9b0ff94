/*
 * Parses an HTTP reply and forwards only its result, with no Bundle, to the callback if one was
 * given. The body is first logged under the "CORE" tag.
 */
package com.bririrex.game;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;

final class ResultForwardDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final SGCommonResult callback;

	ResultForwardDelegate(SGCore core, SGCommonResult callback) {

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
