/*
 * Pulls the "userInvites" array from a friend-inviters reply. It hands the array to the callback
 * as JSON text under "friend_inviters", together with the parsed result.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;
import com.bririrex.sdk.utils.SGJson;

import org.json.JSONArray;

final class FriendInvitersDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final SGCommonResult callback;

	FriendInvitersDelegate(SGCore core, SGCommonResult callback) {

		this.core = core;

		this.callback = callback;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGLog.i("CORE", "response:" + responseJson.bodyString());

		SGDataJson dj = new SGDataJson().init(responseJson.bodyString(), true);

		// The Bundle is always created, so the callback gets an empty one when the reply fails or
		// has no array.
		Bundle temp = new Bundle();

		if (dj.isOK()) {

			// The array is looked up inside the object returned by infoJO, not at the top level of
			// the reply.
			JSONArray ja = SGJson.queryAsArray(dj.infoJO(), "userInvites");
			if (ja != null) {

				// The array is stored as its JSON text under the same key that
				// FriendInvitersFilter reads back.
				temp.putString("friend_inviters", ja.toString());
			}
		}

		if (callback != null) {
			callback.onComplete(dj.getResult(), temp);
		}
	}
}
