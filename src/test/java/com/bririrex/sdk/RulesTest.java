/*
 * Checks, under Robolectric, the building blocks that the SDK jobs use: parsing of replies, user
 * state, money arithmetic, resource lookup, the debug log file and the SQLite event store. Most
 * tests work on fresh objects. The debug-log test, however, changes the static SGVar.enableDebug
 * and the external storage state. The data-center test writes to the app's database and reads it
 * back directly.
 */
package com.bririrex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.bririrex.game.SGFrameDataJson;
import com.bririrex.game.model.SGUser;
import com.bririrex.game.utils.SGMoneyUtils;
import com.bririrex.game.utils.SGResourceUtil;
import com.bririrex.game.utils.SGWriteLogService;
import com.bririrex.game.model.SGVar;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.storage.SGDataCenter;

import java.io.File;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void replyParsingSetsTheErrorCodes() {
		// Text that is not JSON is expected to give -990001; a status-1000 reply with no info
		// object, parsed with the flag true, is expected to give -990002.
		assertEquals(-990001, new SGDataJson().init("not json").getCode());
		assertEquals(-990002, new SGDataJson().init("{\"status\":1000}", true).getCode());
		SGDataJson ok = new SGDataJson().init("{\"status\":1000,\"info\":{\"a\":\"x\",\"r\":2.5}}");
		assertTrue(ok.isOK());
		assertEquals("x", ok.getString("a"));
		assertEquals("dflt", ok.getString("missing", "dflt"));
		// getDouble is expected to read 2.5 from info rather than the default 1; a delta of 0
		// requires an exact match.
		assertEquals(2.5, ok.getDouble("r", 1d), 0);

		assertEquals(-990001, new SGFrameDataJson().init("<html>", true).getCode());
		// Frame replies carry their code in errno and their message in errmsg, while account
		// replies like the ones above carry it in status.
		SGFrameDataJson frame = new SGFrameDataJson().init("{\"errno\":1001,\"errmsg\":\"sign error\"}", true);
		assertEquals(1001, frame.getCode());
		assertEquals("sign error", frame.getMsg());
		// This frame reply has no data object, so getString is expected to fall back to the
		// default.
		assertEquals("dflt", frame.getString("platform", "dflt"));
	}

	@Test
	public void userUpdateValidityAndLogin() {
		SGUser user = new SGUser();
		user.setThirdPartyName("qq");
		// amount and is_trial arrive as strings, and getBlance and getIsTrial are expected to turn
		// them into 3.5f and true.
		user.update(new SGDataJson().init("{\"status\":1000,\"info\":{\"uid\":\"42\",\"username\":\"hero\","
				+ "\"me_sso\":\"tok\",\"amount\":\"3.5\",\"is_trial\":\"1\"}}"));
		assertEquals("42", user.getUid());
		assertEquals("tok", user.getToken());
		assertEquals(3.5f, user.getBlance(), 0);
		assertTrue(user.getIsTrial());
		assertFalse(user.isThirdParty());
		assertTrue(user.isValid());

		// A failed reply given with false is expected to keep the uid from the earlier update;
		// couldLogin becomes true only after a password is set.
		user.update(new SGDataJson().init("{\"status\":100204}"), false);
		assertEquals("42", user.getUid());
		assertFalse(user.couldLogin());
		user.setPass("pw");
		assertTrue(user.couldLogin());

		user.setName("");
		assertFalse(user.isValid());
		// The same failed reply given with true is expected to clear the uid to an empty string.
		user.update(new SGDataJson().init("{\"status\":100204}"), true);
		assertEquals("", user.getUid());
	}

	@Test
	public void moneyConvertsFenAndYuanAndDividesByTheRules() {
		// 12.34 yuan should be 1234 fen; compareTo is used because BigDecimal.equals also compares
		// scale, so 1234 and 1234.00 would not be equal.
		SGMoneyUtils money = SGMoneyUtils.createFromRMBYuan(new BigDecimal("12.34"));
		assertEquals(0, new BigDecimal(1234).compareTo(money.valueOfRMBFen()));
		assertEquals("12.34", money.valueOfRMBYuanAsFloatString());
		// 1234 fen divided by 100 fen is expected to compare equal to 12, not 12.34.
		assertEquals(0, new BigDecimal(12).compareTo(money.divide(SGMoneyUtils.createFromRMBFen(new BigDecimal(100)))));
		// Dividing by a plain BigDecimal of 3 is expected to throw ArithmeticException.
		assertThrows(ArithmeticException.class, () -> money.divide(new BigDecimal(3)));
	}

	@Test
	public void resourceIdsAreFoundByNameAndAMissingOneIsZero() {
		// Reports the package as android, so the lookup by name resolves against the framework's
		// resources, where a string named ok exists.
		ContextWrapper framework = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public String getPackageName() {
				return "android";
			}
		};
		assertEquals(android.R.string.ok, SGResourceUtil.getString(framework, "ok"));
		// A name with no resource is expected to give 0, which is never a valid resource id,
		// rather than throw.
		assertEquals(0, SGResourceUtil.getString(framework, "no_such_string"));
	}

	@Test
	public void debugLogIsWrittenWhenDebugIsOnAndStorageIsMounted() throws Exception {
		// The log is expected to be written only while external storage reports as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Constructor<SGWriteLogService> make = SGWriteLogService.class.getDeclaredConstructor();
		// setAccessible lets the test call the constructor even if it is not public.
		make.setAccessible(true);
		SGWriteLogService service = make.newInstance();
		File file = new File(Environment.getExternalStorageDirectory(), "sdk_debug_log.txt");

		SGVar.enableDebug = true;
		service.writeLog("line one");
		// Polls up to 5 s for a non-empty file, which allows the write to happen off this thread.
		long deadline = System.currentTimeMillis() + 5000;
		while (file.length() == 0 && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		// Debug is switched off again before the assertion, so a failed assertion still leaves it
		// off for later tests.
		SGVar.enableDebug = false;

		assertEquals("line one\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}

	@Test
	public void dataCenterKeepsEachLoggedEventAsARow() {
		Application app = RuntimeEnvironment.getApplication();
		SGDataCenter center = SGDataCenter.getInstance();
		center.init(app, 50, 10000);
		center.logActive();
		center.logRoleUpgrade("r1", "hero");
		center.errLog("uidIsNull");

		// Opens the same database file directly, so the rows are read back without going through
		// SGDataCenter.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("sg_data_center.db").getPath(), null, 0);
		try (Cursor c = db.rawQuery("SELECT info FROM dc_log ORDER BY id", null)) {
			// Each of the three log calls is expected to add one row, ordered by id in call order,
			// so position 1 is the role upgrade and position 2 is the error.
			assertEquals(3, c.getCount());
			c.moveToPosition(1);
			assertTrue(c.getString(0), c.getString(0).contains("\"func\":\"roleUpgrade\""));
			assertTrue(c.getString(0), c.getString(0).contains("\"roleId\":\"r1\""));
			c.moveToPosition(2);
			assertTrue(c.getString(0), c.getString(0).contains("\"err\":\"uidIsNull\""));
		}
	}
}
