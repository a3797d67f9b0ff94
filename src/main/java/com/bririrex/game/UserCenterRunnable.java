/*
 * Carries an activity so the proxy's userManager.userCenter can run later, whenever this runnable
 * is posted to a thread.
 */
package com.bririrex.game;

import android.app.Activity;

final class UserCenterRunnable implements Runnable
{
    private final Activity activity;
    final SGGameProxyCommon proxy;
    
    UserCenterRunnable(final SGGameProxyCommon proxy, final Activity activity) {
        this.proxy = proxy;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        this.proxy.userManager.userCenter(this.activity);
    }
}
