/*
 * Drives SGGameProxy as a game would, against a PlatformServer used as the HTTP proxy and the
 * LINYOU channel. start builds the server with an optional latest version and pay-switch platform,
 * makes an Activity, clears platformInited so init runs again on the shared singleton, and waits
 * for the init answer. stop pauses SGDataCenter's timer, clears the proxy host and stops the
 * server. The tests cover login and logout, init failure, a forced update download, fixed and
 * unfixed pay, a channel pay activity, role and server submission, and event log upload.
 */
package com.bririrex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.bririrex.platform.PlatformServer;
import com.bririrex.sdk.storage.SGDataCenter;
import com.bririrex.sdk.utils.SGUtils;
import com.linyou.sdk.view.activity.LinYouPayActivity;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The game's jobs through SGGameProxy, against the stand-in platform server and the LINYOU stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

	private PlatformServer server;
	private Activity activity;
	private final SGGameProxy proxy = SGGameProxy.instance();
	private final AtomicReference<SGResult> initResult = new AtomicReference<>();
	private final AtomicReference<SGResult> payResult = new AtomicReference<>();

	private void start(String latestVersion, String switchPayPlatform) throws Exception {
		server = new PlatformServer(latestVersion, "sign-key", switchPayPlatform);
		server.useAsProxy();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Cleared so that onCreate performs init again on the shared proxy; the no-server test
		// does the same.
		proxy.platformInited = false;
		proxy.initWithConfig(activity, TestSupport.config("game1"), new SGCommonResult() {
			@Override
			public void onComplete(SGResult result, Bundle bundle) {
				initResult.set(result);
			}
		});
		// onCreate is what sends init, so the wait comes after it.
		proxy.onCreate(activity);
		TestSupport.await(initResult);
	}

	@After
	public void stop() {
		SGDataCenter.getInstance().onPause();
		System.clearProperty("http.proxyHost");
		server.stop();
	}

	private void readyToPay() {
		// These are the two values payFixed checks before it places an order.
		proxy.setUid("10001");
		SGVar.serverId = "1";
	}

	@Test
	public void initUsesThePlatformFromTheServerAndLoginAnswersTheListener() throws Exception {
		start(null, null);
		assertEquals(1000, initResult.get().getCode());
		List<String> heard = new ArrayList<>();
		proxy.setUserListener(activity, new SGUserListenerInf() {
			public void onLogin(SGResult result) {
				heard.add("login " + result.getCode());
				heard.add(result.getMsg());
			}

			public void onLogout(SGResult result) {
				heard.add("logout " + result.getCode());
			}
		});

		proxy.login(activity, new Bundle());
		// heard is read without waiting, so with this channel the login answer arrives before
		// login returns. The message is JSON whose platform is the MD5 of "linyou" and whose game
		// is the product id, and it carries a non-empty channel token and device id.
		JSONObject login = new JSONObject(heard.get(1));
		assertEquals("login 1000", heard.get(0));
		assertEquals(SGUtils.md5("linyou"), login.getString("platform"));
		assertEquals("game1", login.getString("game"));
		assertFalse(new JSONObject(login.getString("channelParam")).getString("token").isEmpty());
		assertFalse(login.getString("deviceId").isEmpty());

		heard.clear();
		// logout answers once, and changeAccount answers a logout and then a new login, giving
		// three entries.
		proxy.logout(activity, null);
		proxy.changeAccount(activity, null);
		assertEquals("logout 1000", heard.get(0));
		assertEquals("logout 1000", heard.get(1));
		assertEquals("login 1000", heard.get(2));
		assertTrue(proxy.isSupportChangeAccount(activity, null));
		assertFalse(proxy.userCenter(activity));
		assertFalse(proxy.isHasUserCenter());
		proxy.showFloatMenu(activity);
		proxy.hideFloatMenu(activity);
	}

	@Test
	public void withNoServerInitFailsAndLoginOnlyShowsItsWaitToast() throws Exception {
		start(null, null);
		// With the server gone, init on the next onCreate fails with -990000.
		server.stop();
		initResult.set(null);
		proxy.platformInited = false;

		proxy.onCreate(activity);
		assertEquals(-990000, TestSupport.await(initResult).getCode());
		// a login that went on would reach this null listener and throw
		proxy.setUserListener(activity, null);
		// Because init failed, login stops at the toast and never reaches the listener.
		proxy.login(activity, new Bundle());

		assertEquals("请等待初始化完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aForcedUpdateShowsTheDialogWhoseButtonDownloadsAndInstallsTheApk() throws Exception {
		// The APK is saved under the external files dir, which needs mounted storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A latest version of "2.0" makes init show the update dialog.
		start("2.0", null);
		TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();

		// Installing ends with System.exit. This SecurityManager turns that exit into a
		// SecurityException the loop below can catch, and allows every other permission.
		SecurityManager exitStopper = new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(exitStopper);
		try {
			tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			boolean exited = false;
			// Idles the main looper until the exit surfaces from a posted task or about ten
			// seconds pass.
			for (int i = 0; i < 500 && !exited; i++) {
				try {
					shadowOf(activity.getMainLooper()).idle();
					Thread.sleep(20);
				} catch (SecurityException exit) {
					exited = true;
				}
			}
			assertTrue(exited);
			// The progress dialog ends at 100 once the whole file has arrived.
			assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
		} finally {
			System.setSecurityManager(null);
		}
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The server's APK is 8 bytes and is written to the app's external files dir.
		assertEquals(8, new File(install.getData().getPath()).length());
		assertEquals(activity.getExternalFilesDir(null), new File(install.getData().getPath()).getParentFile());

		// With chunked transfer no length is known up front, yet the last handler message must
		// still have what equal to 1.
		server.chunkedApk = true;
		List<Integer> sent = new ArrayList<>();
		SGGameProxyCommon.download(activity, "http://127.0.0.1:" + server.port() + "/game.apk",
				new Handler(activity.getMainLooper()) {
					@Override
					public void handleMessage(Message message) {
						sent.add(message.what);
					}
				});
		shadowOf(activity.getMainLooper()).idle();
		assertEquals(1, (int) sent.get(sent.size() - 1));
	}

	@Test
	public void payFixedTakesTheOrderFromTheServerAndTheChannelAnswersUnpaid() throws Exception {
		start(null, null);
		// With no uid, payFixed only shows a toast and never answers the callback.
		proxy.setUid("");
		proxy.payFixed(activity, "gem", "Gem", 600, 1, "ext", payResult::set);
		assertEquals("没有配置用户ID或服务器ID", ShadowToast.getTextOfLatestToast());
		assertNull(payResult.get());

		readyToPay();
		proxy.payFixed(activity, "gem", "Gem", 600, 1, "ext", payResult::set);
		SGResult unpaid = TestSupport.await(payResult);
		// The channel answers unpaid with -990000, after the server has created exactly one order.
		assertEquals(-990000, unpaid.getCode());
		assertTrue(unpaid.getMsg(), unpaid.getMsg().startsWith("unpaid"));
		assertEquals(1, server.orders.size());

		payResult.set(null);
		// A wrong sign key makes the order request fail with -991018.
		SGVar.signKey = "wrong-key";
		proxy.payFixed(activity, "gem", "Gem", 600, 1, "ext", payResult::set);
		assertEquals(-991018, TestSupport.await(payResult).getCode());

		// with no callback, a failed order ends there: a charge would answer the missing callback
		proxy.payFixed(activity, "gem", "Gem", 600, 1, "ext", null);
		// Waits for the progress dialog to close, then runs the queued main-thread work so nothing
		// stray reaches the next step.
		TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		Thread.sleep(200);
		shadowOf(activity.getMainLooper()).idle();

		payResult.set(null);
		SGVar.signKey = "sign-key";
		// payUnFixed answers with SGResult.unknown.
		proxy.payUnFixed(activity, "gold", "Gold", 10, 100, "ext", payResult::set);
		assertEquals(SGResult.unknown, TestSupport.await(payResult));
	}

	@Test
	public void onATencentChannelTheSwitchedPayStartsTheChannelsPayActivity() throws Exception {
		// The server's pay switch names the same channel set below, so payFixed starts
		// LinYouPayActivity with a rebate of 10 and the order info.
		start(null, "tencentqq");
		readyToPay();
		SGVar.channel = "tencentqq";

		proxy.payFixed(activity, "gem", "Gem", 600, 1, "ext", payResult::set);
		TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LinYouPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(10, pay.getIntExtra("rebate", 0));
		assertNotNull(pay.getSerializableExtra("info"));
		// Running the pay activity lets it answer, again with -990000.
		Robolectric.buildActivity(LinYouPayActivity.class, pay).setup();
		assertEquals(-990000, TestSupport.await(payResult).getCode());

		payResult.set(null);
		// With another channel the switch no longer matches, so pay answers without starting any
		// activity.
		SGVar.channel = "tencentwx";
		proxy.payFixed(activity, "gem", "Gem", 600, 1, "ext", payResult::set);
		assertEquals(-990000, TestSupport.await(payResult).getCode());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void submitExtendDataAndInitServerSetTheServerAndTheRole() throws Exception {
		start(null, null);
		HashMap<String, String> role = new HashMap<>();
		role.put("zoneId", "7");
		role.put("roleId", "r9");
		role.put("roleName", "Mage");
		role.put("roleLevel", "3");

		// With no zoneName given, the server name falls back to the zone id, "7".
		proxy.submitExtendData(activity, role);
		assertEquals("7", SGVar.serverId);
		assertEquals("7", SGVar.serverName);
		assertEquals("Mage", proxy.getUser().getRoleGameName());
		assertEquals("r9", proxy.getUser().getRoleGameUid());

		AtomicReference<SGResult> result = new AtomicReference<>();
		// result is read without waiting, so initServer answers before it returns; afterwards
		// serverId becomes "8".
		proxy.initServer(activity, "8", new SGCommonResult() {
			@Override
			public void onComplete(SGResult sgResult, Bundle bundle) {
				result.set(sgResult);
			}
		});
		assertEquals(1000, result.get().getCode());
		assertEquals("8", SGVar.serverId);
	}

	@Test
	public void loggedEventsAreUploadedAndDeletedOnlyAfterAnOkAnswerWhileResumed() throws Exception {
		start(null, null);
		SGDataCenter center = SGDataCenter.getInstance();
		// Sends batches of up to 50 rows every 100 ms.
		center.init(activity.getApplicationContext(), 50, 100);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				activity.getDatabasePath("sg_data_center.db").getPath(), null, 0);
		center.logRoleCreate();
		// The row count before upload, compared below with the number of records the server
		// received.
		long logged = DatabaseUtils.queryNumEntries(db, "dc_log");

		// onResume starts the upload timer. The table empties once an OK answer deletes the rows.
		proxy.onResume(activity);
		TestSupport.await(() -> DatabaseUtils.queryNumEntries(db, "dc_log") == 0);
		assertEquals(logged, server.loggedRecords.get());

		// Breaking the proxy makes every upload fail, so the errLog row survives several ticks.
		System.setProperty("http.proxyPort", "1");
		center.errLog("offline");
		Thread.sleep(400);
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "dc_log"));

		// After pause no more ticks run, so even with the proxy restored the row stays and the
		// server's count is unchanged.
		proxy.onPause(activity);
		Thread.sleep(100);
		server.useAsProxy();
		Thread.sleep(400);
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "dc_log"));
		assertEquals(logged, server.loggedRecords.get());
	}
}
