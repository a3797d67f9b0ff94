/*
 * Carries an activity and role parameters so the proxy's userManager.roleCreate can run later,
 * whenever this runnable is posted to a thread.
 */
package com.bririrex.game;

import android.app.Activity;

import com.bririrex.game.model.SGRoleParam;

final class RoleCreateRunnable implements Runnable
{
    private final Activity activity;
    private final SGRoleParam roleParam;
    final SGGameProxyCommon proxy;
    
    RoleCreateRunnable(final SGGameProxyCommon proxy, final Activity activity, final SGRoleParam param) {
        this.proxy = proxy;
        this.activity = activity;
        this.roleParam = param;
    }
    
    @Override
    public final void run() {
        this.proxy.userManager.roleCreate(this.activity, this.roleParam);
    }
}
