/*
 * Receives login and logout results, with one method for each.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

/**
 * 登录、登出的回调，由游戏实现
 */
public interface SGUserListenerInf {
	void onLogin(SGResult result);

	void onLogout(SGResult result);
}
