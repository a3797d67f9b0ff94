/*
 * Reports a status-query reply to the callback. An OK reply comes with a Bundle holding the
 * "status" and "errorMessage" strings. A failed one is passed as the result alone.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;

final class StatusMessageDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final SGCommonResult callback;

	StatusMessageDelegate(SGCore core, SGCommonResult callback) {

		this.core = core;

		this.callback = callback;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGLog.i("SGCore", responseJson.bodyString());

		SGDataJson dataJson = new SGDataJson().init(responseJson.bodyString(), true);

		SGLog.i("SGCore", responseJson.bodyString());

		// Without a callback nothing is done beyond logging.
		if (callback != null) {

			if (dataJson.isOK()) {
				Bundle temp = new Bundle();
				temp.putString("status", dataJson.getString("status"));
				// Both strings are copied as returned, so an absent field can leave a null value
				// in the Bundle.
				temp.putString("errorMessage", dataJson.getString("errorMessage"));

				callback.onComplete(dataJson.getResult(), temp);
			} else {
				// 异常数据，只返回结果
				callback.onComplete(dataJson.getResult());
			}
		}
	}
}
