/*
 * Receives the outcome of reporting role data to the SDK.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

/**
 * 上报角色数据的回调，由游戏实现
 */
public interface SGReportDataBackInf {
	void onCallBack(SGResult result);
}
