/*
 * Receives the results of role creation and role upgrade separately.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

/**
 * 角色创建、升级的回调，由游戏实现
 */
public interface SGRoleOptCallBackInf {
	void onUpgrade(SGResult result);

	void onCreate(SGResult result);
}
