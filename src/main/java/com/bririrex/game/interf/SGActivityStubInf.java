package com.bririrex.game.interf;

import android.app.Activity;
import android.content.Intent;

public interface SGActivityStubInf {
	/**
	 * 应用初始化
	 * @param activity
	 */
	void applicationInit(Activity activity);
	
	/**
	 * 应用销毁
	 * @param activity
	 */
	void applicationDestroy(Activity activity);
	
	/**
	 * 回调activity生命周期各个点
	 * @param activity
	 */
	void onCreate(Activity activity);
	
	/**
	 * 回调activity生命周期各个点
	 * @param activity
	 */
	void onStop(Activity activity);
	
	/**
	 * 回调activity生命周期各个点
	 * @param activity
	 */
	void onResume(Activity activity);
	
	/**
	 * 回调activity生命周期各个点
	 * @param activity
	 */
	void onPause(Activity activity);
	
	/**
	 * 回调activity生命周期各个点
	 * @param activity
	 */
	void onRestart(Activity activity);
	
	/**
	 * 回调activity生命周期各个点
	 * @param activity
	 */
	void onDestroy(Activity activity);
	
	/**
	 * 回调activity生命周期各个点
	 * @param activity
	 */
	void onStart(Activity activity);
	
	/**
	 * 回调activity生命周期各个点
	 * @param activity
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	
	/**
	 * 回调activity生命周期各个点
	 * @param intent
	 */
	void onNewIntent(Intent intent);
	
	/**
	 * 回调activity生命周期各个点
	 * @param activity
	 */
	void onConfigurationChanged(Activity activity);
}
