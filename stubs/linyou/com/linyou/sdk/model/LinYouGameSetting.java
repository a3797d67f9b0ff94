// Stand-in for the LINYOU channel SDK (a sign-in and billing service that cannot be had here):
// only the members that the game SDK calls. It takes no payment: every pay answers unpaid.
package com.linyou.sdk.model;

public class LinYouGameSetting {
	private String gameId;
	private String signKey;
	private String partner;
	private boolean supportLogout;
	private int orientation;

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public void setSupportLogout(boolean supportLogout) {
		this.supportLogout = supportLogout;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
