/*
 * Turns the order-creation response into an SGResult plus a Bundle for the caller. On success the
 * order id and channel return string are copied under "orderId" and "channelRet" with CODE_SUCC.
 * Otherwise CODE_STORE_FAIL carries the server's message.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;
import com.bririrex.sdk.net.SGResponseJson;

final class PayOrderDelegate extends SGHttpRequestDelegate
{
    private final SGCommonResult callback;
    final SGFrameCore core;
    
    PayOrderDelegate(final SGFrameCore owner, final SGCommonResult outerCallback) {
        this.core = owner;
        this.callback = outerCallback;
    }
    
    @Override
    public final void onComplete(final SGResponseJson responseJson) {
        final SGFrameDataJson jsonDataWrap = new SGFrameDataJson().init(responseJson.bodyString(), true);
        SGResult result;
        // The bundle is passed even on failure, left empty, so receivers can read it without a
        // null check and get null for missing keys.
        final Bundle params = new Bundle();
        if (jsonDataWrap.isOK()) {
            final String orderId = jsonDataWrap.getString("orderid");
            final String channelRet = jsonDataWrap.getString("channelRet");
            params.putString("orderId", orderId);
            params.putString("channelRet", channelRet);
            result = new SGResult(SGConst.CODE_SUCC, "success");
        }
        else {
            result = new SGResult(SGConst.CODE_STORE_FAIL, jsonDataWrap.getResult().getMsg());
        }
        // The callback is optional; without one, the result is dropped.
        if (this.callback != null) {
            this.callback.onComplete(result, params);
        }
    }
}
