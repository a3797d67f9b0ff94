/*
 * Handles a verification result and decides which order path to take. It keeps the item id, name,
 * amount, rate, extra data and game callback. On the UI thread it forwards them either to
 * PayVerifiedRunnable, which uses channel code "1001", or to PayUnverifiedRunnable, which uses an
 * empty code.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.model.SGResult;

final class PayVerifyResult extends SGCommonResult
{
    private final Context context;
    private final int payAmount;
    private final int payRate;
    private final String payExtra;
    private final String payId;
    private final SGPayCallBackInf payCallback;
    private final String payName;
    final SGGameProxyCommon proxy;
    
    /**
     * context must be an Activity, because every branch of onComplete casts it to post to the UI
     * thread.
     */
    PayVerifyResult(final SGGameProxyCommon proxy, final Context context, final String id, final String name, final int amount, final int rate, final String extra, final SGPayCallBackInf outerCallback) {
        this.proxy = proxy;
        this.context = context;
        this.payId = id;
        this.payName = name;
        this.payAmount = amount;
        this.payRate = rate;
        this.payExtra = extra;
        this.payCallback = outerCallback;
    }
    
    @Override
    public final void onComplete(final SGResult result, final Bundle params) {
        // A failed request or a missing bundle is not reported as an error; it falls back to the
        // unverified path so payment still goes ahead.
        if (!result.isOK() || params == null) {
            ((Activity)this.context).runOnUiThread(new PayUnverifiedRunnable(this, this.context, this.payId, this.payName, this.payAmount, this.payRate, this.payExtra, this.payCallback));
            return;
        }
        final String isOk = params.getString("isOk");
        // Only the exact string "1001" under "isOk" picks the verified path. Null, empty or any
        // other value, such as "1", takes the unverified one.
        if (TextUtils.isEmpty(isOk) || !"1001".equals(isOk)) {
            ((Activity)this.context).runOnUiThread(new PayUnverifiedRunnable(this, this.context, this.payId, this.payName, this.payAmount, this.payRate, this.payExtra, this.payCallback));
            return;
        }
        ((Activity)this.context).runOnUiThread(new PayVerifiedRunnable(this, this.context, this.payId, this.payName, this.payAmount, this.payRate, this.payExtra, this.payCallback));
    }
}
