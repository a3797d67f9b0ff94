/*
 * Shows a fixed toast saying no user ID or server ID is configured; payUnFixed posts it on the UI
 * thread.
 */
package com.bririrex.game;

import android.content.Context;

import com.bririrex.sdk.utils.SGToast;

final class MissingIdToastRunnable implements Runnable {
    MissingIdToastRunnable(SGGameProxyCommon proxy, Context context) {
        this.proxy = proxy;
        this.context = context;
    }

    @Override
    public final void run() {
        SGToast.showMessage(context, "没有配置用户ID或服务器ID");
    }

    final SGGameProxyCommon proxy;
    private final Context context;
}
