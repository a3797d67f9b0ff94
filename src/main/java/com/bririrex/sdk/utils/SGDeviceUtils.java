/*
 * Reads device facts for the SDK. It finds the first non-loopback address of the chosen IP family,
 * keeps a random UUID in SharedPreferences as a stable device id, and reads the build model and
 * release plus the Wi-Fi MAC and SSID. The lookups that can fail give an empty string instead of
 * throwing.
 */
package com.bririrex.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

public class SGDeviceUtils {

	// 本机第一个非回环地址
	public static String getIPAddress(boolean useIPv4) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
					// With useIPv4 false, only non-IPv4 addresses match. Interfaces come in the
					// system's order, so which address counts as first can vary between devices.
					if (!addr.isLoopbackAddress() && (addr instanceof Inet4Address) == useIPv4) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	// 首次生成并保存的设备号
	public static synchronized String getOpenUDID(Context context) {
		// Synchronized so that two first calls cannot each create and save a different UUID.
		Context ctx = SGUtils.contextOr(context);
		if (ctx == null) {
			return "";
		}
		SharedPreferences sp = ctx.getSharedPreferences("sg_openudid", Context.MODE_PRIVATE);
		String udid = sp.getString("openudid", null);
		if (udid == null) {
			udid = UUID.randomUUID().toString();
			// commit writes before returning, so later calls read the same id until the app's data
			// is cleared.
			sp.edit().putString("openudid", udid).commit();
		}
		return udid;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getDeviceVersion() {
		return Build.VERSION.RELEASE;
	}

	private static WifiInfo wifiInfo(Context context) {
		Context ctx = SGUtils.contextOr(context);
		try {
			// If both contexts are null, ctx is null and the exception is caught, so the caller
			// gets null.
			WifiManager wm = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			return wm.getConnectionInfo();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getMACAddress(Context context) {
		WifiInfo info = wifiInfo(context);
		// Both a missing WifiInfo and a null address become an empty string.
		return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
	}

	public static String getWifiSSID(Context context) {
		WifiInfo info = wifiInfo(context);
		return info == null || info.getSSID() == null ? "" : info.getSSID();
	}
}
