/*
 * Receives the exit result; after it the game can close.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

/**
 * 退出回调：收到后游戏可以关闭
 */
public interface SGExitCallbackInf {
	void onExit(SGResult result);
}
