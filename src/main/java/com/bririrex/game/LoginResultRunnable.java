package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.model.SGResult;

final class LoginResultRunnable implements Runnable
{
    private final Bundle bundle;
    private final SGResult fallbackResult;
    private final SGResult result;
    final PlatformQueryCallback outer;
    
    LoginResultRunnable(final PlatformQueryCallback outer, final SGResult result, final Bundle bundle, final SGResult fallbackResult) {
        this.outer = outer;
        this.result = result;
        this.bundle = bundle;
        this.fallbackResult = fallbackResult;
    }
    
    @Override
    public final void run() {
        // On success the bundle's platform is stored before setPlatformInited runs, then fallbackResult
        // is reported instead of this result. On failure this result is reported unchanged.
        if (this.result.isOK()) {
            this.outer.proxy.platform = this.bundle.getString("platform");
            SGGameProxyCommon.setPlatformInited(this.outer.proxy);
            this.outer.proxy.initResultCallback.onComplete(this.fallbackResult);
        }
        else {
            this.outer.proxy.initResultCallback.onComplete(this.result);
        }
    }
}
