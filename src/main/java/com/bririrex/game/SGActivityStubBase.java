/*
 * Gives every lifecycle hook of SGActivityStubInf an empty body. A channel adapter extends it and
 * overrides only the hooks it needs; any hook it leaves alone does nothing when the SDK calls it.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Intent;

import com.bririrex.game.interf.SGActivityStubInf;

/**
 * 渠道生命周期适配器的基类，渠道只需覆盖用到的方法
 */
public class SGActivityStubBase implements SGActivityStubInf {
	public void applicationInit(Activity activity) {
	}

	public void applicationDestroy(Activity activity) {
	}

	public void onCreate(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onConfigurationChanged(Activity activity) {
	}
}
