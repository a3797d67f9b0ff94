/*
 * Wraps android.util.Log so that every message is dropped unless isDebug is true; the one-argument
 * methods all log under the "SGFramework" tag, while i(tag, message) lets callers such as the HTTP
 * code pick their own tag.
 */
package com.bririrex.game.utils;

import android.util.Log;

public class SGLog {
	public static boolean isDebug;
	public final static String HTTP_TAG = "QWHttpClient";
	public final static String DATA_TAG = "database";
	
	static
	{
		isDebug = false;
	}
	
	public static void i(String message)
	{
		if(isDebug){
			Log.i("SGFramework", message);
		}
	}

	public static void e(String message)
	{
		if(isDebug){
			Log.e("SGFramework", message);
		}
	}
	
	public static void w(String message)
	{
		if(isDebug){
			Log.w("SGFramework", message);
		}
	}
	
	public static void d(String message)
	{
		if(isDebug){
			Log.d("SGFramework", message);
		}
	}
	
	public static void v(String message)
	{
		if(isDebug){
			Log.v("SGFramework", message);
		}
	}
	
	public static void i(String tag,String message)
	{
		if(isDebug){
			Log.i(tag, message);
		}
	}
}
