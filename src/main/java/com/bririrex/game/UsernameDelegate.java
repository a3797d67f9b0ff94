/*
 * Passes a username reply to the callback as its result plus a Bundle holding the "username"
 * string.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;

final class UsernameDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final SGCommonResult callback;

	UsernameDelegate(SGCore core, SGCommonResult callback) {
		this.core = core;
		this.callback = callback;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGDataJson dataJson = new SGDataJson().init(responseJson.bodyString(), true);

		// The Bundle is sent regardless of isOK, so a failed reply still carries whatever
		// getString returned for "username".
		if (callback != null) {
			Bundle temp = new Bundle();
			temp.putString("username", dataJson.getString("username"));
			callback.onComplete(dataJson.getResult(), temp);
		}
	}
}
