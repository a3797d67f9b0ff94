/*
 * Turns an amount-query reply into its result plus a Bundle holding the "amount" string, and
 * passes both to the caller's callback if one was given.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;

final class AmountQueryDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final SGCommonResult callback;

	AmountQueryDelegate(SGCore core, SGCommonResult callback) {

		this.core = core;

		this.callback = callback;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGLog.i("SGCore", responseJson.bodyString());

		SGDataJson dataJson = new SGDataJson().init(responseJson.bodyString(), true);

		SGLog.i("SGCore", responseJson.bodyString());

		Bundle temp = new Bundle();
		// The amount is copied whatever the result, so the Bundle is built even when the reply is
		// not OK.
		temp.putString("amount", dataJson.getString("amount"));

		// With a null callback the reply is only logged.
		if (callback != null) {
			callback.onComplete(dataJson.getResult(), temp);
		}
	}
}
