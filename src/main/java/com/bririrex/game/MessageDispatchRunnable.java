package com.bririrex.game;

import android.content.Context;
import android.os.Handler;

/**
 * Calls download with the captured context, text and handler when run, on whichever thread runs
 * it.
 */
final class MessageDispatchRunnable implements Runnable
{
    private final Context context;
    private final Handler handler;
    final SGGameProxyCommon proxy;
    private final String text;
    
    MessageDispatchRunnable(final SGGameProxyCommon common, final Context context, final String text, final Handler handler) {
        this.proxy = common;
        this.context = context;
        this.text = text;
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        SGGameProxyCommon.download(this.context, this.text, this.handler);
    }
}
