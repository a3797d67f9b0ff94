/*
 * Lets exit pass the exit request to the UI thread; when run, it calls whatever exiter the proxy
 * holds at that moment with the stored activity and callback.
 */
package com.bririrex.game;

import android.app.Activity;

import com.bririrex.game.interf.SGExitCallbackInf;

final class ExitRunnable implements Runnable {
    ExitRunnable(SGGameProxyCommon proxy, Activity activity, SGExitCallbackInf callback) {
        this.proxy = proxy;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        proxy.exiter.exit(activity, callback);
    }

    final SGGameProxyCommon proxy;
    private final Activity activity;
    private final SGExitCallbackInf callback;
}
