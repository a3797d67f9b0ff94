/*
 * Handles the reply to an activation log request. When the reply is not OK, it schedules
 * ActiveLogRetryTask on a new Timer after 3000 ms. The failure count is kept in core.dataMap under
 * "logActive", so it carries over from one reply to the next.
 */
package com.bririrex.game;

import android.content.Context;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;

import java.util.Timer;

final class ActiveLogRetryDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final Context context;

	ActiveLogRetryDelegate(SGCore core, Context context) {

		this.core = core;

		this.context = context;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGLog.i("SGCore", responseJson.bodyString());

		SGDataJson dataJson = new SGDataJson().init(responseJson.bodyString(), true);
		if (!dataJson.isOK()) {
			// 失败时最多重试5次，每次间隔3秒
			int failures = 1;
			// A missing or null entry means this is the first failure, so the count stays 1.
			// Otherwise the stored count goes up by one: a stored 3 becomes 4.
			if (core.dataMap.containsKey("logActive") && core.dataMap.get("logActive") != null) {
				failures = (Integer) core.dataMap.get("logActive");
				failures++;
			}
			core.dataMap.put("logActive", failures);
			// Counts 1 through 5 schedule a retry. The sixth failure stores 6 and schedules
			// nothing.
			if (failures <= 5) {
				// Each retry gets its own Timer thread, which fires once after 3000 ms and then ends.
				Timer timer = new Timer();
				timer.schedule(new ActiveLogRetryTask(this, context, timer), 3000);
			}
		}
	}
}
