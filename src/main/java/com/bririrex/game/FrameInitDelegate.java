/*
 * Maps a frame-init reply to a result for the callback. Success needs both an OK reply and a
 * non-empty "isOk" field, which is then sent on in a Bundle. Any other reply gives
 * CODE_UNKNOWN_ERR with no Bundle.
 */
package com.bririrex.game;

import android.os.Bundle;
import android.text.TextUtils;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;
import com.bririrex.sdk.net.SGResponseJson;

final class FrameInitDelegate extends SGHttpRequestDelegate {

	final SGFrameCore frameCore;
	private final SGCommonResult callback;

	FrameInitDelegate(SGFrameCore frameCore, SGCommonResult callback) {
		this.frameCore = frameCore;
		this.callback = callback;
	}

	@Override
	public void onComplete(SGResponseJson responseJson) {
		SGFrameDataJson dataJson = new SGFrameDataJson().init(
				responseJson.bodyString(), true);

		if (dataJson.isOK()) {
			String isOk = dataJson.getString("isOk");
			// An OK reply whose "isOk" is null or empty still counts as an error, so CODE_SUCC
			// always comes with the value.
			if (TextUtils.isEmpty(isOk)) {
				callback.onComplete(SGResult.withCode(SGConst.CODE_UNKNOWN_ERR));
			} else {
				Bundle data = new Bundle();
				data.putString("isOk", isOk);
				callback.onComplete(SGResult.withCode(SGConst.CODE_SUCC),data);
			}
		} else {
			// The server's own error code is dropped; the callback only learns CODE_UNKNOWN_ERR.
			callback.onComplete(SGResult.withCode(SGConst.CODE_UNKNOWN_ERR));
		}
	}
}
