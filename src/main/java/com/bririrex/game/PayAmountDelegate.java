/*
 * Passes a pay-amount reply to the callback. The "amount" string is attached in a Bundle only when
 * the reply is OK or carries PT_LESS_AMOUNT and the amount is non-empty. Every other case gets the
 * result alone.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;
import com.bririrex.sdk.utils.SGUtils;

final class PayAmountDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final SGCommonResult callback;

	PayAmountDelegate(SGCore core, SGCommonResult callback) {

		this.core = core;

		this.callback = callback;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGLog.i("SGCore", responseJson.bodyString());

		SGDataJson dataJson = new SGDataJson().init(responseJson.bodyString(), true);

		// With no callback the reply is only logged.
		if (callback != null) {
			// PT_LESS_AMOUNT is handled like success here, so the caller can still read the amount
			// that comes with that code.
			if (dataJson.isOK() || SGConst.PT_LESS_AMOUNT == dataJson.getCode()) {
				// A null or empty amount falls back to the result-only call instead of sending an
				// empty entry.
				if (SGUtils.isNullOrEmpty(dataJson.getString("amount"))) {
					callback.onComplete(dataJson.getResult());
				} else {

					Bundle temp = new Bundle();
					temp.putString("amount", dataJson.getString("amount"));
					callback.onComplete(dataJson.getResult(), temp);
				}
			} else {
				callback.onComplete(dataJson.getResult());
			}
		}
	}
}
