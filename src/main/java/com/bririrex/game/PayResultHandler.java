/*
 * Handles the result of order creation. It closes the progress dialog and writes the returned
 * order id and channel info into the pay parameters. A failed result goes straight to the game's
 * pay callback. A successful one is posted to the UI thread as a PayDispatchRunnable, which picks
 * the charger from the channel code.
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

final class PayResultHandler extends SGCommonResult
{
    private final String channelCode;
    private final Context context;
    private final ProgressDialog dialog;
    private final SGPayCallBackInf payCallback;
    private final SGPayParam param;
    final SGGameProxyCommon proxy;
    
    PayResultHandler(final SGGameProxyCommon proxy, final ProgressDialog dialog, final SGPayParam param, final SGPayCallBackInf outerCallback, final Context context, final String channelCode) {
        this.proxy = proxy;
        this.dialog = dialog;
        this.param = param;
        this.payCallback = outerCallback;
        this.context = context;
        this.channelCode = channelCode;
    }
    
    @Override
    public final void onComplete(final SGResult result, final Bundle params) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // The order id is set before the result is checked, so a failure bundle without "orderId"
        // leaves it null.
        final String orderId = params.getString("orderId");
        this.param.setOrderId(orderId);
        final String channelRet = params.getString("channelRet");
        // channelRet replaces other info only when present; otherwise the caller's original value
        // stays for PayDispatchRunnable to read.
        if (channelRet != null) {
            this.param.setOtherInfo(channelRet);
        }
        // With no pay callback, a failure ends here with no report.
        if (!result.isOK()) {
            if (this.payCallback != null) {
                this.payCallback.onPay(result);
            }
            return;
        }
        ((Activity)this.context).runOnUiThread(new PayDispatchRunnable(this, this.channelCode, this.param, this.context));
    }
}
