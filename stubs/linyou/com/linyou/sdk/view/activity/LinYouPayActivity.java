// Stand-in for the LINYOU channel SDK (a sign-in and billing service that cannot be had here):
// only the members that the game SDK calls. It takes no payment: every pay answers unpaid.
package com.linyou.sdk.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.linyou.sdk.LinYouGameSDK;
import com.linyou.sdk.model.LinYouPayInfo;

public class LinYouPayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinYouGameSDK.getInstance().pay(this, (LinYouPayInfo) getIntent().getSerializableExtra("info"));
		finish();
	}
}
