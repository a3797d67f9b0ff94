/*
 * Calls SGGameProxy and SGCore with a real Robolectric Activity, then checks the static SGVar
 * fields and the results that the callbacks receive. Every test that uses the proxy calls
 * initWithConfig before any other job. SGVar is static, so its values carry over from one test to
 * the next. For that reason, each test sets the fields that its assertions depend on instead of
 * relying on the order the tests run in.
 */
package com.bririrex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGRoleOptCallBackInf;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's jobs that need no platform server, through SGGameProxy as a game calls it. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {

	/**
	 * A started Activity, new for each test, passed to every SDK call as its Activity or context.
	 */
	private Activity activity;

	@Before
	public void setUp() {
		// setup() takes the Activity through create, start and resume, so the SDK is handed a
		// live, resumed Activity.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void initWithConfigFillsSGVarWithDefaultsWhenThereIsNoPropertiesFile() {
		// Nothing is written into the APK here, so the product id, sign key and location are
		// expected to come from TestSupport.config, and version and channel from fixed defaults.
		SGGameProxy.instance().initWithConfig(activity, TestSupport.config("game1"), null);

		assertEquals("game1", SGVar.productId);
		assertEquals("sign-key", SGVar.signKey);
		assertEquals("dev", SGVar.location);
		assertEquals("1.5.0", SGVar.version);
		assertEquals("linyou", SGVar.channel);
	}

	@Test
	public void initWithConfigTakesTheChannelFromThePropertiesFileInTheApk() throws Exception {
		// A temporary zip serves as the installed APK; its entry name uses game2, the same product
		// id that is passed to initWithConfig below.
		File apk = File.createTempFile("game", ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("META-INF/game2.properties"));
			zip.write("channel=tencentqq\nversion=2.1\npartner=juwanwifi\nadChannelId=ad7\n".getBytes("UTF-8"));
		}
		// Points the package's sourceDir at that zip, which is where initWithConfig is expected to
		// find META-INF/game2.properties.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.sourceDir = apk.getPath();

		SGGameProxy.instance().initWithConfig(activity, TestSupport.config("game2"), null);

		assertEquals("tencentqq", SGVar.channel);
		assertEquals("2.1", SGVar.version);
		assertEquals("juwanwifi", SGVar.partner);
		assertEquals("ad7", SGVar.advertiseId);
		// adChannelId is also expected to be saved under the key channelId in the preferences
		// named juwanwifi.config, which is the partner value followed by .config.
		assertEquals("ad7", activity.getSharedPreferences("juwanwifi.config", 0).getString("channelId", null));
	}

	@Test
	public void coreInitRefusesANullContextAndAnEmptyProductId() {
		// Collects every code that the callback hears, so the assertion proves that each refusal
		// reports exactly once.
		List<Integer> codes = new ArrayList<>();
		SGCommonResult record = new SGCommonResult() {
			@Override
			public void onComplete(SGResult result, Bundle bundle) {
				codes.add(result.getCode());
			}
		};
		// With a non-empty product id, the null context is the only cause of the first refusal;
		// the second call has a context but an empty product id.
		SGVar.productId = "game1";
		assertFalse(SGCore.instance().init(null, record));
		SGVar.productId = "";
		assertFalse(SGCore.instance().init(activity.getApplicationContext(), record));

		// Both refusals are expected to report the same code, -990007, and init is expected to
		// return false instead of throwing.
		assertEquals(List.of(-990007, -990007), codes);
	}

	@Test
	public void onCreateInitsTheChannelWhoseAnswerReachesInitCallBack() {
		SGGameProxy.instance().initWithConfig(activity, TestSupport.config("game1"), null);
		// The flag is cleared after init, so the assertion below passes only if onCreate sets it
		// again.
		SGVar.platformHasInit = false;

		SGGameProxy.instance().onCreate(activity);

		assertTrue(SGVar.platformHasInit);
	}

	@Test
	public void roleJobsAndExitAnswerThroughTheChannel() {
		SGGameProxy proxy = SGGameProxy.instance();
		proxy.initWithConfig(activity, TestSupport.config("game1"), null);
		List<String> heard = new ArrayList<>();
		// Nothing in this test waits, so the asserted list holds only if each job answers before
		// its call returns.
		SGRoleOptCallBackInf roles = new SGRoleOptCallBackInf() {
			public void onUpgrade(SGResult result) {
				heard.add("upgrade " + result.getCode());
			}

			public void onCreate(SGResult result) {
				heard.add("create " + result.getCode());
			}
		};

		proxy.createRole(activity, "r1", "hero", "1", roles);
		proxy.upgradeRole(activity, "r1", "hero", "2", "0", roles);
		proxy.reportOptData(activity, "hero", "r1", "2", "z1", "zone one", "login",
				result -> heard.add("report " + result.getCode()));
		proxy.exit(activity, result -> heard.add("exit " + result.getCode()));

		// Each job, including exit, is expected to answer 1000, in the order it was called.
		assertEquals(List.of("create 1000", "upgrade 1000", "report 1000", "exit 1000"), heard);
		// has3rdExitView is expected to be false with this config.
		assertFalse(proxy.has3rdExitView(activity));
	}
}
