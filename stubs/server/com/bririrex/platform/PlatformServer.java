// Stand-in for the SDK platform server (a game's server, which cannot be had here): a plain
// JDK HttpServer on 127.0.0.1 that answers each path the SDK posts to from what was posted.
// Accounts, orders, invites and auth codes are kept in memory. Frame paths answer
// {"errno":1000,"errmsg":"","data":{...}}, account paths {"status":1000,"message":"","lang":"","info":{...}}.
// useAsProxy() points the JVM's http.proxyHost/http.proxyPort at it, so the SDK's own addresses reach it.
package com.bririrex.platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformServer {

	public static class Account {
		public String uid, username, mobile = "", password, token;
		public double amount;
		public int isTrial;
	}

	public static class Server {
		final String name, coinName;
		final double moneyToCoin, giftCoin;

		public Server(String name, String coinName, double moneyToCoin, double giftCoin) {
			this.name = name;
			this.coinName = coinName;
			this.moneyToCoin = moneyToCoin;
			this.giftCoin = giftCoin;
		}
	}

	private final HttpServer http;
	private final String latestVersion;
	private final String signKey;
	private final String switchPayPlatform;
	private final AtomicInteger ids = new AtomicInteger(1000);
	private final Random random = new Random();

	public final Map<String, Account> accounts = new ConcurrentHashMap<>();
	public final Map<String, Server> servers = new ConcurrentHashMap<>();
	public final Map<String, String> authCodes = new ConcurrentHashMap<>();
	public final Map<String, String> orders = new ConcurrentHashMap<>();
	public final List<JSONObject> invites = new ArrayList<>();
	public final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
	public final AtomicInteger loggedRecords = new AtomicInteger();
	/** true: the APK is sent chunked, with no length */
	public volatile boolean chunkedApk;

	/**
	 * @param latestVersion     the game version that getVersion offers; null: never an update
	 * @param signKey           the product's sign key that frame requests are signed with
	 * @param switchPayPlatform the platform whose pay switchOrNot switches ("1001"); null: none
	 */
	public PlatformServer(String latestVersion, String signKey, String switchPayPlatform) throws IOException {
		this.latestVersion = latestVersion;
		this.signKey = signKey;
		this.switchPayPlatform = switchPayPlatform;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
	}

	public void stop() {
		http.stop(0);
	}

	public int hits(String path) {
		AtomicInteger n = hits.get(path);
		return n == null ? 0 : n.get();
	}

	public Account account(String username) {
		for (Account a : accounts.values()) {
			if (username.equals(a.username) || username.equals(a.mobile)) {
				return a;
			}
		}
		return null;
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		hits.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
		byte[] reply;
		if (path.endsWith(".apk")) {
			reply = new byte[] { 'P', 'K', 3, 4, 0, 0, 0, 0 };
		} else {
			Map<String, String> f = fields(readAll(ex.getRequestBody()),
					ex.getRequestHeaders().getFirst("Content-Type"));
			String host = ex.getRequestURI().getHost() != null ? ex.getRequestURI().getHost()
					: ex.getRequestHeaders().getFirst("Host");
			try {
				reply = answer(path, f, host).toString().getBytes(StandardCharsets.UTF_8);
			} catch (JSONException e) {
				reply = "{\"errno\":1002,\"errmsg\":\"bad data\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
			}
		}
		ex.sendResponseHeaders(200, chunkedApk && path.endsWith(".apk") ? 0 : reply.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(reply);
		}
	}

	private JSONObject answer(String path, Map<String, String> f, String host) throws JSONException {
		switch (path) {
		case "/api/getVersion": {
			JSONObject d = signedData(f);
			if (d == null) return frame(1001, "sign error", null);
			String posted = d.optString("versionCode");
			boolean update = latestVersion != null && !latestVersion.equals(posted);
			return frame(1000, "", new JSONObject().put("toUpdate", update)
					.put("versionCode", update ? latestVersion : posted)
					.put("downloadUrl", "http://" + host + "/download/game-" + latestVersion + ".apk"));
		}
		case "/api/platformKey": {
			JSONObject d = signedData(f);
			if (d == null) return frame(1001, "sign error", null);
			return frame(1000, "", new JSONObject().put("platform", d.optString("platform")));
		}
		case "/Getorder/getOrder":
		case "/Getorder/getOrderDemo": {
			String expected = md5(f.get("platform") + f.get("game") + f.get("zone") + f.get("amount")
					+ f.get("uid") + f.get("channelParam") + f.get("time") + signKey);
			if (!expected.equals(f.get("sign"))) return frame(1001, "sign error", null);
			String orderId = "SG" + ids.incrementAndGet();
			orders.put(orderId, "0");
			return frame(1000, "", new JSONObject().put("orderid", orderId)
					.put("channelRet", new JSONObject().put("scale", 10).toString()));
		}
		case "/Mpay/switchOrNot": {
			JSONObject d = signedData(f);
			if (d == null) return frame(1001, "sign error", null);
			boolean sw = d.optString("platform").equals(switchPayPlatform);
			return frame(1000, "", new JSONObject().put("isOk", sw ? "1001" : "1000"));
		}
		case "/log/log": {
			JSONArray records = new JSONArray(f.get("data"));
			if (!md5(f.get("data") + signKey).equals(f.get("sign"))) return frame(1001, "sign error", null);
			loggedRecords.addAndGet(records.length());
			return frame(1000, "", new JSONObject().put("count", records.length()));
		}
		default:
			return account(path, f);
		}
	}

	private JSONObject account(String path, Map<String, String> f) throws JSONException {
		Account me = byToken(f.get("me_sso"));
		switch (path) {
		case "/user/login": {
			Account a = account(f.getOrDefault("username", ""));
			if (a == null) return status(100203, "user not exists", null);
			if (!a.password.equals(f.get("password"))) return status(100204, "wrong password", null);
			return status(1000, "", info(a));
		}
		case "/user/regist": {
			String name = f.getOrDefault("username", ""), mobile = f.getOrDefault("mobile", "");
			String key = name.isEmpty() ? mobile : name;
			if (key.isEmpty()) return status(100201, "username or mobile needed", null);
			if (account(key) != null) return status(100202, "already registered", null);
			return status(1000, "", info(newAccount(name, mobile, f.get("password"), 0)));
		}
		case "/user/try": {
			Account a = newAccount("trial" + ids.incrementAndGet(), "", md5(String.valueOf(random.nextLong())), 1);
			return status(1000, "", new JSONObject().put("username", a.username).put("password", a.password));
		}
		case "/user/fastSign": {
			Account a = newAccount("sg" + ids.incrementAndGet(), "", f.get("password"), 0);
			return status(1000, "", new JSONObject().put("username", a.username));
		}
		case "/user/bind": {
			if (me == null) return status(100301, "invalid token", null);
			if (account(f.get("username")) != null) return status(100202, "already registered", null);
			me.username = f.get("username");
			me.password = f.get("password");
			me.isTrial = 0;
			return status(1000, "", info(me));
		}
		case "/server/initServer": {
			Server s = servers.get(f.get("serverId"));
			if (s == null) return status(110101, "unknown server", null);
			return status(1000, "", new JSONObject().put("productName", f.get("productId"))
					.put("serverName", s.name).put("coinName", s.coinName)
					.put("moneyToCoinRetio", s.moneyToCoin).put("giftCoinRetio", s.giftCoin));
		}
		case "/oauth/oauthToken": {
			String oauthId = md5(f.get("channelId") + f.get("channelParam")).substring(0, 16);
			return status(1000, "", new JSONObject().put("oauthId", oauthId)
					.put("oauthName", f.get("channelId") + "_" + oauthId.substring(0, 6)));
		}
		case "/log/logActive":
			return status(1000, "", new JSONObject());
		case "/order/cancelOrder":
			if (orders.replace(f.getOrDefault("orderId", ""), "-1") == null) return status(120101, "unknown order", null);
			return status(1000, "", new JSONObject());
		case "/user/otherBind":
			if (me == null) return status(100301, "invalid token", null);
			return status(1000, "", new JSONObject().put("channelId", f.get("channelId")));
		case "/friend/inviteFriend": {
			if (me == null) return status(100301, "invalid token", null);
			for (int i = 0; f.containsKey("invitedChannelUids[" + i + "]"); i++) {
				synchronized (invites) {
					invites.add(new JSONObject().put("uid", me.uid).put("channelId", f.get("channelId"))
							.put("channelUid", f.get("invitedChannelUids[" + i + "]")));
				}
			}
			return status(1000, "", new JSONObject());
		}
		case "/friend/getInviter": {
			if (me == null) return status(100301, "invalid token", null);
			synchronized (invites) {
				return status(1000, "", new JSONObject().put("userInvites", new JSONArray(invites)));
			}
		}
		case "/pay/recharge":
			return status(1000, "", new JSONObject().put("deleteOrder", "1"));
		case "/pay/pay": {
			if (me == null) return status(100301, "invalid token", null);
			double amount = Double.parseDouble(f.getOrDefault("amount", "0"));
			if (me.amount < amount) return status(130101, "balance short", new JSONObject().put("amount", String.valueOf(me.amount)));
			me.amount -= amount;
			return status(1000, "", new JSONObject().put("amount", String.valueOf(me.amount)));
		}
		case "/mobile/sendAuthCode": {
			String code = String.valueOf(100000 + random.nextInt(900000));
			authCodes.put(f.getOrDefault("mobile", ""), code);
			return status(1000, "", new JSONObject());
		}
		case "/mobile/checkAuthCode":
			if (!codeMatches(f)) return status(140101, "wrong auth code", null);
			return status(1000, "", new JSONObject());
		case "/mobile/mobileBind": {
			if (me == null) return status(100301, "invalid token", null);
			if (!codeMatches(f)) return status(140101, "wrong auth code", null);
			me.mobile = f.get("mobile");
			if (f.containsKey("password")) me.password = f.get("password");
			return status(1000, "", info(me));
		}
		case "/user/resetpwdbyCode": {
			Account a = account(f.getOrDefault("mobile", ""));
			if (a == null || !codeMatches(f)) return status(140101, "wrong auth code", null);
			a.password = f.get("newPassword");
			return status(1000, "", new JSONObject());
		}
		case "/user/resetPwdByOld":
			if (me == null) return status(100301, "invalid token", null);
			if (!me.password.equals(f.get("password"))) return status(100204, "wrong password", null);
			me.password = f.get("newPassword");
			return status(1000, "", new JSONObject());
		case "/order/orderInfo": {
			String st = orders.get(f.getOrDefault("orderId", ""));
			if (st == null) return status(120101, "unknown order", null);
			return status(1000, "", new JSONObject().put("status", st)
					.put("errorMessage", "-1".equals(st) ? "cancelled" : ""));
		}
		case "/user/userInfo":
			if (me == null) return status(100301, "invalid token", null);
			return status(1000, "", new JSONObject().put("amount", String.valueOf(me.amount)));
		default:
			return status(404, "no such path " + path, null);
		}
	}

	private boolean codeMatches(Map<String, String> f) {
		String code = authCodes.get(f.getOrDefault("mobile", ""));
		return code != null && code.equals(f.get("authCode"));
	}

	private Account byToken(String token) {
		for (Account a : accounts.values()) {
			if (a.token.equals(token)) return a;
		}
		return null;
	}

	private Account newAccount(String username, String mobile, String password, int isTrial) {
		Account a = new Account();
		a.uid = String.valueOf(ids.incrementAndGet());
		a.username = username;
		a.mobile = mobile;
		a.password = password;
		a.isTrial = isTrial;
		a.token = md5(a.uid + random.nextLong());
		accounts.put(a.uid, a);
		return a;
	}

	private static JSONObject info(Account a) throws JSONException {
		return new JSONObject().put("uid", a.uid).put("username", a.username).put("mobile", a.mobile)
				.put("me_sso", a.token).put("amount", String.valueOf(a.amount)).put("is_trial", String.valueOf(a.isTrial));
	}

	// the frame request's data JSON, or null when its sign is not md5(data + signKey)
	private JSONObject signedData(Map<String, String> f) throws JSONException {
		String data = f.getOrDefault("data", "");
		return md5(data + signKey).equals(f.get("sign")) ? new JSONObject(data) : null;
	}

	private static JSONObject frame(int errno, String errmsg, JSONObject data) throws JSONException {
		return new JSONObject().put("errno", errno).put("errmsg", errmsg).put("data", data == null ? new JSONObject() : data);
	}

	private static JSONObject status(int status, String message, JSONObject info) throws JSONException {
		// an error's info repeats its status and message, as the SDK's own SGResult.jsonFormat does
		return new JSONObject().put("status", status).put("message", message).put("lang", message).put("info",
				info != null ? info : new JSONObject().put("status", status).put("message", message));
	}

	// the fields of SGHttpClient's multipart body
	static Map<String, String> fields(String body, String contentType) {
		Map<String, String> f = new HashMap<>();
		if (contentType == null || !contentType.contains("boundary=")) return f;
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
		String marker = "name=\"";
		for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
			int n = part.indexOf(marker);
			int v = part.indexOf("\r\n\r\n");
			if (n < 0 || v < 0) continue;
			String name = part.substring(n + marker.length(), part.indexOf('"', n + marker.length()));
			String value = part.substring(v + 4);
			f.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
		}
		return f;
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toString(StandardCharsets.UTF_8);
	}

	public static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
