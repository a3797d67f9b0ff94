/*
 * Exercises SGCore's calls for accounts, servers, invites, pay, auth codes, orders and logging,
 * against a PlatformServer that each test starts and routes HTTP through. Every call goes through
 * call, which passes an Answer as the callback and waits until its result arrives, so each
 * assertion sees both the answer and the SGVar state the call left behind. start resets the
 * product, location and user before init, and stop clears the proxy host and stops the server.
 * This keeps the shared SGCore singleton from carrying one test's state into the next.
 */
package com.bririrex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.bririrex.platform.PlatformServer;
import com.bririrex.sdk.utils.SGUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SGCore's accounts API as a caller uses it, against the stand-in platform server. */
@RunWith(RobolectricTestRunner.class)
public class CoreAccountsTest {

	private static final class Answer extends SGCommonResult {
		/**
		 * Volatile because a request thread writes it while the test thread polls it. It is
		 * written after bundle, so a non-null result means the bundle is visible too.
		 */
		volatile SGResult result;
		Bundle bundle;

		@Override
		public void onComplete(SGResult sgResult, Bundle output) {
			bundle = output;
			result = sgResult;
		}
	}

	private PlatformServer server;
	private final SGCore core = SGCore.instance();
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void start() throws Exception {
		server = new PlatformServer(null, "sign-key", null);
		server.useAsProxy();
		SGVar.productId = "game1";
		SGVar.location = "dev";
		// Without this, the shared user would keep the previous test's login.
		SGVar.meUser.logout();
		core.init(context, null);
	}

	@After
	public void stop() {
		// Removes the proxy host so later requests do not go to a server that has stopped.
		System.clearProperty("http.proxyHost");
		server.stop();
	}

	private Answer call(Consumer<SGCommonResult> job) {
		Answer answer = new Answer();
		job.accept(answer);
		TestSupport.await(() -> answer.result != null);
		return answer;
	}

	private int code(Consumer<SGCommonResult> job) {
		return call(job).result.getCode();
	}

	@Test
	public void registAndLoginUpdateTheUserAndAnswerTheirErrors() {
		// Each code call is one round trip. A fresh name answers 1000, and registering the same
		// name again answers 100202, even with another password.
		assertEquals(1000, code(cb -> core.regist("alice", "pw1", cb)));
		assertEquals("alice", SGVar.meUser.getName());
		assertEquals(100202, code(cb -> core.regist("alice", "pw2", cb)));
		assertEquals(1000, code(cb -> core.mobileRegist("13800000000", "pw3", cb)));
		assertEquals("13800000000", SGVar.meUser.getMobile());

		assertEquals(1000, code(cb -> core.login("alice", "pw1", cb)));
		assertEquals("alice", SGVar.meUser.getName());
		// Login sets the user's token to the account's token on the server.
		assertEquals(server.account("alice").token, SGVar.meUser.getToken());
		// An unknown name answers 100203 and a wrong password 100204; the check that follows shows
		// neither failure changes the logged-in user.
		assertEquals(100203, code(cb -> core.login("nobody", "pw1", cb)));
		assertEquals(100204, code(cb -> core.login("alice", "wrong", cb)));
		assertEquals("alice", SGVar.meUser.getName());
	}

	@Test
	public void autoRegistLoginRegistersAnUnknownUserAndReturnsThePassword() {
		assertEquals(1000, code(cb -> core.autoRegistLogin("dave", "pw", cb)));
		// The server stores the MD5 of the password, not the text.
		assertEquals(SGUtils.md5("pw"), server.account("dave").password);

		// For a name that already exists, the same call logs in and returns the hashed password in
		// the bundle.
		Answer again = call(cb -> core.autoRegistLogin("dave", "pw", cb));
		assertEquals(1000, again.result.getCode());
		assertEquals(SGUtils.md5("pw"), again.bundle.getString("password"));
	}

	@Test
	public void trialFastSignAndBindMakeAccounts() {
		assertEquals(1000, code(cb -> core.trialAccount(context, cb)));
		// A trial account marks the user as trial; binding a name and password below clears that
		// mark.
		assertTrue(SGVar.meUser.getIsTrial());

		assertEquals(1000, code(cb -> core.bind(context, "erin", "pw", cb)));
		assertEquals("erin", SGVar.meUser.getName());
		assertFalse(SGVar.meUser.getIsTrial());

		// fastSign picks the user name itself and returns it in the bundle, which is how the test
		// finds the account.
		Answer fast = call(cb -> core.fastSign(context, "fastpw", cb));
		assertEquals(SGUtils.md5("fastpw"), server.account(fast.bundle.getString("username")).password);
	}

	@Test
	public void initServerReadsTheServerAndItsDefaults() {
		// Only server "1" exists. The coin name and money ratio asserted below come out as 游戏币 and
		// 1.0, while the gift ratio reads 0.5.
		server.servers.put("1", new PlatformServer.Server("Server One", "", 0, 0.5));

		assertEquals(1000, code(cb -> core.initServer(context, "1", cb)));
		assertTrue(SGVar.serverHasInit);
		assertEquals("Server One", SGVar.serverName);
		assertEquals("游戏币", SGVar.coinName);
		assertEquals(1.0, core.getMoneyToCoinRetio(), 0);
		assertEquals(0.5, core.getGiftCoinRetio(), 0);

		// An unknown server answers 110101 and clears the serverHasInit flag set by the call
		// above.
		assertEquals(110101, code(cb -> core.initServer(context, "2", cb)));
		assertFalse(SGVar.serverHasInit);
	}

	@Test
	public void checkSignLogsInAThirdPartyAccount() {
		Answer answer = call(cb -> core.checkSign("qq", "channel-sign", "qq", cb));

		assertEquals(1000, answer.result.getCode());
		// The returned oauthId equals the user's openId, and the user's name becomes that id
		// followed by "@" and the channel.
		String oauthId = SGVar.meUser.getOpenId();
		assertEquals(oauthId, answer.bundle.getString("oauthId"));
		assertEquals(oauthId + "@qq", SGVar.meUser.getName());
		assertTrue(SGVar.meUser.isThirdParty());
	}

	@Test
	public void invitesComeBackAndAreFilteredByChannel() throws Exception {
		code(cb -> core.regist("frank", "pw", cb));
		ArrayList<String> qq = new ArrayList<>(List.of("q1", "q2"));
		// Two invites on one channel and one on another give three inviters in all; filtering by
		// the second channel leaves only w1.
		assertEquals(1000, code(cb -> core.inivteFriend("qq", qq, cb)));
		assertEquals(1000, code(cb -> core.inivteFriend("wx", new ArrayList<>(List.of("w1")), cb)));
		assertEquals(1000, code(cb -> core.otherBind("wx", new Bundle(), cb)));

		Answer all = call(cb -> core.getInviter(cb));
		assertEquals(3, new JSONArray(all.bundle.getString("friend_inviters")).length());
		Answer wx = call(cb -> core.getInviterByChannelId("wx", cb));
		JSONArray inviters = new JSONArray(wx.bundle.getString("friend_inviters"));
		assertEquals(1, inviters.length());
		assertEquals("w1", inviters.getJSONObject(0).getString("channelUid"));
	}

	@Test
	public void payTakesFromTheBalanceOrAnswersShortWithTheAmount() {
		code(cb -> core.regist("gina", "pw", cb));
		// Sets the balance directly on the server side.
		server.account("gina").amount = 100;

		// Paying 30 out of 100 leaves 70, returned as the text "70.0". Paying 100 then answers
		// 130101 and leaves the balance unchanged, which userInfo confirms.
		Answer paid = call(cb -> core.pay(context, "30", "", cb));
		assertEquals(1000, paid.result.getCode());
		assertEquals("70.0", paid.bundle.getString("amount"));
		Answer shortOf = call(cb -> core.pay(context, "100", "", cb));
		assertEquals(130101, shortOf.result.getCode());
		assertEquals("70.0", shortOf.bundle.getString("amount"));
		assertEquals("70.0", call(cb -> core.userInfo(cb)).bundle.getString("amount"));
	}

	@Test
	public void authCodesBindThePhoneAndResetThePassword() {
		code(cb -> core.regist("hank", "old", cb));
		String mobile = "13900000000";
		assertEquals(1000, code(cb -> core.sendAuthCode(context, mobile, 1, cb)));
		// The server keeps the code it sent for each mobile, so the test can read it back.
		String authCode = server.authCodes.get(mobile);

		// A wrong code such as "0" answers 140101.
		assertEquals(140101, code(cb -> core.verVerCode(context, mobile, "0", 1, cb)));
		assertEquals(1000, code(cb -> core.verVerCode(context, mobile, authCode, 1, cb)));
		// Binding the phone also sets the password to "guest", stored as its MD5.
		assertEquals(1000, code(cb -> core.bindPhoneGuest(context, mobile, Integer.parseInt(authCode), "guest", cb)));
		assertEquals(mobile, server.account("hank").mobile);
		assertEquals(SGUtils.md5("guest"), server.account("hank").password);

		// reSetPwd checks the current password. The bind replaced "old", so only "guest" is
		// accepted.
		assertEquals(100204, code(cb -> core.reSetPwd(context, "old", "new", cb)));
		assertEquals(1000, code(cb -> core.reSetPwd(context, "guest", "new", cb)));
		// The forgotten-password reset takes the mobile and the same auth code; the login that
		// follows proves the new password works.
		assertEquals(1000, code(cb -> core.forgetResetPwd(context, mobile, authCode, "newest", cb)));
		assertEquals(1000, code(cb -> core.login("hank", "newest", cb)));
	}

	@Test
	public void ordersAnswerTheirStatusAndRechargeDeletesTheOrder() {
		// Order SG7 exists with status "0"; SG8 does not, so asking about it answers 120101.
		server.orders.put("SG7", "0");

		Answer info = call(cb -> core.askOrderInfo("SG7", cb));
		assertEquals("0", info.bundle.getString("status"));
		assertEquals(120101, code(cb -> core.askOrderInfo("SG8", cb)));
		assertTrue(call(cb -> core.rechargeSubmit("paypal", "SG7", new Bundle(), cb)).bundle.getBoolean("deleteOrder"));
	}

	@Test
	public void activeAndCancelOrderLogsAreSentAgainAfterAFailedAnswer() {
		server.orders.put("SG9", "0");
		// Port 1 makes every request through the proxy fail, so the first sends of both logs fail.
		System.setProperty("http.proxyPort", "1");

		core.logActive(context);
		core.logCancelOrder("SG9");
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// Restores the proxy so that later sends reach the server.
		server.useAsProxy();

		// Exactly one logActive hit shows that the failed first attempt never reached the server
		// and only the retry arrived.
		TestSupport.await(() -> server.hits("/log/logActive") == 1 && "-1".equals(server.orders.get("SG9")));
	}
}
