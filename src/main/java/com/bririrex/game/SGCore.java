/*
 * Singleton that turns account, login, server, invite, payment and verification-code calls into
 * asynchronous form posts. Each request fills an Android Bundle from its arguments and from shared
 * state in SGVar: product id, user token, server id and ad channel. Many add device fields through
 * fillCommonParams, and some add an upper-case MD5 signature. The Bundle is posted to an SGConfig
 * URL with a delegate that handles the reply for the caller's SGCommonResult. init must succeed
 * first, since it stores the Context that fillCommonParams reads; login and register replies go to
 * delegates from updateUserEntityDelegate, and updateUserEntity copies reply data into
 * SGVar.meUser, whose token later requests send.
 */
package com.bririrex.game;

import android.content.Context;
import android.os.Bundle;

import com.bririrex.game.config.SGConfig;
import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGUser;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.net.SGHttpClient;
import com.bririrex.sdk.storage.SGDataCenter;
import com.bririrex.sdk.utils.SGDeviceUtils;
import com.bririrex.sdk.utils.SGJson;
import com.bririrex.sdk.utils.SGUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class SGCore {

	/**
	 * Set only by init; fillCommonParams reads it for device id, MAC address, game version and
	 * Wi-Fi SSID, so every request built with that helper depends on init having run.
	 */
	private Context mContext;

	private static SGCore instance = null;

	HashMap dataMap = new HashMap<>();

	private SGCore() {
	}

	/**
	 * Created lazily on the first call and reused afterwards, so all callers share mContext and
	 * payExt.
	 */
	public static SGCore instance() {
		if (null == instance)
			instance = new SGCore();

		return instance;
	}

	public Context getmContext() {
		return mContext;
	}

	public double getMoneyToCoinRetio() {
		return moneyToCoinRetio;
	}

	public double getGiftCoinRetio() {
		return giftCoinRetio;
	}

	/**
	 * Extra payment data kept for callers through the getter and setter; pay takes its own payExt
	 * argument and does not read this field.
	 */
	private String payExt = "";

	public String getPayExt() {
		return payExt;
	}

	public void setPayExt(String ext) {
		this.payExt = ext;
	}

	/**
	 * Defaults of 1.0 and 0.0; no method in this class changes them, so the getters return these
	 * unless other code in the package writes the package-private fields.
	 */
	double moneyToCoinRetio = 1.0;
	double giftCoinRetio = 0.0;

	/**
	 * @param context
	 *            存储数据需要上下文
	 * 
	 * @see 初始化SANDGLASS平台
	 * 
	 */
	public boolean init(Context context, SGCommonResult commonResult) {

		SGLog.i("#### BRIRIREX SDK Version:", "V1.5.0 @2015-06-15 by builder");

		// The context is stored before it is checked, so a null argument still replaces any
		// earlier value.
		this.mContext = context;
		if (mContext == null) {
			SGLog.i("SGCore", "Context should not be null.");
			if (commonResult != null)
				commonResult.onComplete(new SGResult(SGConst.CODE_SDK_NOT_INIT), new Bundle());
			return false;
		}

		// productId must already be set in SGVar; without it init reports CODE_SDK_NOT_INIT and
		// returns false before touching storage.
		if (SGUtils.isNullOrEmpty(SGVar.productId)) {
			SGLog.i("SGCore", "productId should not be null.");
			if (commonResult != null)
				commonResult.onComplete(new SGResult(SGConst.CODE_SDK_NOT_INIT), new Bundle());
			return false;
		}

		// A false return from updateProductLocation also aborts; this branch calls onComplete
		// without a Bundle, unlike the two checks above.
		if (!SGConfig.instance().updateProductLocation(SGVar.location)) {
			if (commonResult != null)
				commonResult.onComplete(new SGResult(SGConst.CODE_SDK_NOT_INIT));
			return false;
		}

		// Static info, the data center and platformHasInit are set only after all three checks
		// pass, so a failed init leaves them untouched.
		SGUtils.initStaticInfo(context);

		SGDataCenter.getInstance().init(context, 50, 10 * 1000);
		SGDataCenter.getInstance().logActive();

		SGVar.platformHasInit = true;
		return true;

	}

	/**
	 * Adds the shared product and device fields used by activation logging, login, registration,
	 * trial, fast sign and server init. The timestamp is written here, so callers that sign with
	 * args.getString("timestamp") must call this first or they would sign over null.
	 */
	private void fillCommonParams(Bundle args) {
		args.putString("timestamp", SGUtils.timestamp());
		args.putString("adChannelId", SGVar.advertiseId);
		args.putString("productId", SGVar.productId);
		args.putString("ip", SGDeviceUtils.getIPAddress(true));
		// 获取设备号
		args.putString("deviceId", SGDeviceUtils.getOpenUDID(mContext));
		// 设备类型
		args.putString("deviceType", "1");
		args.putString("deviceModel", SGDeviceUtils.getDeviceModel());
		// 获取Mac地址
		args.putString("macAdress", SGDeviceUtils.getMACAddress(mContext));
		args.putString("osVersion", SGDeviceUtils.getDeviceVersion());
		args.putString("sdkVersion", SGConst.SDK_VERSIOND);
		args.putString("gameVersion", SGUtils.getGameVersion(mContext));
		args.putString("bundleId", SGUtils.getGamePkgName());
		args.putString("wifiSsid", SGDeviceUtils.getWifiSSID(mContext));
	}

	/**
	 * 上传激活日志
	 */
	public void logActive(final Context context) {
		// Sends only the common fields; ActiveLogRetryDelegate receives this instance and the
		// context.
		Bundle args = new Bundle();
		fillCommonParams(args);
		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.logActiveURL, args,
				new ActiveLogRetryDelegate(this, context));
	}

	/**
	 * Uses the current user's token under the kx_token key rather than me_sso, with an empty JSON
	 * object as extendInfo.
	 */
	public void logCancelOrder(final String orderId) {

		Bundle args = new Bundle();
		args.putString("kx_token", SGVar.meUser.getToken());
		args.putString("orderId", orderId);
		args.putString("extendInfo", "{}");
		SGUtils.addVerisonInfo(args);

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.cancelOrderURL, args, new CancelOrderRetryDelegate(this, orderId));
	}

	public void updateUserEntity(SGDataJson sgDataJson) {
		SGVar.meUser.update(sgDataJson);
	}

	public SGHttpRequestDelegate updateUserEntityDelegate(final SGCommonResult commonResult) {

		return new UpdateUserEntityCallback(this, commonResult);

	}

	/**
	 * 登录接口
	 * 
	 * @param username
	 *            : 用户名
	 * @param password
	 *            : 用户密码
	 * @param commonResult
	 *            : 回调接口
	 */
	public void login(final String username, String password, final SGCommonResult commonResult) {

		// The password is MD5-hashed here, so loginWithPasswordEncrypted expects an already hashed
		// value and must not be given plain text.
		String digest = SGUtils.md5(password);
		loginWithPasswordEncrypted(username, digest, commonResult);

	}

	public void loginWithPasswordEncrypted(final String username, final String password,
			final SGCommonResult commonResult) {

		Bundle params = new Bundle();
		params.putString("username", username);
		params.putString("password", password);

		fillCommonParams(params);

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.loginURL, params, updateUserEntityDelegate(commonResult));

	}

	/**
	 * @param username
	 *            : 账号
	 * @param password
	 *            : 密码
	 * @param commonResult
	 *            : 回调接口
	 */
	public void regist(final String username, final String password, final SGCommonResult commonResult) {
		// An empty mobile makes registWithPasswordEncrypted sign with the username.
		registWithPasswordEncrypted(username, "", SGUtils.md5(password), commonResult);
	}

	/**
	 * 包含手机号码的注册接口，根据传入的用户名区别手机注册或者用户名注册
	 * 
	 * @param username
	 * @param mobile
	 * @param password
	 *            需要提前通过MD5加密
	 * @param commonResult
	 */
	public void registWithPasswordEncrypted(String username, String mobile, String password,
			SGCommonResult commonResult) {

		// This IP is read separately from the one fillCommonParams stores, and only this value
		// goes into the signature.
		String ip = SGDeviceUtils.getIPAddress(true);

		Bundle args = new Bundle();
		args.putString("username", username);
		args.putString("password", password);
		args.putString("email", "");
		args.putString("mobile", mobile);
		args.putString("gender", "");
		fillCommonParams(args);

		// Third-party identity currently held by meUser is sent as a JSON string under
		// userChannel, even for plain username or mobile registration.
		Bundle platParam = new Bundle();
		platParam.putString("oauthId", SGVar.meUser.getOpenId());
		platParam.putString("oauthName", SGVar.meUser.getThirdPartyUserName());
		String platParamStr = SGJson.jsonString(platParam);
		args.putString("userChannel", platParamStr);

		// 根据传入的用户名不同 使用不同的签名
		String signSource = null;
		// A non-empty username selects the username form, otherwise the mobile form: regist("bob",
		// p) signs key + ip + "1" + "bob" + md5(p) + timestamp, while mobileRegist passes "" so
		// the phone number takes the username's place.
		if (!SGUtils.isNullOrEmpty(username))
			signSource = "YOUR_SIGN_KEY" + ip + "1" + username + password
					+ args.getString("timestamp");
		else
			signSource = "YOUR_SIGN_KEY" + ip + "1" + mobile + password
					+ args.getString("timestamp");

		// Upper-casing with Locale.ENGLISH keeps the hex digest the same whatever the device's
		// default locale.
		String sign = SGUtils.md5(signSource).toUpperCase(Locale.ENGLISH);
		args.putString("sign", sign);

		// Version info is added after signing, so it is not covered by the signature.
		SGUtils.addVerisonInfo(args);

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.registURL, args, updateUserEntityDelegate(commonResult));
	}

	/**
	 * @param phoneNumber
	 *            : 手机号码
	 * @param password
	 *            : 密码
	 * @param commonResult
	 *            : 回调接口
	 */
	public void mobileRegist(final String phoneNumber, final String password, final SGCommonResult commonResult) {
		registWithPasswordEncrypted("", phoneNumber, SGUtils.md5(password), commonResult);
	}

	/**
	 * @param context
	 * @param commonResult
	 *            : 回调接口
	 */
	public void trialAccount(final Context context, final SGCommonResult commonResult) {
		Bundle args = new Bundle();

		String udid = SGDeviceUtils.getOpenUDID(context);
		SGLog.i("SGCore", "udid:" + udid);
		String ip = SGDeviceUtils.getIPAddress(true);

		// Guest request with no credentials; the signature covers only ip, "1" and the timestamp
		// written by fillCommonParams, so the order of these two steps matters.
		fillCommonParams(args);
		String sign = SGUtils.md5("YOUR_SIGN_KEY" + ip + "1" + args.getString("timestamp"))
				.toUpperCase(Locale.ENGLISH);
		args.putString("sign", sign);

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.tryURL, args, new AutoRegisterLoginDelegate(this, commonResult));
	}

	// 快速注册并且登录接口
	/**
	 * @param context
	 * @param password
	 *            : 密码
	 * @param commonResult
	 *            : 回调接口
	 */
	public void fastSign(final Context context, final String password, final SGCommonResult commonResult) {

		Bundle args = new Bundle();

		// The password is hashed and sent, but unlike registration it is not part of the
		// signature.
		args.putString("password", SGUtils.md5(password));

		String ip = SGDeviceUtils.getIPAddress(true);

		fillCommonParams(args);
		String sign = SGUtils.md5("YOUR_SIGN_KEY" + ip + "1" + args.getString("timestamp"))
				.toUpperCase(Locale.ENGLISH);
		args.putString("sign", sign);

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.fastSignURL, args, new UsernameDelegate(this, commonResult));
	}

	/**
	 * 绑定
	 * 
	 * @param context
	 * @param username
	 * @param password
	 * @param commonResult
	 */
	public void bind(final Context context, String username, final String password, final SGCommonResult commonResult) {
		// Sends the username, hashed password and current token; the delegate receives the
		// username and the unhashed password.
		Bundle args = new Bundle();

		args.putString("username", username);
		args.putString("password", SGUtils.md5(password));
		args.putString("ip", SGDeviceUtils.getIPAddress(true));
		args.putString("me_sso", SGVar.meUser.getToken());
		SGUtils.addVerisonInfo(args);

		SGHttpClient client = new SGHttpClient();

		client.postAsync(SGConfig.bindURL, args, new LoginAfterCheckDelegate(this, username, password, commonResult));
	}

	/**
	 * 若不存在帐号，则自动注册
	 * 
	 * @param username
	 *            : 用户名
	 * @param password
	 *            : 密码
	 * @param commonResult
	 *            : 回调接口
	 */
	public void autoRegistLoginWithPasswordEncrypted(final String username, final String password,
			final SGCommonResult commonResult) {

		// The login reply goes to a wrapper holding the already hashed password, the username and
		// the caller's callback.
		loginWithPasswordEncrypted(username, password, new RegisterOnMissingAccountResult(this, password, username,
				commonResult));

	}

	public void autoRegistLogin(final String username, final String password, final SGCommonResult commonResult) {

		// Hashes once here, so the hashed entry point must be given only a digest.
		autoRegistLoginWithPasswordEncrypted(username, SGUtils.md5(password), commonResult);

	}

	/**
	 * @param context
	 * 
	 * @param serverId
	 *            : 登陆的区服
	 */
	public void initServer(final Context context, final String serverId, final SGCommonResult commonResult) {
		// The server id is stored globally before the request, so later pay calls send it even if
		// this request fails.
		SGVar.serverId = serverId;
		Bundle args = new Bundle();
		args.putString("serverId", SGVar.serverId);
		args.putString("me_sso", SGVar.meUser.getToken());

		fillCommonParams(args);

		SGHttpClient client = new SGHttpClient();

		client.postAsync(SGConfig.initServerURL, args, new ServerInitDelegate(this, commonResult));
	}

	/**
	 * 第三方登录接口
	 * 
	 * 
	 * @param openId
	 *            : 第三方的OpenId
	 * @param oauthType
	 *            : 第三方的渠道
	 * @param commonResult
	 *            : 回调接口
	 */
	public void thirdPartyLogin(final String openId, final String oauthType, final SGCommonResult commonResult) {

		// Username and password are both openId@oauthType, e.g. openId "123" with oauthType "qq"
		// gives "123@qq" for each; autoRegistLogin then hashes the password copy.
		String username = openId + "@" + oauthType;

		autoRegistLogin(username, username, commonResult);
	}

	public void checkSign(final String channelId, final String sign, final String oauthType,
			final SGCommonResult commonResult) {
		Bundle args = new Bundle();

		args.putString("channelId", channelId);
		args.putString("channelParam", sign);
		args.putString("productId", SGVar.productId);
		// The debug flag is added as an int only when SGVar.enableDebug is true; oauthType is not
		// sent and goes only to the delegate.
		if (SGVar.enableDebug) {
			args.putInt(SGConst.IS_DEBUG, 1);
		}

		SGUtils.addVerisonInfo(args);

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.oauthTokenURL, args, new ThirdPartyLoginDelegate(this, commonResult, oauthType));
	}

	public void getInviterByChannelId(final String channelId, final SGCommonResult commonResult) {
		// An empty channel id returns inviters unfiltered; otherwise the reply passes through
		// FriendInvitersFilter with that channel id before reaching the caller.
		if (SGUtils.isNullOrEmpty(channelId)) {
			getInviter(commonResult);
		} else {
			getInviter(new FriendInvitersFilter(this, commonResult, channelId));
		}
	}

	public void getInviter(final SGCommonResult commonResult) {
		Bundle args = new Bundle();
		args.putString("productId", SGVar.productId);
		args.putString("me_sso", SGVar.meUser.getToken());

		SGHttpClient client = new SGHttpClient();

		client.postAsync(SGConfig.getInviterUrl, args, new FriendInvitersDelegate(this, commonResult));
	}

	public void inivteFriend(String apiName, ArrayList uids, final SGCommonResult commonResult) {
		Bundle args = new Bundle();
		args.putString("channelId", apiName);
		args.putString("productId", SGVar.productId);
		args.putString("me_sso", SGVar.meUser.getToken());
		// Each uid becomes an indexed key, so two uids give invitedChannelUids[0] and
		// invitedChannelUids[1]; a null or empty list sends none. The cast requires every element
		// to be a String.
		if (uids != null && uids.size() > 0) {
			for (int i = 0; i < uids.size(); i++) {
				args.putString("invitedChannelUids[" + i + "]", (String) uids.get(i));
			}
		}

		SGHttpClient client = new SGHttpClient();

		client.postAsync(SGConfig.inviteFriendUrl, args, new ResultForwardDelegate(this, commonResult));
	}

	public void otherBind(String apiName, Bundle params, final SGCommonResult commonResult) {
		Bundle args = new Bundle();
		args.putString("channelId", apiName);
		args.putString("productId", SGVar.productId);
		args.putString("me_sso", SGVar.meUser.getToken());
		// The caller's Bundle is serialized to JSON and sent as one channelParam string.
		args.putString("channelParam", SGJson.jsonString(params));

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.otherBindUrl, args, new ResultOnlyDelegate(this, commonResult));
	}

	public void rechargeSubmit(final String channelId, final String orderId, Bundle params,
			final SGCommonResult commonResult) {
		SGLog.i("PAYPAL ORDERID rechargeSubmit", orderId);
		Bundle args = new Bundle();

		args.putString("channelId", channelId);
		args.putString("orderId", orderId);
		// putAll runs after channelId and orderId are set, so keys of the same name in params
		// replace them.
		args.putAll(params);

		SGUtils.addVerisonInfo(args);
		SGLog.i("SGCore", "rechargeSubmit");
		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.rechargeURL, args, new DeleteOrderDelegate(this, commonResult));
	}

	/**
	 * This and the next two methods return null or 0 without reading any cache, so callers must
	 * handle an absent user and a zero count.
	 */
	public SGUser getLastAnyUserEntity(Context context) {
		return null;
	}

	public SGUser getLastAccountUserEntity(Context context) {
		return null;
	}

	public int getCachedUserEntityCount(Context context) {
		return 0;
	}

	/**
	 * Builds its own device fields instead of using fillCommonParams, passing null as the context,
	 * and sends the OS version under os_version where other requests use osVersion.
	 */
	public void pay(Context context, String amount, String payExt,
			final SGCommonResult commonResult) {
		Bundle args = new Bundle();
		args.putString("me_sso", SGVar.meUser.getToken());
		args.putString("productId", SGVar.productId);
		// Taken from the last initServer call, in this class or in SGFrameCore.
		args.putString("serverId", SGVar.serverId);
		args.putString("amount", amount);
		args.putString("payExt", payExt);

		args.putString("gameVersion", SGUtils.getGameVersion(null));
		args.putString("sdkVersion", SGConst.SDK_VERSIOND);
		args.putString("deviceType", "1");
		args.putString("deviceId", SGDeviceUtils.getOpenUDID(null));
		args.putString("deviceModel", SGUtils.getDeviceModel());
		args.putString("os_version", SGUtils.getOSVersion());
		args.putString("adChannelId", SGVar.advertiseId);

		SGHttpClient client = new SGHttpClient();

		client.postAsync(SGConfig.payUrl, args, new PayAmountDelegate(this, commonResult));

	}

	public void bindPhone(Context context, String phone, int auth,
			final SGCommonResult commonResult) {
		// A null password makes bindPhoneGuest skip the password field.
		this.bindPhoneGuest(context, phone, auth, null, commonResult);
	}

	public void bindPhoneGuest(Context context, String phone, int auth,
			String password, final SGCommonResult commonResult) {
		Bundle args = new Bundle();
		args.putString("me_sso", SGVar.meUser.getToken());
		args.putString("mobile", phone);
		args.putInt("authCode", auth);
		if (!SGUtils.isNullOrEmpty(password)) {
			args.putString("password", SGUtils.md5(password));
		}
		SGHttpClient client = new SGHttpClient();

		client.postAsync(SGConfig.mobileBindUrl, args, new ResultOnlyDelegate(this, commonResult));
	}

	public void sendAuthCode(Context context, String phone, int authType,
			final SGCommonResult commonResult) {
		Bundle args = new Bundle();
		// authType 1 adds the current token; the signature covers the phone, "1" and the timestamp
		// and does not include authType.
		if (1 == authType) {
			args.putString("me_sso", SGVar.meUser.getToken());
		}
		args.putString("mobile", phone);
		String timestamp = SGUtils.timestamp();
		args.putInt("authType", authType);
		args.putString("timestamp", timestamp);
		String sign = SGUtils.md5(
				"YOUR_SIGN_KEY" + phone + "1" + timestamp).toUpperCase(Locale.ENGLISH);
		args.putString("sign", sign);

		args.putString("productId", SGVar.productId);
		args.putString("gameVersion", SGUtils.getGameVersion(null));
		args.putString("sdkVersion", SGConst.SDK_VERSIOND);
		args.putString("deviceType", "1");
		args.putString("deviceId", SGDeviceUtils.getOpenUDID(null));
		args.putString("deviceModel", SGUtils.getDeviceModel());

		SGHttpClient client = new SGHttpClient();

		client.postAsync(SGConfig.sendAuthCodeUrl, args, new ResultOnlyDelegate(this, commonResult));

	}

	public void reSetPwd(Context context, String oldPwd, String pwd,
			final SGCommonResult commonResult) {
		Bundle args = new Bundle();
		args.putString("me_sso", SGVar.meUser.getToken());
		args.putString("password", SGUtils.md5(oldPwd));
		args.putString("newPassword", SGUtils.md5(pwd));

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.resetPwdByOldUrl, args, new ResultOnlyDelegate(this, commonResult));
	}

	public void verVerCode(Context context, String phone, String ver,
			int authType, final SGCommonResult commonResult) {
		Bundle args = new Bundle();
		args.putString("mobile", phone);
		String timestamp = SGUtils.timestamp();
		args.putInt("authType", authType);
		args.putString("timestamp", timestamp);
		// The signature order is phone, code, authType, "1", timestamp: for code "1234" and
		// authType 2 the source is key + phone + "1234" + "2" + "1" + timestamp.
		String sign = SGUtils.md5(
				"YOUR_SIGN_KEY" + phone + ver + authType + "1" + timestamp).toUpperCase(Locale.ENGLISH);
		args.putString("sign", sign);
		args.putString("authCode", ver);
		args.putInt("authType", authType);
		args.putString("productId", SGVar.productId);
		args.putString("gameVersion", SGUtils.getGameVersion(null));
		args.putString("sdkVersion", SGConst.SDK_VERSIOND);
		args.putString("deviceType", "1");
		args.putString("deviceId", SGDeviceUtils.getOpenUDID(null));
		args.putString("deviceModel", SGUtils.getDeviceModel());

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.checkAuthCodeUrl, args, new ResultOnlyDelegate(this, commonResult));
	}

	public void forgetResetPwd(Context context, String phone, String ver,
			String pwd, final SGCommonResult commonResult) {
		Bundle args = new Bundle();
		args.putString("mobile", phone);
		args.putString("authCode", ver);
		// Sends no token and no signature, only the mobile number, the code and the hashed new
		// password.
		args.putString("newPassword", SGUtils.md5(pwd));

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.resetpwdbyCodeUrl, args, new ResultOnlyDelegate(this, commonResult));
	}

	public void askOrderInfo(String orderId, final SGCommonResult commonResult) {
		Bundle args = new Bundle();
		String timestamp = SGUtils.timestamp();
		args.putString("orderId", orderId);
		args.putString("timestamp", timestamp);
		// Order queries are signed with a separate key over the order id and the timestamp only.
		String sign = SGUtils.md5(
				"YOUR_ORDER_SIGN_KEY" + orderId + timestamp).toUpperCase(Locale.ENGLISH);
		args.putString("sign", sign);

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.orderInfoUrl, args, new StatusMessageDelegate(this, commonResult));
	}

	public void userInfo(final SGCommonResult commonResult) {
		Bundle args = new Bundle();
		// Sends only the token; AmountQueryDelegate handles the reply.
		args.putString("me_sso", SGVar.meUser.getToken());

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.userInfoUrl, args, new AmountQueryDelegate(this, commonResult));
	}
}
