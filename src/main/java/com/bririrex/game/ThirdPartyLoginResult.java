/*
 * Wraps a caller's callback for a third-party login. On success it records the delegate's oauth
 * type on the current user and adds the oauthId to the answer bundle; on both success and failure
 * it then forwards the result.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;

/**
 * 第三方登录的结果：成功时标记为第三方账号，并带回oauthId
 */
final class ThirdPartyLoginResult extends SGCommonResult {

	final ThirdPartyLoginDelegate delegate;

	private final String oauthId;

	private final SGCommonResult callback;

	ThirdPartyLoginResult(ThirdPartyLoginDelegate delegate, String oauthId, SGCommonResult callback) {

		this.delegate = delegate;

		this.oauthId = oauthId;

		this.callback = callback;
	}

	@Override
	public void onComplete(SGResult sgResult, Bundle output) {

		if (sgResult.isOK()) {
			SGVar.meUser.setThirdPartyName(delegate.oauthType);
			// On success the output bundle must not be null, or this put throws before the
			// callback is reached.
			output.putString("oauthId", oauthId);
		}

		// A null callback is allowed; the user is still marked on success.
		if (callback != null) {
			callback.onComplete(sgResult, output);
		}
	}
}
