package com.bririrex.game;

import java.util.Timer;
import java.util.TimerTask;

// 取消订单上传失败后的重试
final class CancelOrderRetryTask extends TimerTask {

	final CancelOrderRetryDelegate delegate;

	private final String orderId;

	// the timer runs only this task, and its thread ends after it
	private final Timer timer;

	CancelOrderRetryTask(CancelOrderRetryDelegate delegate, String orderId, Timer timer) {
		this.delegate = delegate;
		this.orderId = orderId;
		this.timer = timer;
	}

	@Override
	public void run() {
		delegate.core.logCancelOrder(orderId);
		timer.cancel();
	}
}
