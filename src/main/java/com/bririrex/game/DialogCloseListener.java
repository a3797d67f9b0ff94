/*
 * Button listener that ignores which button was pressed: it dismisses the dialog, then calls
 * SGGameProxyCommon.killProcess with the context it was built with.
 */
package com.bririrex.game;

import android.content.Context;
import android.content.DialogInterface;

final class DialogCloseListener implements DialogInterface.OnClickListener
{
    private final Context context;
    final SGGameProxyCommon proxy;
    
    DialogCloseListener(final SGGameProxyCommon proxy, final Context context) {
        this.proxy = proxy;
        this.context = context;
    }
    
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        SGGameProxyCommon.killProcess(this.context);
    }
}
