package com.bririrex.game;

import android.content.Context;
import android.content.DialogInterface;

final class DialogActionListener implements DialogInterface.OnClickListener
{
    private final Context context;
    private final String text;
    final SGGameProxyCommon proxy;
    
    DialogActionListener(final SGGameProxyCommon com, final Context context, final String text) {
        this.proxy = com;
        this.context = context;
        this.text = text;
    }
    
    /**
     * Dismisses the dialog, then hands the stored context and text to downloadApk. The pressed
     * button is ignored.
     */
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        SGGameProxyCommon.downloadApk(this.proxy, this.context, this.text);
    }
}
