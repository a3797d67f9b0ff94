// Stand-in for the LINYOU channel SDK (a sign-in and billing service that cannot be had here):
// only the members that the game SDK calls. It takes no payment: every pay answers unpaid.
package com.linyou.sdk;

import android.app.Activity;

import com.linyou.sdk.interfaces.ILinYouCallBack;
import com.linyou.sdk.model.LinYouGameSetting;
import com.linyou.sdk.model.LinYouPayInfo;
import com.linyou.sdk.model.LinYouUser;

import java.util.UUID;

public class LinYouGameSDK {
	private static LinYouGameSDK instance = null;

	public static LinYouGameSDK getInstance() {
		if (instance == null) {
			instance = new LinYouGameSDK();
		}
		return instance;
	}

	// the callback of the latest init answers every later call
	private ILinYouCallBack callBack;

	public void init(Activity activity, LinYouGameSetting setting, ILinYouCallBack callBack) {
		this.callBack = callBack;
		callBack.callBack(1, null);
	}

	public void login(Activity activity) {
		callBack.callBack(2, new LinYouUser(UUID.randomUUID().toString()));
	}

	public void logout(Activity activity) {
		callBack.callBack(3, null);
	}

	public void pay(Activity activity, LinYouPayInfo payInfo) {
		callBack.callBack(-4, "unpaid: the LINYOU stand-in takes no payment");
	}

	public void showFloat(Activity activity) {
	}

	public void hideFloat(Activity activity) {
	}

	public void onCreate(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}
}
