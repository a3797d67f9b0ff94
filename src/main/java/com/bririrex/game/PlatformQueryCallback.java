/*
 * Moves the result of the platform key query onto the main thread. onComplete posts a
 * LoginResultRunnable that carries this callback, the result, its bundle and the fallback result,
 * so the handling runs on the main looper whatever thread answered.
 */
package com.bririrex.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.model.SGResult;

/**
 * 平台密钥查询的结果，转到主线程处理
 */
final class PlatformQueryCallback extends SGCommonResult {

	final SGGameProxyCommon proxy;

	private final SGResult fallbackResult;

	PlatformQueryCallback(SGGameProxyCommon proxy, SGResult fallbackResult) {
		this.proxy = proxy;
		this.fallbackResult = fallbackResult;
	}

	@Override
	public void onComplete(SGResult result, Bundle bundle) {
		new Handler(Looper.getMainLooper()).post(new LoginResultRunnable(this, result, bundle, fallbackResult));
	}
}
