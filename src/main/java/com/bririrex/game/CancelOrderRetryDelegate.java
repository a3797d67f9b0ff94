/*
 * Handles the reply to a cancel-order request. When the reply is not OK, it schedules
 * CancelOrderRetryTask for the same orderId after 3000 ms on a new Timer. Failures are counted in
 * core.dataMap under "logCancelOrder", separately from the activation log's count.
 */
package com.bririrex.game;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGResponseJson;

import java.util.Timer;

final class CancelOrderRetryDelegate extends SGHttpRequestDelegate {

	final SGCore core;

	private final String orderId;

	CancelOrderRetryDelegate(SGCore core, String orderId) {

		this.core = core;

		this.orderId = orderId;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {

		SGLog.i("SGCore", responseJson.bodyString());

		SGDataJson dataJson = new SGDataJson().init(responseJson.bodyString(), true);

		if (!dataJson.isOK()) {
			// 失败时最多重试5次，每次间隔3秒
			int failures = 1;
			// An absent or null entry starts the count at 1; a stored 2 becomes 3.
			if (core.dataMap.containsKey("logCancelOrder") && core.dataMap.get("logCancelOrder") != null) {
				failures = (Integer) core.dataMap.get("logCancelOrder");
				failures++;
			}
			core.dataMap.put("logCancelOrder", failures);
			// Retries fire for counts 1 to 5. The sixth failure is stored but schedules nothing.
			if (failures <= 5) {
				Timer timer = new Timer();
				timer.schedule(new CancelOrderRetryTask(this, orderId, timer), 3000);
			}
		}
	}
}
