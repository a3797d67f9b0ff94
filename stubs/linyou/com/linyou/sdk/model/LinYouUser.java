// Stand-in for the LINYOU channel SDK (a sign-in and billing service that cannot be had here):
// only the members that the game SDK calls. It takes no payment: every pay answers unpaid.
package com.linyou.sdk.model;

public class LinYouUser {
	private final String token;

	public LinYouUser(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
