/*
 * Handles a third-party auth reply. On failure it reports the result to the callback. On success
 * it stores oauthId as the current user's open ID and any non-empty oauthName as their third-party
 * user name. It then calls SGCore's thirdPartyLogin with the oauthType it was built with.
 */
package com.bririrex.game;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.model.SGVar;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;

final class ThirdPartyLoginDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final SGCommonResult callback;

	final String oauthType;

	ThirdPartyLoginDelegate(SGCore core, SGCommonResult callback, String oauthType) {

		this.core = core;

		this.callback = callback;

		this.oauthType = oauthType;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGDataJson dataJson = new SGDataJson().init(responseJson.bodyString(), true);

		if (!dataJson.isOK()) {
			if (callback != null) {
				callback.onComplete(dataJson.getResult());
			}
		} else {

			String oauthId = dataJson.getString("oauthId");

			SGVar.meUser.setOpenId(oauthId);

			String oauthName = dataJson.getString("oauthName");
			// A null or empty name leaves the earlier third-party user name in place.
			if (!(oauthName == null || oauthName.equals(""))) {
				SGVar.meUser.setThirdPartyUserName(oauthName);
			}
			// The callback is not called here; it is passed on inside a ThirdPartyLoginResult
			// together with oauthId.
			SGCore.instance().thirdPartyLogin(oauthId, oauthType, new ThirdPartyLoginResult(this, oauthId, callback));
		}
	}
}
