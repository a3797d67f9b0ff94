/*
 * config sets only the product id, location "dev" and sign key "sign-key", which are the values
 * SdkJobsTest expects in SGVar; the second await waits for an AtomicReference to be set and
 * returns what it holds.
 */
package com.bririrex.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bririrex.game.model.SGGameConfig;
import com.bririrex.game.model.SGResult;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** What the tests share: a game's config, and waiting for the SDK's threads while the main looper runs. */
final class TestSupport {

	static SGGameConfig config(String productId) {
		SGGameConfig config = new SGGameConfig();
		config.setProductId(productId);
		config.setLocation("dev");
		config.setSignKey("sign-key");
		return config;
	}

	static void await(BooleanSupplier done) {
		// Polls every 20 ms for up to 15 s and idles the main looper on each round; a timeout
		// fails the test through assertTrue rather than returning.
		long deadline = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static SGResult await(AtomicReference<SGResult> result) {
		await(() -> result.get() != null);
		return result.get();
	}
}
