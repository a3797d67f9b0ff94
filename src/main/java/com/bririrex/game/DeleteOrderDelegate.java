/*
 * Reads a delete-order reply and reports to the callback whether the server confirmed the
 * deletion. The answer is a boolean "deleteOrder" in a Bundle, sent alongside the parsed result.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;

final class DeleteOrderDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final SGCommonResult callback;

	DeleteOrderDelegate(SGCore core, SGCommonResult callback) {

		this.core = core;

		this.callback = callback;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGLog.i("SGCore", responseJson.bodyString());

		// Unlike most handlers here, init gets the body alone.
		SGDataJson dataJson = new SGDataJson().init(responseJson.bodyString());

		if (dataJson.isOK()) {
		}

		// The Bundle is built whatever isOK says. When the field is missing, the default "0" makes
		// the flag false.
		if (callback != null) {

			// 能取到deleteOrder=1，表示删除成功
			boolean deleteOrder = Integer.parseInt(dataJson.getString("deleteOrder", "0")) == 1;
			Bundle temp = new Bundle();
			temp.putBoolean("deleteOrder", deleteOrder);

			callback.onComplete(dataJson.getResult(), temp);
		}
	}
}
