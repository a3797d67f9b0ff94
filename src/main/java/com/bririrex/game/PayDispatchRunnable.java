/*
 * Runs on the UI thread once an order exists and chooses how to charge it. Channel code "1001"
 * goes to the LINYOU charger. Any other code, including an empty one, goes to payFixed on the
 * proxy's charger.
 */
package com.bririrex.game;

import android.content.Context;
import android.text.TextUtils;

import com.bririrex.game.linyou.LINYOUCharger;
import com.bririrex.game.model.SGPayParam;

import org.json.JSONException;
import org.json.JSONObject;

final class PayDispatchRunnable implements Runnable
{
    private final String channelCode;
    private final Context context;
    private final SGPayParam param;
    final PayResultHandler outer;
    
    PayDispatchRunnable(final PayResultHandler outer, final String channelCode, final SGPayParam param, final Context context) {
        this.outer = outer;
        this.channelCode = channelCode;
        this.param = param;
        this.context = context;
    }
    
    @Override
    public final void run() {
        // Channel code "1001" pays through LINYOU, using the "scale" from the order's channel info
        if ("1001".equals(this.channelCode)) {
            final String otherInfo = this.param.getOtherInfo();
            // The scale stays 0 when other info is empty, is not valid JSON, or has no int
            // "scale", and LINYOU is still paid with 0. For example, other info {"scale":10}
            // passes 10.
            int scale = 0;
            if (!TextUtils.isEmpty(otherInfo)) {
                try {
                    final JSONObject json = new JSONObject(otherInfo);
                    scale = json.getInt("scale");
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            LINYOUCharger.getInstance().pay(this.context, this.param, scale);
        }
        else {
            this.outer.proxy.charger.payFixed(this.context, this.param);
        }
    }
}
