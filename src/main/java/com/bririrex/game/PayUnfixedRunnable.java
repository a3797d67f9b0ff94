/*
 * Runs the charge step by calling payUnFixed with the saved context and SGPayParam on the charger
 * of the proxy held by the owning PayCompleteResult.
 */
package com.bririrex.game;

import android.content.Context;

import com.bririrex.game.model.SGPayParam;

final class PayUnfixedRunnable implements Runnable {

	private final Context context;
	private final SGPayParam payParam;
	final PayCompleteResult owner;

	PayUnfixedRunnable(PayCompleteResult owner, Context context, SGPayParam payParam) {

		this.owner = owner;
		this.context = context;
		this.payParam = payParam;
	}

	@Override
	public void run() {

		owner.proxy.charger.payUnFixed(context, payParam);
	}
}
