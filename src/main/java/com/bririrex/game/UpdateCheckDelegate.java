/*
 * Reads the update-check response into an UpdateInfo from the "data" object's toUpdate,
 * versionCode and downloadUrl, then passes it to the optional callback.
 */
package com.bririrex.game;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.interf.SGUpdateCallBackInf;
import com.bririrex.game.model.UpdateInfo;
import com.bririrex.sdk.net.SGResponseJson;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateCheckDelegate extends SGHttpRequestDelegate
{
    private final SGUpdateCallBackInf callback;
    final SGFrameCore core;
    
    UpdateCheckDelegate(final SGFrameCore owner, final SGUpdateCallBackInf outerCallback) {
        this.core = owner;
        this.callback = outerCallback;
    }
    
    @Override
    public final void onComplete(final SGResponseJson responseJson) {
        final UpdateInfo installInfo = new UpdateInfo();
        try {
            final JSONObject root = new JSONObject(responseJson.bodyString());
            final JSONObject data = root.getJSONObject("data");
            installInfo.setUpdate(data.getBoolean("toUpdate"));
            installInfo.setCode(data.getString("versionCode"));
            installInfo.setUrl(data.getString("downloadUrl"));
        }
        catch (JSONException e) {
            // Any parse failure forces update to false, even after toUpdate was read. For example,
            // toUpdate true with no versionCode still reports false, while fields read before the
            // failure keep their values.
            installInfo.setUpdate(false);
            e.printStackTrace();
        }
        // The callback gets an UpdateInfo whether or not parsing worked; with no callback, the
        // result is dropped.
        if (this.callback != null) {
            this.callback.onResult(installInfo);
        }
    }
}
