/*
 * Posted by PayVerifyResult when verification fails or does not answer "1001". It calls
 * createOrderAndPay with the stored item id, name, amount, rate, extra data and callback, plus
 * SGVar.channel.
 */
package com.bririrex.game;

import android.content.Context;

import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.model.SGVar;

final class PayUnverifiedRunnable implements Runnable
{
    private final Context context;
    private final String payId;
    private final int payAmount;
    private final int payRate;
    private final String payExtra;
    private final String payName;
    final PayVerifyResult owner;
    private final SGPayCallBackInf payCallback;
    
    PayUnverifiedRunnable(final PayVerifyResult owner, final Context context, final String id, final String name, final int amount, final int rate, final String extra, final SGPayCallBackInf outerCallback) {
        this.owner = owner;
        this.context = context;
        this.payId = id;
        this.payName = name;
        this.payAmount = amount;
        this.payRate = rate;
        this.payExtra = extra;
        this.payCallback = outerCallback;
    }
    
    @Override
    public final void run() {
        // The last argument is the channel code, here empty. This is the only difference from
        // PayVerifiedRunnable, which passes "1001".
        this.owner.proxy.createOrderAndPay(this.context, SGVar.channel, this.payId, this.payName, this.payAmount, this.payRate, this.payExtra, this.payCallback, "");
    }
}
