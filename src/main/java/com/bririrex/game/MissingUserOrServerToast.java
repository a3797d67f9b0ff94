/*
 * A Runnable that shows a fixed toast, in the Context it was built with, saying that no user ID or
 * server ID is configured.
 */
package com.bririrex.game;

import android.content.Context;

import com.bririrex.sdk.utils.SGToast;

final class MissingUserOrServerToast implements Runnable {

	final SGGameProxyCommon proxy;
	private final Context context;

	MissingUserOrServerToast(SGGameProxyCommon proxy, Context context) {

		this.proxy = proxy;
		this.context = context;
	}

	@Override
	public void run() {

		SGToast.showMessage(context, "没有配置用户ID或服务器ID");
	}
}
