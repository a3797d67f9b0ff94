/*
 * Sits between a friend-inviters result and the caller. On success it parses the "friend_inviters"
 * JSON text and keeps only the entries whose "channelId" matches the given channel, ignoring case.
 * It then forwards the filtered array under the same key, with the original result.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.model.SGResult;
import com.bririrex.sdk.utils.SGJson;

import org.json.JSONArray;
import org.json.JSONObject;

final class FriendInvitersFilter extends SGCommonResult {

	final SGCore core;

	private final SGCommonResult callback;

	private final String channelId;

	FriendInvitersFilter(SGCore core, SGCommonResult callback, String channelId) {

		this.core = core;

		this.callback = callback;

		this.channelId = channelId;
	}

	@Override
	public void onComplete(SGResult sgResult, Bundle output) {

		Bundle temp = new Bundle();

		if (sgResult.isOK()) {
			JSONArray ja = SGJson.parseAsArray(output.getString("friend_inviters"));
			JSONArray jaNew = new JSONArray();
			JSONObject jo;
			// The loop walks from the last index down, so kept entries end up reversed. If entries
			// 0, 1 and 2 all match, jaNew holds 2, 1, 0.
			for (int idx = ja.length() - 1; idx >= 0; --idx) {
				jo = SGJson.getAsObject(ja, idx);
				// Elements that are not JSON objects are skipped.
				if (jo != null) {
					// Case is ignored, so a channelId of "ABC" matches an entry value of "abc".
					if (channelId.equalsIgnoreCase(SGJson.queryAsString(jo, "channelId"))) {
						jaNew.put(jo);
					}
				}
			}

			temp.putString("friend_inviters", jaNew.toString());
		}

		// On a failed result the callback gets a new empty Bundle, not the incoming one.
		if (callback != null) {
			callback.onComplete(sgResult, temp);
		}
	}
}
