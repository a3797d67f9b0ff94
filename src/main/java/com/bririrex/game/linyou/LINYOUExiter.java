/*
 * Handles exit for the LINYOU channel. There is no channel exit view, and exit answers success at
 * once on the calling thread.
 */
package com.bririrex.game.linyou;

import android.app.Activity;

import com.bririrex.game.interf.SGExitCallbackInf;
import com.bririrex.game.interf.SGExiterInf;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;

public class LINYOUExiter implements SGExiterInf {
	private static LINYOUExiter instance = null;

	public static LINYOUExiter getInstance() {
		if (instance == null) {
			instance = new LINYOUExiter();
		}
		return instance;
	}

	// 渠道没有自己的退出界面
	@Override
	public boolean has3rdExitView(Activity activity) {
		return false;
	}

	// 直接通知游戏可以退出
	@Override
	public void exit(Activity activity, SGExitCallbackInf callback) {
		// With a null callback, exit does nothing.
		if (callback != null) {
			callback.onExit(SGResult.withCode(SGConst.CODE_SUCC));
		}
	}
}
