package com.bririrex.game;

import android.content.Context;

import java.util.TimerTask;

// 激活日志上传失败后的重试
final class ActiveLogRetryTask extends TimerTask {

	final ActiveLogRetryDelegate delegate;

	private final Context context;

	ActiveLogRetryTask(ActiveLogRetryDelegate delegate, Context context) {
		this.delegate = delegate;
		this.context = context;
	}

	@Override
	public void run() {
		delegate.core.logActive(context);
	}
}
