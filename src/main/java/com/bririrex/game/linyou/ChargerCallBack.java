/*
 * Turns LinYou SDK payment status codes into SGResult values and delivers them to the callback
 * that LINYOUCharger stored when the payment began.
 */
package com.bririrex.game.linyou;

import com.linyou.sdk.interfaces.ILinYouCallBack;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;

final class ChargerCallBack implements ILinYouCallBack {
	final LINYOUCharger charger;
	
	ChargerCallBack(LINYOUCharger charger) {
		this.charger = charger;
	}
	
	@Override
	public final void callBack(int status, Object data) {
		switch (status) {
		case -4: { // 支付失败
			String reason = "未知错误";
			if (data != null) {
				reason = (String) data;
			}
			LINYOUCharger.payCallBack.onPay(SGResult.withCodeMsg(SGConst.CODE_UNKNOWN_ERR, reason));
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
