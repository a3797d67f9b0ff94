/*
 * Payment bridge to the LinYou SDK. payFixed copies the item, count, price in fen, order id and
 * callback URL into a LinYouPayInfo and calls the SDK's pay. pay builds the same info plus
 * callbackInfo, re-initializes the SDK with a ChargerCallBack and opens the SDK's pay activity
 * directly. Both store the caller's callback in the static payCallBack, which ChargerCallBack and
 * WrapperCallBack read when the SDK reports a result. Non-fixed amounts are refused.
 */
package com.bririrex.game.linyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.linyou.sdk.LinYouGameSDK;
import com.linyou.sdk.interfaces.ILinYouCallBack;
import com.linyou.sdk.model.LinYouGameSetting;
import com.linyou.sdk.model.LinYouPayInfo;
import com.linyou.sdk.view.activity.LinYouPayActivity;
import com.bririrex.game.SGChargerCommon;
import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;

public class LINYOUCharger extends SGChargerCommon {

	private static LINYOUCharger instance = null;
	/**
	 * Overwritten on every payment, so SDK results go to whichever callback was stored last.
	 */
	public static SGPayCallBackInf payCallBack;

	public static LINYOUCharger getInstance() {
		if( instance == null ) {
			instance = new LINYOUCharger();
		}
		return instance;
	}
	
	@Override
	public void payFixed(Context context, SGPayParam param) {
		payCallBack = param.getPayCallback();
		
		LinYouPayInfo payInfo = new LinYouPayInfo();
		payInfo.setGoodsId(param.getItemId());
		payInfo.setGoodsName(param.getItemName());
		payInfo.setCount(param.getItemCount());		
		// The price is sent to the SDK in fen, the unit the game interface uses (1 yuan = 100
		// fen).
		payInfo.setMoney(param.getMoney().valueOfRMBFen().intValue());
		payInfo.setOrderId(param.getOrderId());
		payInfo.setCallbackUrl(param.getCallbackUrl());		
		// The context is cast, so it must be an Activity.
		LinYouGameSDK.getInstance().pay((Activity)context, payInfo);
	}

	@Override
	public void payUnFixed(Context context, SGPayParam param) {
		// 不支持非固定金额充值
		if (param.getPayCallback() != null) {
			// Reports SGResult.unknown at once without contacting the SDK; when the callback is
			// null, nothing is reported.
			param.getPayCallback().onPay(SGResult.unknown);
		}
	}
	
	/**
	 * Passed to the SDK init inside pay, so results from that flow go to ChargerCallBack rather
	 * than WrapperCallBack.
	 */
	ILinYouCallBack callBack = new ChargerCallBack(this);
	public void pay(Context context, SGPayParam param, int uiType) {
		
		payCallBack = param.getPayCallback();
		
		LinYouPayInfo payInfo = new LinYouPayInfo();
		payInfo.setGoodsId(param.getItemId());
		payInfo.setGoodsName(param.getItemName());
		payInfo.setCount(param.getItemCount());		
		payInfo.setMoney(param.getMoney().valueOfRMBFen().intValue());
		payInfo.setOrderId(param.getOrderId());
		payInfo.setCallbackUrl(param.getCallbackUrl());
		// Unlike payFixed, this path also forwards the game's callbackInfo.
		payInfo.setCallbackInfo(param.getCallbackInfo());

		LinYouGameSetting setting = new LinYouGameSetting();
		setting.setGameId(SGVar.productId);
		setting.setSignKey(SGVar.signKey);
		setting.setPartner("linnyouyyb");
		// Landscape maps to SDK orientation 1 and anything else to 2, the same mapping that
		// LINYOUWrapper.initSdk uses.
		if (SGVar.orientation==SGConst.ORIENTATION_LANDSCAPE) {
			setting.setOrientation(1);
		} else {			
			setting.setOrientation(2);
		}
		// The SDK is initialized here with this class's callback before the pay screen starts.
		LinYouGameSDK.getInstance().init((Activity)context, setting, callBack);
		
		Intent intent = new Intent(context, LinYouPayActivity.class);
		intent.putExtra("payChannel", "tencent");
        
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", payInfo);	//提交订单参数
        // uiType reaches the pay activity under the rebate key, alongside the order info.
        bundle.putInt("rebate", uiType);
        intent.putExtras(bundle);
        context.startActivity(intent);
	}
}
