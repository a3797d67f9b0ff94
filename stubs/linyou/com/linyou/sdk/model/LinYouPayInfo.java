// Stand-in for the LINYOU channel SDK (a sign-in and billing service that cannot be had here):
// only the members that the game SDK calls. It takes no payment: every pay answers unpaid.
package com.linyou.sdk.model;

import java.io.Serializable;

public class LinYouPayInfo implements Serializable {
	private String goodsId;
	private String goodsName;
	private int count;
	private int money;
	private String orderId;
	private String callbackUrl;
	private String callbackInfo;

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public void setCallbackInfo(String callbackInfo) {
		this.callbackInfo = callbackInfo;
	}
}
