/*
 * Receives one payment result from the SDK, implemented by the game.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

/**
 * 支付结果回调，由游戏实现
 */
public interface SGPayCallBackInf {
	void onPay(SGResult result);
}
