/*
 * Holds an activity and bundle so changeAccount can run the account switch on the UI thread; the
 * user manager is read from the proxy only when run.
 */
package com.bririrex.game;

import android.app.Activity;
import android.os.Bundle;

final class ChangeAccountRunnable implements Runnable {
    ChangeAccountRunnable(SGGameProxyCommon proxy, Activity activity, Bundle bundle) {
        this.proxy = proxy;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        proxy.userManager.changeAccount(activity, bundle);
    }

    final SGGameProxyCommon proxy;
    private final Activity activity;
    private final Bundle bundle;
}
