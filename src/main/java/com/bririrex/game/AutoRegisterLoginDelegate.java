/*
 * Handles the reply to an auto-register request. A failed reply goes straight to the callback. A
 * successful one passes the server-issued username and password to SGCore's
 * autoRegistLoginWithPasswordEncrypted, together with the same callback.
 */
package com.bririrex.game;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;

final class AutoRegisterLoginDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final SGCommonResult callback;

	AutoRegisterLoginDelegate(SGCore core, SGCommonResult callback) {

		this.core = core;

		this.callback = callback;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGLog.i("SGCore", responseJson.bodyString());

		SGDataJson dataJson = new SGDataJson().init(responseJson.bodyString(), true);

		if (!dataJson.isOK()) {
			if (callback != null) {
				callback.onComplete(dataJson.getResult());
			}
		} else {
			String username = dataJson.getString("username");
			String userpass = dataJson.getString("password");

			SGLog.i("SGCore", "username:" + username);
			// Only the username is logged in plain text; the password is masked.
			SGLog.i("SGCore", "userpass:***");

			// The callback is handed on rather than called here, so on success this registration
			// reply never reaches it directly.
			SGCore.instance().autoRegistLoginWithPasswordEncrypted(username, userpass, callback);
		}
	}
}
