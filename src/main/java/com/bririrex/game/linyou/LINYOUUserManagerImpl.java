/*
 * User-management bridge to the LinYou SDK. Login, logout, account switching and the float-menu
 * calls go straight to the SDK. The listener set here is kept in a static field that
 * WrapperCallBack uses to deliver login and logout results. Role creation, upgrade and report
 * calls do not contact the SDK and answer success at once; extended data and the user center do
 * nothing.
 */
package com.bririrex.game.linyou;

import android.app.Activity;
import android.os.Bundle;

import com.linyou.sdk.LinYouGameSDK;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.interf.SGUserManagerInf;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGRoleParam;

public class LINYOUUserManagerImpl implements SGUserManagerInf {
	private static LINYOUUserManagerImpl instance = null;

	/**
	 * Static so that WrapperCallBack can reach it; it must be set through setUserListener before
	 * the SDK reports a login or logout.
	 */
	public static SGUserListenerInf userListener;

	public static LINYOUUserManagerImpl getInstance() {
		if (instance == null) {
			instance = new LINYOUUserManagerImpl();
		}
		return instance;
	}

	/**
	 * Returns false, which matches userCenter doing nothing.
	 */
	public boolean isHasUserCenter() {
		return false;
	}

	public void login(Activity activity, Bundle args) {
		// The outcome is not returned here; WrapperCallBack turns SDK status 2 into onLogin.
		LinYouGameSDK.getInstance().login(activity);
	}
	
	public boolean isSupportChangeAccount() {
		return true;
	}
	
	public void changeAccount(Activity activity, Bundle args){
		// Logs out before logging in again, so the listener can receive a logout result and then a
		// login result.
		LinYouGameSDK.getInstance().logout(activity);
		LinYouGameSDK.getInstance().login(activity);	
	}

	public void logout(Activity activity, Bundle args) {
		LinYouGameSDK.getInstance().logout(activity);
	}

	public void setUserListener(Activity activity, SGUserListenerInf userListener) {
		LINYOUUserManagerImpl.userListener = userListener;
	}

	public void submitExtendData(Activity activity, Bundle args) {

	}

	public void userCenter(Activity activity) {
		
	}

	/**
	 * Only a non-null callback is notified, and the result is always success.
	 */
	public void roleUpgrade(Activity activity, SGRoleParam param) {
		if (param.getCallBack() != null) {
			param.getCallBack().onUpgrade(SGResult.withCode(SGConst.CODE_SUCC));
		}
	}

	public void roleCreate(Activity activity, SGRoleParam param) {
		if (param.getCallBack() != null) {
			param.getCallBack().onCreate(SGResult.withCode(SGConst.CODE_SUCC));
		}
	}

	public void reportOptData(Activity activity, SGRoleParam param) {
		if (param.getReportDataBack() != null) {
			param.getReportDataBack().onCallBack(SGResult.withCode(SGConst.CODE_SUCC));
		}
	}

	@Override
	public void showFloatMenu(Activity activity) {
		LinYouGameSDK.getInstance().showFloat(activity);
	}

	@Override
	public void hideFloatMenu(Activity activity) {
		LinYouGameSDK.getInstance().hideFloat(activity);
	}
}
