/*
 * Wraps an SGResponse so request callbacks can read its body text.
 */
package com.bririrex.sdk.net;

/**
 * 包装SGResponse，供各请求回调读取响应内容
 */
public class SGResponseJson {

	private final SGResponse response;

	public SGResponseJson(SGResponse response) {
		this.response = response;
	}

	public String bodyString() {
		return response.bodyString();
	}
}
