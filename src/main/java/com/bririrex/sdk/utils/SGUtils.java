/*
 * Static helpers shared across the SDK. initStaticInfo must run first to store the application
 * context that contextOr, getGameVersion and getGamePkgName fall back on. The other helpers are
 * small conversions: emptiness checks, timestamps in seconds, lowercase hex MD5, version fields
 * for requests, class lookup and float comparison.
 */
package com.bririrex.sdk.utils;

import android.content.Context;
import android.os.Bundle;

import com.bririrex.game.model.SGConst;
import com.bririrex.game.utils.SGLog;

import java.security.MessageDigest;

public class SGUtils {

	// 应用上下文，供不传Context的调用使用
	private static Context appContext;

	public static void initStaticInfo(Context context) {
		// Keeps the application context rather than the one passed in, so no Activity is held
		// statically.
		appContext = context.getApplicationContext();
	}

	static Context contextOr(Context context) {
		return context != null ? context : appContext;
	}

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}

	// Unix时间戳（秒）
	public static String timestamp() {
		// Whole seconds, truncated; for example, 5999 ms gives "5".
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	public static String getGameVersion(Context context) {
		// With no context and no initStaticInfo, ctx is null and the exception is caught, giving
		// an empty string.
		Context ctx = contextOr(context);
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getGamePkgName() {
		return appContext == null ? "" : appContext.getPackageName();
	}

	public static void addVerisonInfo(Bundle args) {
		args.putString(SGConst.S_SDK_VERSION, SGConst.SDK_VERSIOND);
		// Passing null uses the stored app context, so this needs initStaticInfo to have run
		// first.
		args.putString(SGConst.S_GAME_VERSION, getGameVersion(null));
		args.putString(SGConst.S_SDK_PLATFORM, SGConst.PT_REGIST_SRC_NAME);
	}

	// 小写十六进制MD5
	public static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// The mask keeps each byte to two digits: a byte of -1 gives "ff" rather than
				// "ffffffff".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getDeviceModel() {
		return SGDeviceUtils.getDeviceModel();
	}

	public static String getOSVersion() {
		return SGDeviceUtils.getDeviceVersion();
	}

	public static void enableDebug(boolean enable) {
		SGLog.isDebug = enable;
	}

	public static Class classFrom(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class gives null instead of an exception.
			return null;
		}
	}

	public static boolean floatEqual(float a, float b) {
		// Uses a fixed tolerance of 0.000001. For values of 16 or more, two different floats
		// always differ by more than that, so only identical values match.
		return Math.abs(a - b) < 0.000001f;
	}
}
