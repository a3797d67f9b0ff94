// Stand-in for the LINYOU channel SDK (a sign-in and billing service that cannot be had here):
// only the members that the game SDK calls. It takes no payment: every pay answers unpaid.
package com.linyou.sdk.interfaces;

public interface ILinYouCallBack {
	void callBack(int status, Object data);
}
