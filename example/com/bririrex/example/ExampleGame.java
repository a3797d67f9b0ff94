/*
 * Runs the game side of the SDK once through SGGameProxy under Robolectric. It starts a
 * PlatformServer and routes the SDK's HTTP through it, then initialises, logs in, submits a role,
 * pays, creates a role and exits, printing each answer. Every callback goes through print, which
 * bumps a shared counter. waitFor spins the main looper until that counter reaches the number of
 * answers expected so far, so each awaited step finishes before the next one starts. createRole
 * and exit are not awaited, and the server is stopped right after exit is called.
 */
package com.bririrex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.bririrex.game.SGGameProxy;
import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGRoleOptCallBackInf;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.model.SGGameConfig;
import com.bririrex.game.model.SGResult;
import com.bririrex.platform.PlatformServer;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An example game: it plays a game's part against the stand-ins (the platform server in stubs/server,
 * the LINYOU channel in stubs/linyou) under Robolectric, and prints each answer.
 * Run: mvn -q test -Dtest=ExampleGame -Dtest.output.file=false
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	/**
	 * Counts the answers from every callback. It is atomic because the SDK may answer off the test
	 * thread.
	 */
	private final AtomicInteger answers = new AtomicInteger();

	private void print(String what, SGResult result) {
		System.out.println("[game] " + what + ": " + result.getCode() + " " + result.getMsg());
		answers.incrementAndGet();
	}

	// the SDK answers on its own threads and the main looper: run the looper until the answer is in
	private void waitFor(int count) throws InterruptedException {
		// Gives up after 500 rounds of about 20 ms, roughly ten seconds, so a missing answer
		// cannot hang the run. On timeout it returns quietly instead of failing.
		for (int i = 0; i < 500 && answers.get() < count; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Test
	public void play() throws Exception {
		// The same sign key is set on the config below.
		PlatformServer server = new PlatformServer(null, "demo-sign-key", null);
		// Points the HTTP proxy at this server so the SDK's requests reach it.
		server.useAsProxy();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SGGameProxy sdk = SGGameProxy.instance();

		SGGameConfig config = new SGGameConfig();
		config.setProductId("demo");
		config.setSignKey("demo-sign-key");
		config.setLocation("dev");
		sdk.initWithConfig(activity, config, new SGCommonResult() {
			@Override
			public void onComplete(SGResult result, Bundle bundle) {
				print("init", result);
			}
		});
		sdk.onCreate(activity);
		// The init answer must be in before login starts.
		waitFor(1);

		sdk.setUserListener(activity, new SGUserListenerInf() {
			public void onLogin(SGResult result) {
				print("login", result);
			}

			public void onLogout(SGResult result) {
				print("logout", result);
			}
		});
		sdk.login(activity, new Bundle());
		waitFor(2);

		// A uid must be set before paying: GameJobsTest shows that payFixed with an empty uid only
		// shows a toast.
		sdk.setUid("10001");
		HashMap<String, String> role = new HashMap<>();
		role.put("zoneId", "1");
		role.put("zoneName", "Server One");
		role.put("roleId", "r1");
		role.put("roleName", "Hero");
		role.put("roleLevel", "1");
		sdk.submitExtendData(activity, role);
		// submitExtendData updates the user at once, so the role name can be read back without
		// waiting.
		System.out.println("[game] submitExtendData: zone 1 as " + sdk.getUser().getRoleGameName());

		// This is the third awaited answer.
		sdk.payFixed(activity, "gem60", "60 Gems", 600, 1, "order-note", result -> print("payFixed", result));
		waitFor(3);

		sdk.createRole(activity, "r1", "Hero", "1", new SGRoleOptCallBackInf() {
			public void onUpgrade(SGResult result) {
				print("upgradeRole", result);
			}

			public void onCreate(SGResult result) {
				print("createRole", result);
			}
		});
		sdk.exit(activity, result -> print("exit", result));
		server.stop();
	}
}
