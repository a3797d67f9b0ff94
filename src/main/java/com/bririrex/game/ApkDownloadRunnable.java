package com.bririrex.game;

import android.content.Context;
import android.os.Handler;

/**
 * Calls download with the captured context, url and handler when run, on whichever thread runs
 * it.
 */
final class ApkDownloadRunnable implements Runnable
{
    private final Context context;
    private final Handler handler;
    final SGGameProxyCommon proxy;
    private final String url;
    
    ApkDownloadRunnable(final SGGameProxyCommon proxy, final Context context, final String url, final Handler handler) {
        this.proxy = proxy;
        this.context = context;
        this.url = url;
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        SGGameProxyCommon.download(this.context, this.url, this.handler);
    }
}
