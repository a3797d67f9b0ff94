package com.bririrex.game;

import android.content.Context;
import android.content.DialogInterface;

final class DialogActionListener implements DialogInterface.OnClickListener
{
    private final Context context;
    private final String url;
    final SGGameProxyCommon proxy;
    
    DialogActionListener(final SGGameProxyCommon proxy, final Context context, final String url) {
        this.proxy = proxy;
        this.context = context;
        this.url = url;
    }
    
    /**
     * Dismisses the dialog, then hands the stored context and url to downloadApk. The pressed
     * button is ignored.
     */
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        SGGameProxyCommon.downloadApk(this.proxy, this.context, this.url);
    }
}
