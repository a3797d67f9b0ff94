/*
 * Passes activity lifecycle events to the LinYou SDK after the shared base handling has run. On
 * creation it also starts SDK initialization through LINYOUWrapper. A single lazily created
 * instance is used.
 */
package com.bririrex.game.linyou;

import android.app.Activity;

import com.linyou.sdk.LinYouGameSDK;
import com.bririrex.game.SGActivityStubBase;

public class LINYOUActivityStubImpl extends SGActivityStubBase{
	private static LINYOUActivityStubImpl instance = null;
	
	public static LINYOUActivityStubImpl getInstance() {
		if(instance == null) {
			instance = new LINYOUActivityStubImpl();
		}
		return instance;
	}
	
	@Override
	public void onCreate(Activity activity) {
		// Each override runs the base handling first and then tells the SDK about the same event.
		super.onCreate(activity);
		LinYouGameSDK.getInstance().onCreate(activity);
		// Init runs after the SDK's onCreate; its outcome reaches SGGameProxy.initCallBack through
		// WrapperCallBack.
		LINYOUWrapper.instance().initSdk(activity);
	}

	@Override
	public void onStart(Activity activity) {
		super.onStart(activity);
		LinYouGameSDK.getInstance().onStart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		LinYouGameSDK.getInstance().onResume(activity);
	}
	
	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		LinYouGameSDK.getInstance().onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		LinYouGameSDK.getInstance().onStop(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		super.onRestart(activity);
		LinYouGameSDK.getInstance().onRestart(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		LinYouGameSDK.getInstance().onDestroy(activity);
	}
}
