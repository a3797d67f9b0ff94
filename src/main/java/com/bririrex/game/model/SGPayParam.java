/*
 * Carries one payment request: amount, item, callback info and URL, pay type, and the interface
 * that receives the payment callback. The constructor fills every field except orderId and
 * otherInfo, which are set later through setters. It then builds the display text desc from
 * itemName and itemCount, so desc reflects those values as they were when setDesc last ran.
 */
package com.bririrex.game.model;

import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.utils.SGMoneyUtils;

public class SGPayParam {
	private SGMoneyUtils money;
	private String callbackInfo;
	private String callbackUrl;
	private String itemId;
	private String itemName;// 显示时的文本为 itemName * itemCount
	private String desc;
	private SGPayCallBackInf payCallback;
	private String orderId;
	private int itemCount;
	private int payType;
	/**
	 * Holds extra payment data as a JSON string; it is stored as plain text and never parsed here.
	 */
	private String otherInfo;// 支付信息json 字符串

	public SGPayParam(SGMoneyUtils money, String callbackInfo,
			String callbackUrl, String itemId, String itemName, int itemCount,
			int payType, SGPayCallBackInf payCallback) {
		setCallbackInfo(callbackInfo);
		setMoney(money);
		setPayCallback(payCallback);
		setItemName(itemName);
		setCallbackUrl(callbackUrl);
		setItemId(itemId);
		setItemName(itemName);
		setItemCount(itemCount);
		setPayType(payType);
		// Must run after the item name and count are set, because it reads both fields.
		setDesc();
	}

	public SGMoneyUtils getMoney() {
		return money;
	}

	public void setMoney(SGMoneyUtils money) {
		this.money = money;
	}

	public String getCallbackInfo() {
		return callbackInfo;
	}

	public void setCallbackInfo(String callbackInfo) {
		this.callbackInfo = callbackInfo;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public SGPayCallBackInf getPayCallback() {
		return payCallback;
	}

	public void setPayCallback(SGPayCallBackInf payCallback) {
		this.payCallback = payCallback;
	}

	/**
	 * 订单号
	 */
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * 显示文本 <br>
	 * 其值为 itemName * itemCount
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * Rebuilds desc from the current fields, e.g. name "Gold" and count 3 give "Gold × 3", and a
	 * null name gives "null × 3". Later changes to itemName or itemCount leave desc stale until
	 * this is called again.
	 */
	public void setDesc() {
		this.desc = itemName + " × " + itemCount;
	}

	/*
	 * 其值为json格式的其他支付信息
	 */
	public String getOtherInfo() {
		return otherInfo;
	}

	public void setOtherInfo(String otherInfo) {
		this.otherInfo = otherInfo;
	}

	@Override
	public String toString() {
		return "SGPayParam [money=" + money + ", callbackInfo=" + callbackInfo
				+ ", callbackUrl=" + callbackUrl + ", itemId=" + itemId
				+ ", itemName=" + itemName + ", desc=" + desc + ", payCallback="
				+ payCallback + ", orderId=" + orderId + ", itemCount="
				+ itemCount + ", payType=" + payType + ", otherInfo="
				+ otherInfo + "]";
	}

}
