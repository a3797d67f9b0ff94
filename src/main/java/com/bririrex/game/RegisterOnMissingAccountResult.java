/*
 * Wraps a login-style result. It adds the password to the output Bundle, then registers the
 * account with the stored username and password when the code is PT_USER_NOT_EXITS, passing the
 * callback on. Any other result goes straight to the callback.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;

final class RegisterOnMissingAccountResult extends SGCommonResult {

	final SGCore core;

	private final String password;

	private final String username;

	private final SGCommonResult callback;

	RegisterOnMissingAccountResult(SGCore core, String password, String username, SGCommonResult callback) {

		this.core = core;
		this.password = password;
		this.username = username;
		this.callback = callback;
	}

	@Override
	public void onComplete(SGResult sgResult, Bundle output) {

		// output must not be null. The password is added before the branch, but only the
		// forwarding path passes this Bundle on.
		output.putString("password", password);

		// 账号不存在时自动注册
		if (sgResult.getCode() == SGConst.PT_USER_NOT_EXITS) {
			// On this path the callback receives the registration outcome, not this result.
			SGCore.instance().registWithPasswordEncrypted(username, "", password, callback);
		} else {
			if (callback != null) {
				callback.onComplete(sgResult, output);
			}
		}
	}
}
