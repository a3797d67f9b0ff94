/*
 * Receives the outcome of a version check as an UpdateInfo.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.UpdateInfo;

/**
 * 版本检查的回调
 */
public interface SGUpdateCallBackInf {
	void onResult(UpdateInfo info);
}
