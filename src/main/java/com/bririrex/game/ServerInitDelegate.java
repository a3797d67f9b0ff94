/*
 * Stores server settings from an init reply into SGVar and into core's conversion ratios, then
 * reports the result to the callback. An OK reply sets serverHasInit to true and fills the
 * product, server and coin names. Any other reply sets it to false and leaves the other values as
 * they were.
 */
package com.bririrex.game;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;
import com.bririrex.sdk.utils.SGUtils;

final class ServerInitDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final SGCommonResult callback;

	ServerInitDelegate(SGCore core, SGCommonResult callback) {

		this.core = core;

		this.callback = callback;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGLog.i("SGCore", responseJson.bodyString());

		SGDataJson dataJson = new SGDataJson().init(responseJson.bodyString(), true);

		if (dataJson.isOK()) {
			SGVar.serverHasInit = true;
			SGVar.productName = dataJson.getString("productName");
			SGVar.serverName = dataJson.getString("serverName");
			// coinName defaults to "GameCoin" when absent, and a null or empty value falls back to
			// a fixed local name.
			SGVar.coinName = dataJson.getString("coinName", "GameCoin");
			if (SGUtils.isNullOrEmpty(SGVar.coinName)) {
				SGVar.coinName = "游戏币";
			}
			// A ratio that floatEqual judges equal to 0 is replaced with 1, so a reply of 0 stores
			// 1; a missing field already defaults to 1.
			core.moneyToCoinRetio = dataJson.getDouble("moneyToCoinRetio", 1d);
			if (SGUtils.floatEqual((float) core.moneyToCoinRetio, 0)) {
				core.moneyToCoinRetio = 1;
			}
			// giftCoinRetio defaults to 0 and is not adjusted.
			core.giftCoinRetio = dataJson.getDouble("giftCoinRetio", 0d);

		} else {
			SGVar.serverHasInit = false;
		}

		// The callback runs after the fields are set, so it can read them.
		if (callback != null) {
			callback.onComplete(dataJson.getResult());
		}
	}
}
