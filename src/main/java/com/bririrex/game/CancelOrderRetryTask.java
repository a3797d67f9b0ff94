package com.bririrex.game;

import java.util.TimerTask;

// 取消订单上传失败后的重试
final class CancelOrderRetryTask extends TimerTask {

	final CancelOrderRetryDelegate delegate;

	private final String orderId;

	CancelOrderRetryTask(CancelOrderRetryDelegate delegate, String orderId) {
		this.delegate = delegate;
		this.orderId = orderId;
	}

	@Override
	public void run() {
		delegate.core.logCancelOrder(orderId);
	}
}
