/*
 * Mutable holder for a game's SDK settings: product, advertise and location ids, sign key, debug
 * flag, channel parameters, screen orientation, analytics key and whether logout is supported.
 * Fields are read and written only through plain accessors that do no checks. String fields start
 * empty, orientation starts as portrait and logout support starts as true.
 */
package com.bririrex.game.model;

import android.os.Bundle;

public class SGGameConfig {
	
	private String location = "";
	/**
	 * 产品ID
	 */
	public String productId = "";
	
	private String advertiseId = "";
	
	private String signKey = "";

	private boolean isSupportLogout = true;//是否支持登出
	
	public String getSignKey() {
		return signKey;
	}

	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	public String getAdvertiseId() {
		return advertiseId;
	}

	public void setAdvertiseId(String advertiseId) {
		this.advertiseId = advertiseId;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
	
	private boolean debugState = false;
	
	public boolean isDebugState() {
		return debugState;
	}

	public void setDebugState(boolean debugState) {
		this.debugState = debugState;
	}
	
	/**
	 * Starts as an empty Bundle, so the getter returns null only after a setter call that passes
	 * null. The getter returns this same Bundle, so changes a caller makes to it show up here.
	 */
	private Bundle channelParameter = new Bundle();
	
	public Bundle getChannelParameter() {
		return channelParameter;
	}

	public void setChannelParameter(Bundle channelParameter) {
		this.channelParameter = channelParameter;
	}
	/**
	 * Expected to be one of SGConst's ORIENTATION values; the setter stores any int without
	 * validating it.
	 */
	private int orientation = SGConst.ORIENTATION_PORTRAIT;

	public int getorientation() {
		return orientation;
	}

	public void setorientation(int orientation) {
		this.orientation = orientation;
	}

	private String channelAnaDataKey = "";
	
	/**
	 * ChannelAnaDataKey渠道接入数据分析key
	 * @return  渠道接入数据分析key
	 */
	public String getChannelAnaDataKey() {
		return channelAnaDataKey;
	}

	public void setChannelAnaDataKey(String channelAnaDataKey) {
		this.channelAnaDataKey = channelAnaDataKey;
	}

	public boolean isSupportLogout() {
		return isSupportLogout;
	}

	public void setSupportLogout(boolean isSupportLogout) {
		this.isSupportLogout = isSupportLogout;
	}
	
}
