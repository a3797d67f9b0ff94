/*
 * Parses the platform query response. It reports either CODE_SUCC with a bundle holding "platform"
 * or CODE_UNKNOWN_ERR with no bundle.
 */
package com.bririrex.game;

import android.os.Bundle;
import android.text.TextUtils;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;
import com.bririrex.sdk.net.SGResponseJson;

final class PlatformLoginDelegate extends SGHttpRequestDelegate
{
    /**
     * Called without a null check, so it must be non-null.
     */
    private final SGCommonResult callback;
    final SGFrameCore core;

    PlatformLoginDelegate(final SGFrameCore owner, final SGCommonResult outerCallback) {
        this.core = owner;
        this.callback = outerCallback;
    }

    @Override
    public final void onComplete(final SGResponseJson responseJson) {
        final SGFrameDataJson jsonDataWrap = new SGFrameDataJson().init(responseJson.bodyString(), true);
        if (jsonDataWrap.isOK()) {
            final String platform = jsonDataWrap.getString("platform");
            // An OK response with an empty or absent platform is treated as an error, so every
            // success result carries a non-empty platform.
            if (TextUtils.isEmpty(platform)) {
                this.callback.onComplete(SGResult.withCode(SGConst.CODE_UNKNOWN_ERR));
                return;
            }
            final Bundle params = new Bundle();
            params.putString("platform", platform);
            this.callback.onComplete(SGResult.withCode(SGConst.CODE_SUCC), params);
        }
        else {
            this.callback.onComplete(SGResult.withCode(SGConst.CODE_UNKNOWN_ERR));
        }
    }
}
