package com.bririrex.game;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Forwards every message to handleDownloadMessage with the context and progress dialog, on the looper of the
 * thread that created this handler.
 */
final class ProgressMessageHandler extends Handler
{
    private final Context context;
    private final ProgressDialog dialog;
    final SGGameProxyCommon proxy;
    
    ProgressMessageHandler(final SGGameProxyCommon proxy, final Context context, final ProgressDialog dialog) {
        this.proxy = proxy;
        this.context = context;
        this.dialog = dialog;
    }
    
    public final void handleMessage(final Message msg) {
        SGGameProxyCommon.handleDownloadMessage(this.context, this.dialog, msg);
    }
}
