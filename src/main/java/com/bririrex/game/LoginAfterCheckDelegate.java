/*
 * Gates a login on a prior check. When the check reply is OK, it calls SGCore's login with the
 * stored username, password and callback. Otherwise it reports the check's result to the callback.
 */
package com.bririrex.game;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;

final class LoginAfterCheckDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final String username;

	private final String password;

	private final SGCommonResult callback;

	LoginAfterCheckDelegate(SGCore core, String username, String password, SGCommonResult callback) {

		this.core = core;

		this.username = username;

		this.password = password;

		this.callback = callback;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGDataJson dataJson = new SGDataJson().init(responseJson.bodyString());

		if (dataJson.isOK()) {

			// The callback moves on to login, so on success the caller gets the login outcome
			// rather than this check's result.
			SGCore.instance().login(username, password, callback);

		} else {

			if (callback != null) {
				callback.onComplete(dataJson.getResult());
			}
		}
	}
}
