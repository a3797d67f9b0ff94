/*
 * Continues a payment once the server has answered the order request. It closes the progress
 * dialog and copies "orderId" and any "channelRet" into the SGPayParam. Then it either reports
 * failure to the pay callback, or posts PayUnfixedRunnable to the Activity's UI thread to start
 * the charge.
 */
package com.bririrex.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;

/**
 * 获取到OrderID后的支付过程
 */
final class PayCompleteResult extends SGCommonResult {

	final SGGameProxyCommon proxy;

	private final SGPayParam payParam;
	private final SGPayCallBackInf payCallback;
	private final ProgressDialog progressDialog;
	/**
	 * This must be an Activity, since it is cast for runOnUiThread on success.
	 */
	private final Context context;

	PayCompleteResult(SGGameProxyCommon proxy, ProgressDialog progressDialog, SGPayParam payParam,
			SGPayCallBackInf payCallback, Context context) {

		this.proxy = proxy;
		this.progressDialog = progressDialog;
		this.payParam = payParam;
		this.payCallback = payCallback;
		this.context = context;
	}

	@Override
	public void onComplete(SGResult sgResult, Bundle data) {

		// The dialog is closed first, so it goes away on both success and failure; a null dialog
		// is allowed.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// 获取服务端的orderid
		String orderId = data.getString("orderId");
		// orderId is set before the result is checked; Bundle.getString gives null when the key is
		// absent.
		payParam.setOrderId(orderId);

		// 获取渠道订单信息
		String channelRet = data.getString("channelRet");
		// A missing channelRet leaves any earlier otherInfo on payParam in place.
		if (channelRet != null) {
			payParam.setOtherInfo(channelRet);
		}

		// 获取订单失败，返回错误码
		if (!sgResult.isOK()) {
			// A failed order request goes back to the caller, if any, and skips the charge step.
			if (payCallback != null) {
				payCallback.onPay(sgResult);
			}
		} else {
			// 去充值
			((Activity) context).runOnUiThread(new PayUnfixedRunnable(this, context, payParam));
		}
	}
}
