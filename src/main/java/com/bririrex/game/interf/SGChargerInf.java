/*
 * Payment contract for a channel: callers pass a context and a filled SGPayParam to payFixed or
 * payUnFixed, and getChannelPayParams turns the same param into a channel string.
 */
package com.bririrex.game.interf;

import android.content.Context;

import com.bririrex.game.model.SGPayParam;

/**
 * 充值接口，具体实现由渠道实现
 *
 */
public interface SGChargerInf {
    void payUnFixed(Context context, SGPayParam param);

    void payFixed(Context context, SGPayParam param);
    
    /**
     * 获得渠道支付的私有参数
     * @param param
     * @return
     */
    String getChannelPayParams(SGPayParam param);
}
