/*
 * Channel exit hooks: whether a channel exit view exists, and exiting.
 */
package com.bririrex.game.interf;

import android.app.Activity;

/**
 * 退出游戏接口，具体实现由渠道实现
 */
public interface SGExiterInf {
	boolean has3rdExitView(Activity activity);

	void exit(Activity activity, SGExitCallbackInf callback);
}
