/*
 * Builds the LinYou SDK settings from SGVar (game id, sign key, logout support, orientation) and
 * initializes the SDK with a WrapperCallBack. That callback's status codes then drive the init,
 * login, logout and pay results. A single lazily created instance is used.
 */
package com.bririrex.game.linyou;

import android.app.Activity;

import com.linyou.sdk.LinYouGameSDK;
import com.linyou.sdk.interfaces.ILinYouCallBack;
import com.linyou.sdk.model.LinYouGameSetting;
import com.bririrex.game.SGGameProxy;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;

public class LINYOUWrapper {
	private static LINYOUWrapper instance = null;

	public static LINYOUWrapper instance() {
		if( instance == null ) {
			instance = new LINYOUWrapper();
		}
		return instance;
	}
	
	/**
	 * One callback per wrapper instance, reused on every init.
	 */
	private ILinYouCallBack callBack = new WrapperCallBack(this);   
	
	/**
	 * 初始化sdk数据，获得渠道回调
	 */
	final void initSdk(Activity activity) {
		try {
			LinYouGameSetting setting = new LinYouGameSetting();
			setting.setGameId(SGVar.productId);
			setting.setSignKey(SGVar.signKey);
            setting.setSupportLogout(SGVar.isSupportLogout);
			if (SGVar.orientation==SGConst.ORIENTATION_LANDSCAPE) {
				setting.setOrientation(1);
			} else {				
				setting.setOrientation(2);
			}
			LinYouGameSDK.getInstance().init(activity, setting, callBack);
		} catch (Exception e) {
			// An exception while building the settings or calling init is reported to SGGameProxy
			// as an unknown-error init result instead of being thrown to the caller.
			SGResult result = SGResult.withCode(SGConst.CODE_UNKNOWN_ERR);
			SGGameProxy.instance().initCallBack(result);
		}
	}
}
