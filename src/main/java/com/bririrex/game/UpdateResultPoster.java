/*
 * Update callback that may be called on any thread. Each result is posted as an UpgradeTipRunnable
 * with the activity, through a Handler made on the main looper for that call.
 */
package com.bririrex.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bririrex.game.interf.SGUpdateCallBackInf;
import com.bririrex.game.model.UpdateInfo;

final class UpdateResultPoster implements SGUpdateCallBackInf
{
    private final Activity activity;
    final SGGameProxyCommon proxy;
    
    UpdateResultPoster(final SGGameProxyCommon proxy, final Activity activity) {
        this.proxy = proxy;
        this.activity = activity;
    }
    
    @Override
    public final void onResult(final UpdateInfo info) {
        // Hand the result over to the main thread
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new UpgradeTipRunnable(this, info, this.activity));
    }
}
