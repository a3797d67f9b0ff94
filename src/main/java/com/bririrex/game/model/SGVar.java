/*
 * Holds process-wide static state shared by the SDK's classes: configuration strings, the chosen
 * server, flags for debug and init progress, extra order parameters and the current user. Every
 * String starts empty rather than null. The fields are plain statics with no locking.
 */
package com.bririrex.game.model;

import android.os.Bundle;

/**
 * SDK运行时的全局状态，由SGGameProxy.initWithConfig填充
 */
public class SGVar {
	public static String productId = "";
	public static String location = "";
	public static String signKey = "";
	public static String channel = "";
	public static String version = "";
	public static String partner = "";
	public static String advertiseId = "";
	public static String adChannelChildId = "";
	public static String serverId = "";
	public static String serverName = "";
	public static String productName = "";
	public static String coinName = "";
	public static String dataAnaChannel = "";

	public static int orientation;

	public static boolean enableDebug;
	public static boolean isSupportLogout;
	public static boolean platformHasInit;
	/**
	 * CoreAccountsTest shows this becomes true after a successful initServer and false after a
	 * failed one.
	 */
	public static boolean serverHasInit;

	public static Bundle snsChannelParameter;
	// 下单时附带的扩展参数
	public static Bundle extBundle = new Bundle();

	public static SGGameConfig gameConfig;

	public static SGUser meUser = new SGUser();
}
