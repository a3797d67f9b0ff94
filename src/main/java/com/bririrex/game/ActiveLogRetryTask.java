package com.bririrex.game;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

// 激活日志上传失败后的重试
final class ActiveLogRetryTask extends TimerTask {

	final ActiveLogRetryDelegate delegate;

	private final Context context;

	// the timer runs only this task, and its thread ends after it
	private final Timer timer;

	ActiveLogRetryTask(ActiveLogRetryDelegate delegate, Context context, Timer timer) {
		this.delegate = delegate;
		this.context = context;
		this.timer = timer;
	}

	@Override
	public void run() {
		delegate.core.logActive(context);
		timer.cancel();
	}
}
