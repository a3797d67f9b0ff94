/*
 * Handles the HTTP answer to an account request. It parses the body, lets SGCore update the
 * current user from it, then passes the parsed result to the optional callback.
 */
package com.bririrex.game;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;

/**
 * 登录、注册的响应：更新当前用户后回调结果
 */
final class UpdateUserEntityCallback extends SGHttpRequestDelegate {

	final SGCore core;

	private final SGCommonResult callback;

	UpdateUserEntityCallback(SGCore core, SGCommonResult callback) {

		this.core = core;

		this.callback = callback;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGLog.i("SGCore", responseJson.bodyString());

		// Parsed once and used for both the update and the result, so the callback sees the user
		// already updated.
		SGDataJson dataJson = new SGDataJson().init(responseJson.bodyString(), true);

		core.updateUserEntity(dataJson);

		if (callback != null) {
			callback.onComplete(dataJson.getResult());
		}
	}
}
