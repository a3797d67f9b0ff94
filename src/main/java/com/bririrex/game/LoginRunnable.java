/*
 * Carries the login activity and bundle to the UI thread; when run, it calls the user manager the
 * proxy holds at that moment.
 */
package com.bririrex.game;

import android.app.Activity;
import android.os.Bundle;

final class LoginRunnable implements Runnable {
    LoginRunnable(SGGameProxyCommon proxy, Activity activity, Bundle bundle) {
        this.proxy = proxy;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        proxy.userManager.login(activity, bundle);
    }

    final SGGameProxyCommon proxy;
    private final Activity activity;
    private final Bundle bundle;
}
