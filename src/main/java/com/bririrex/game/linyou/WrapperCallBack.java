/*
 * Dispatches the LinYou SDK status codes registered by LINYOUWrapper.initSdk. Init results go to
 * SGGameProxy.initCallBack, login and logout results go to the static listener in
 * LINYOUUserManagerImpl, and pay outcomes go to LINYOUCharger.payCallBack. Status codes not listed
 * in the switch are ignored.
 */
package com.bririrex.game.linyou;

import android.os.Bundle;

import com.linyou.sdk.interfaces.ILinYouCallBack;
import com.linyou.sdk.model.LinYouUser;
import com.bririrex.game.SGGameProxy;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;

final class WrapperCallBack implements ILinYouCallBack {
	final LINYOUWrapper wrapper;
	
	WrapperCallBack(LINYOUWrapper wrapper) {
		this.wrapper = wrapper;
	}
	
	@Override
	public final void callBack(int status, Object data) {
		switch (status) {
		case -4: { // 支付失败
			// When data is present it is taken as the SDK's failure text; null keeps the default
			// message.
			String reason = "未知错误";
			if (data != null) {
				reason = (String) data;
			}
			LINYOUCharger.payCallBack.onPay(SGResult.withCodeMsg(SGConst.CODE_UNKNOWN_ERR, reason));
			break;
		}
		case -3: { // 登出失败
			// A logout failure carries no message; only the unknown-error code is sent.
			LINYOUUserManagerImpl.userListener.onLogout(SGResult.withCode(SGConst.CODE_UNKNOWN_ERR));
			break;
		}
		case -1: { // 初始化失败
			String reason = "未知错误";
			if (data != null) {
				reason = (String) data;
			}
			SGResult result = SGResult.withCodeMsg(SGConst.CODE_UNKNOWN_ERR, reason);
			SGGameProxy.instance().initCallBack(result);
			break;
		}
		case 1: { // 初始化成功
			SGResult result = SGResult.withCode(SGConst.CODE_SUCC);
			SGGameProxy.instance().initCallBack(result);
			break;
		}
		case 2: { // 登录成功
			// data is cast to LinYouUser here. Its token is the only field passed on, placed in a
			// Bundle under the key "token", so that SGGameProxy can build the login string.
			LinYouUser userData = (LinYouUser) data;
			Bundle bundleData = new Bundle();
			bundleData.putString("token", userData.getToken());
			String loginStr = SGGameProxy.instance().getLoginSuccString(bundleData);
			LINYOUUserManagerImpl.userListener.onLogin(SGResult.withCodeMsg(SGConst.CODE_SUCC, loginStr));
			break;
		}
		case 3: { // 登出成功
			LINYOUUserManagerImpl.userListener.onLogout(SGResult.withCode(SGConst.CODE_SUCC));
			break;
		}
		case 4: { // 支付成功
			LINYOUCharger.payCallBack.onPay(SGResult.withCode(SGConst.CODE_SUCC));
			break;
		}
		default: {
			break;
		}
		}
	}

}
