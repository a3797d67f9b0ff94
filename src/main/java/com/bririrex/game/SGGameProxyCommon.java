/*
 * Sits between the game and one channel's adapters: it holds a user manager, charger, activity
 * stub and exiter, defaulting to singleton adapters in the no-argument constructor, and forwards
 * calls to them. Lifecycle callbacks are logged and passed to the activity stub, with SGDataCenter
 * notified on resume, pause and destroy. Login, logout, account change, exit and role operations
 * are posted to the UI thread as Runnables, and login is refused until platformInited is set.
 * Payments need the uid from setUid and the server id from submitExtendData. A forced-update path
 * shows a dialog, downloads the APK on a worker thread and reports through Handler messages.
 */
package com.bririrex.game;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;

import com.bririrex.game.config.SGConfig;
import com.bririrex.game.interf.SGActivityStubInf;
import com.bririrex.game.interf.SGChargerInf;
import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGExitCallbackInf;
import com.bririrex.game.interf.SGExiterInf;
import com.bririrex.game.interf.SGGameProxyBaseInf;
import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.interf.SGReportDataBackInf;
import com.bririrex.game.interf.SGRoleOptCallBackInf;
import com.bririrex.game.interf.SGUpdateCallBackInf;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.interf.SGUserManagerInf;
import com.bririrex.game.linyou.LINYOUActivityStubImpl;
import com.bririrex.game.linyou.LINYOUCharger;
import com.bririrex.game.linyou.LINYOUExiter;
import com.bririrex.game.linyou.LINYOUUserManagerImpl;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGRoleParam;
import com.bririrex.game.model.SGUser;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.model.UpdateInfo;
import com.bririrex.game.utils.SGMoneyUtils;
import com.bririrex.game.utils.SGWriteLogService;
import com.bririrex.sdk.storage.SGDataCenter;
import com.bririrex.sdk.utils.SGDeviceUtils;
import com.bririrex.sdk.utils.SGToast;
import com.bririrex.sdk.utils.SGUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏代理类,作为为游戏层提供功能的实现者
 */
public class SGGameProxyCommon implements SGGameProxyBaseInf {
	// 用户
	private String uid = "";
	// 用户昵称
	private String userName = "";
	// 平台是否已初始化
	boolean platformInited = false;
	// 扩展数据Map
	private HashMap roleMap;

	/**
	 * Written into the login JSON under key platform by getLoginSuccString; nothing in this class
	 * assigns it, and JSONObject.put drops the key while the value is null.
	 */
	String platform;
	// 账号适配器
	SGUserManagerInf userManager;
	// 充值适配器
	SGChargerInf charger;
	// 活动Activity相关生命周期事件的适配器
	private SGActivityStubInf activityStub;

	// 退出游戏的适配器
	SGExiterInf exiter;

	/**
	 * When null, initCallBack still records the init state in SGVar but reports nothing to the
	 * game.
	 */
	SGCommonResult initResultCallback = null;

	/**
	 * Returns the map from the last submitExtendData call, even a null or empty one, because it is
	 * stored before that method's empty check.
	 */
	public HashMap getRoleMap() {
		return roleMap;
	}

	/**
	 * 设定用户ID
	 * 
	 * @param uid
	 *            用户ID
	 */
	public void setUid(String uid) {
		// The uid is kept both here and in SGVar.meUser; payment checks read this field, while
		// submitExtendData checks the copy in SGVar.meUser.
		this.uid = uid;
		SGVar.meUser.setUid(this.uid);
		SGWriteLogService.getInstance().writeLog("setUid");
	}

	/**
	 * 设定用户名称
	 * 
	 * @param userName
	 *            用户名称
	 */
	public void setUName(String userName) {
		this.userName = userName;
		SGVar.meUser.setThirdPartyUserName(this.userName);
	}

	/**
	 * 设定充值适配器
	 * 
	 * @param charger
	 *            充值适配器
	 */
	public void setCharger(SGChargerInf charger) {
		this.charger = charger;
	}

	/**
	 * 设定Activity生命周期事件适配器
	 * 
	 * @param stub
	 *            activity生命周期适配器
	 */
	public void setActivityStub(SGActivityStubInf stub) {
		this.activityStub = stub;
	}

	/**
	 * 设定退出游戏适配器
	 * 
	 * @param exit
	 *            退出游戏适配器
	 */
	public void setExiter(SGExiterInf exit) {
		this.exiter = exit;
	}

	/**
	 * 设定账号适配器
	 * 
	 * @param manager
	 *            账号适配器
	 */
	public void setUserManager(SGUserManagerInf manager) {
		this.userManager = manager;
	}

	public void setInitCallBack(SGCommonResult initResultCallback) {
		this.initResultCallback = initResultCallback;
	}

	public void initCallBack(SGResult resp) {

		// Stored before the null check, so the flag is set even when no callback is registered.
		SGVar.platformHasInit = resp.isOK();

		if (initResultCallback == null)
			return;
		if (resp.isOK()) {
			// A successful init is not reported directly: SGFrameCore.encryption runs first and
			// PlatformQueryCallback receives the proxy and the original result, while a failure
			// goes straight to the game's callback.
			SGFrameCore.instance().encryption(new PlatformQueryCallback(this, resp));
		} else {
			initResultCallback.onComplete(resp);
		}
	}

	/**
	 * The only constructor reachable outside this class, since the four-argument one is private;
	 * it wires the LINYOU singletons, which the setters can replace later.
	 */
	SGGameProxyCommon() {
		this(LINYOUUserManagerImpl.getInstance(), LINYOUCharger.getInstance(), LINYOUActivityStubImpl.getInstance(),
				LINYOUExiter.getInstance());
	}

	/**
	 * 构造方法 各类需要的适配器通过构造方法设定
	 * 
	 * @param manager
	 *            账号适配器
	 * @param charger
	 *            充值适配器
	 * @param stub
	 *            生命周期事件适配器
	 * @param exit
	 *            退出游戏适配器
	 */
	private SGGameProxyCommon(SGUserManagerInf manager, SGChargerInf charger,
			SGActivityStubInf stub, SGExiterInf exit) {
		this.userManager = manager;
		this.charger = charger;
		this.activityStub = stub;
		this.exiter = exit;
	}

	@Override
	public void onCreate(Activity activity) {
		SGWriteLogService.getInstance().writeLog("LifeCycle:onCreate");
		// The update request goes out before the stub sees onCreate; UpdateResultPoster gets this
		// proxy and activity, and UpgradeTipRunnable uses them to show upgradeApkTip when an
		// update is flagged.
		SGFrameCore.instance().update(SGVar.productId, SGVar.channel, SGVar.version,
				new UpdateResultPoster(this, activity));
		// Every lifecycle forward dereferences activityStub without a null check, so it must stay
		// non-null after any setActivityStub call.
		activityStub.onCreate(activity);
	}

	@Override
	public void onStop(Activity activity) {
		SGWriteLogService.getInstance().writeLog("LifeCycle:onStop");
		activityStub.onStop(activity);
	}

	@Override
	public void onResume(Activity activity) {
		SGWriteLogService.getInstance().writeLog("LifeCycle:onResume");
		activityStub.onResume(activity);
		SGDataCenter.getInstance().onResume();
	}

	@Override
	public void onPause(Activity activity) {
		SGWriteLogService.getInstance().writeLog("LifeCycle:onPause");
		activityStub.onPause(activity);
		SGDataCenter.getInstance().onPause();

	}

	@Override
	public void onRestart(Activity activity) {
		SGWriteLogService.getInstance().writeLog("LifeCycle:onRestart");
		activityStub.onRestart(activity);
	}

	public void onStart(Activity activity) {
		SGWriteLogService.getInstance().writeLog("LifeCycle:onStart");
		activityStub.onStart(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		SGWriteLogService.getInstance().writeLog("LifeCycle:onDestroy");
		SGDataCenter.getInstance().onDestroy();
		activityStub.onDestroy(activity);
	}

	@Override
	public void applicationInit(Activity activity) {
		SGWriteLogService.getInstance().writeLog("LifeCycle:applicationInit");
		activityStub.applicationInit(activity);
	}

	@Override
	public void applicationDestroy(Activity activity) {
		SGWriteLogService.getInstance().writeLog("LifeCycle:applicationDestroy");
		activityStub.applicationDestroy(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		SGWriteLogService.getInstance().writeLog("LifeCycle:onActivityResult");
		activityStub.onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void exit(Activity activity, SGExitCallbackInf callback) {
		SGWriteLogService.getInstance().writeLog(
				"15、" + "exit");
		// The exiter runs later on the UI thread, so this method returns before the exiter is
		// called, whatever thread the caller is on.
		activity.runOnUiThread(new ExitRunnable(this, activity, callback));
	}

	@Override
	public void login(Activity activity, Bundle bundle) {
		// Refused with a toast until setPlatformInited has run; the refusal returns before the log
		// line, so refused attempts leave no login entry.
		if (!platformInited) {
			SGToast.showMessage(activity, "请等待初始化完成");
			return;
		}
		SGWriteLogService.getInstance().writeLog("2、" + "login");
		if (activity.getApplication() instanceof SGApplication) {
			SGWriteLogService.getInstance().writeLog("SGApplication");
		}
		activity.runOnUiThread(new LoginRunnable(this, activity, bundle));
	}

	@Override
	public void logout(Activity activity, Bundle bundle) {
		SGWriteLogService.getInstance().writeLog("14、" + "logout");
		activity.runOnUiThread(new LogoutRunnable(this, activity, bundle));
	}

	/**
	 * Both arguments are ignored; the answer comes from the user manager alone and is computed on
	 * the caller's thread.
	 */
	public boolean isSupportChangeAccount(Activity activity, Bundle bundle) {
		SGWriteLogService.getInstance().writeLog("16、" + "isSupportChangeAccount");
		return userManager.isSupportChangeAccount();
	}

	public void changeAccount(Activity activity, Bundle bundle) {
		SGWriteLogService.getInstance().writeLog("13、" + "changeAccount");
		activity.runOnUiThread(new ChangeAccountRunnable(this, activity, bundle));
	}

	@Override
	public void setUserListener(final Activity activity,
			final SGUserListenerInf userListener) {
		userManager.setUserListener(activity, userListener);
	}

	@Override
	public void onNewIntent(Intent intent) {
		activityStub.onNewIntent(intent);
	}

	@Override
	public SGUser getUser() {
		return SGVar.meUser;
	}

	@Override
	public void setUserRoleId(String id) {
		SGVar.meUser.setRoleGameUid(id);
	}

	@Override
	public void setUserRoleName(String name) {
		SGVar.meUser.setRoleGameName(name);
	}

	@Override
	public void setUserRoleLevel(String level) {
		SGVar.meUser.setRoleGameLevel(level);
	}

	@Override
	public void payUnFixed(final Context context, final String payId,
			final String payName, final int rate, final int minCents,
			final String actId, final SGPayCallBackInf payCBInf) {
		SGWriteLogService.getInstance().writeLog("5、" + "payUnFixed");
		String callbackURL = SGConfig.instance().getCallbackURL();
		// The seventh argument is 1 here and 0 in createOrderAndPay, and minCents takes the slot
		// that cents takes there; rate reaches SGMoneyUtils.createFromRMBFen as a BigDecimal,
		// while getOrder below gets 0 as its amount and an empty token.
		SGPayParam payParam = new SGPayParam(
				SGMoneyUtils.createFromRMBFen(BigDecimal.valueOf(rate)),
				actId, callbackURL, payName, payId, minCents,
				1, payCBInf);

		// Needs both this.uid from setUid and SGVar.serverId from submitExtendData's zoneId; if
		// either is null or empty, no order is requested and a toast is posted to the UI thread
		// instead.
		if (!SGUtils.isNullOrEmpty(uid) && !SGUtils.isNullOrEmpty(SGVar.serverId)) {
			// The dialog is shown before the order request and handed to PayCompleteResult;
			// nothing in this method dismisses it, and touches outside it do not close it.
			final ProgressDialog dialog = new ProgressDialog(context);
			dialog.setCanceledOnTouchOutside(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setMessage("loading...");
			dialog.show();
			SGFrameCore.instance().getOrder(context, uid, SGVar.channel,
					charger.getChannelPayParams(payParam), payName, 0, actId,
					SGVar.signKey, "",
					new PayCompleteResult(this, dialog, payParam, payCBInf, context));

		} else {
			((Activity) context).runOnUiThread(new MissingIdToastRunnable(
					this, context));
		}
	}

	@Override
	public void payFixed(final Context context, final String payId,
			final String payName, final int rate, final int cents,
			final String actId, final SGPayCallBackInf payCBInf) {
		SGWriteLogService.getInstance().writeLog("6、" + "payFixed");
		// Channels with this prefix first go through changePayMedth, with every pay argument held
		// by PayVerifyResult; all other channels go straight to createOrderAndPay with
		// SGVar.channel and an empty token.
		if (SGVar.channel.startsWith("tencent")) {
			SGFrameCore.instance().changePayMedth(SGVar.channel, SGVar.productId,
					new PayVerifyResult(this, context, payId, payName, rate,
							cents, actId, payCBInf));
		} else {
			createOrderAndPay(context, SGVar.channel, payId, payName, rate, cents,
					actId, payCBInf, "");
		}
	}

	/**
	 * Channel and token are parameters rather than read from SGVar; the same token reaches both
	 * getOrder and PayResultHandler, and here rate is sent as the order amount.
	 */
	final void createOrderAndPay(final Context context, String channel,
			final String payId, final String payName, final int rate,
			final int cents, final String actId, final SGPayCallBackInf payCBInf,
			String token) {
		String callbackURL = SGConfig.instance().getCallbackURL();

		SGPayParam payParam = new SGPayParam(
				SGMoneyUtils.createFromRMBFen(BigDecimal.valueOf(rate)), actId,
				callbackURL, payName, payId, cents, 0,
				payCBInf);
		if (!SGUtils.isNullOrEmpty(uid) && !SGUtils.isNullOrEmpty(SGVar.serverId)) {
			final ProgressDialog dialog = new ProgressDialog(context);
			dialog.setCanceledOnTouchOutside(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setMessage("loading...");
			dialog.show();
			SGFrameCore.instance().getOrder(context, uid, channel,
					charger.getChannelPayParams(payParam), payName, rate, actId,
					SGVar.signKey, token,
					new PayResultHandler(this, dialog, payParam, payCBInf, context,
							token));

		} else {
			((Activity) context).runOnUiThread(new MissingUserOrServerToast(
					this, context));
		}
	}

	@Override
	public boolean userCenter(Activity activity) {
		SGWriteLogService.getInstance().writeLog("18、" + "userCenter");
		// The return value comes straight from the user manager, while UserCenterRunnable only
		// runs later on the UI thread, so the result does not depend on that run.
		activity.runOnUiThread(new UserCenterRunnable(this, activity));
		return userManager.isHasUserCenter();
	}

	public boolean isHasUserCenter() {
		SGWriteLogService.getInstance().writeLog("17、" + "isHasUserCenter");
		return userManager.isHasUserCenter();
	}

	public boolean has3rdExitView(Activity activity) {
		SGWriteLogService.getInstance().writeLog("19、" + "has3rdExitView");
		return exiter.has3rdExitView(activity);
	}


	/**
	 * Each extra is copied into a nested object that is stored as a string, so channelParam holds
	 * JSON text: extras with token t give {"token":"t"}, and null extras give {}. On JSONException
	 * the keys written so far are still returned.
	 */
	public String getLoginSuccString(Bundle extras) {
		JSONObject json = new JSONObject();
		try {
			json.put("platform", platform);
			json.put("game", SGVar.productId);
			JSONObject channelParamsJson = new JSONObject();
			if (extras != null) {
				for (final String key : extras.keySet())
					channelParamsJson.put(key, extras.get(key));
			}

			json.put("channelParam", channelParamsJson.toString());
			json.put("time", SGUtils.timestamp());
			json.put("adId", SGVar.advertiseId);
			json.put("adCid", SGVar.adChannelChildId);
			json.put("deviceId", SGDeviceUtils.getOpenUDID(SGCore.instance()
					.getmContext()));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public void initServer(Activity activity, String productId,
			SGCommonResult callBackInf) {
		SGWriteLogService.getInstance().writeLog("4、" + "initServer");
		SGFrameCore.instance().initServer(activity, productId, callBackInf);

	}

	public void submitExtendData(final Activity activity,
			final HashMap extendData) {
		SGWriteLogService.getInstance().writeLog("3、" + "submitExtendData");
		// Stored before the empty check; a null or empty map then returns without touching SGVar
		// or the user manager.
		roleMap = extendData;
		if (extendData == null || extendData.isEmpty()) {
			return;
		}
		// Values are cast to String, so a non-String entry throws ClassCastException.
		String serverId = (String) extendData.get("zoneId");
		String serverName = (String) extendData.get("zoneName");
		SGVar.serverId = serverId;
		// The server name falls back to the id: with zoneId 7 and no zoneName, SGVar.serverName
		// becomes 7, but the bundle below still gets the local serverName, which is null.
		if (SGUtils.isNullOrEmpty(serverName)) {
			SGVar.serverName = serverId;
		} else {
			SGVar.serverName = serverName;
		}
		SGDataCenter.getInstance().initServer();
		// The missing-uid error is logged only when debug is off, and it checks SGVar.meUser, the
		// copy setUid writes.
		if (!SGVar.enableDebug) {
			if (SGUtils.isNullOrEmpty(SGVar.meUser.getUid())) {
				SGDataCenter.getInstance().errLog("uidIsNull");
			}
		}

		SGVar.meUser.setRoleGameLevel((String) extendData.get("roleLevel"));
		SGVar.meUser.setRoleGameName((String) extendData.get("roleName"));
		SGVar.meUser.setRoleGameUid((String) extendData.get("roleId"));
		Bundle bundle = new Bundle();
		bundle.putString("roleId", (String) extendData.get("roleId"));
		bundle.putString("roleName", (String) extendData.get("roleName"));
		bundle.putString("roleLevel", (String) extendData.get("roleLevel"));
		bundle.putString("zoneId", serverId);
		bundle.putString("zoneName", serverName);
		bundle.putString("isNewRole", (String) extendData.get("isNewRole"));
		userManager.submitExtendData(activity, bundle);

	}

	/**
	 * 角色升级
	 * 
	 * @param activity
	 * @param roleId
	 * @param roleName
	 * @param roleLevel
	 * @param vipLevel
	 * @param cbInf
	 */
	@Override
	public void upgradeRole(final Activity activity, String roleId,
			String roleName, final String roleLevel, String vipLevel,
			final SGRoleOptCallBackInf cbInf) {
		SGWriteLogService.getInstance().writeLog("8、" + "upgradeRole");
		// Statistics are logged on the caller's thread before the adapter work is posted; vipLevel
		// reaches only the SGRoleParam.
		SGDataCenter.getInstance().logRoleUpgrade(roleId, roleName);
		SGRoleParam roleParam = new SGRoleParam(roleId, roleName, roleLevel,
				vipLevel, cbInf);
		activity.runOnUiThread(new RoleUpgradeRunnable(this, activity,
				roleParam));
	}

	/**
	 * 创建角色
	 * 
	 * @param activity
	 * @param roleId
	 * @param roleName
	 * @param roleLevel
	 * @param cbInf
	 */
	@Override
	public void createRole(final Activity activity, String roleId,
			String roleName, String roleLevel, final SGRoleOptCallBackInf cbInf) {
		SGWriteLogService.getInstance().writeLog(
				"7、" + "createRole：" + SGVar.meUser.getUid());
		SGDataCenter.getInstance().logRoleCreate();
		SGRoleParam roleParam = new SGRoleParam(roleId, roleName, roleLevel,
				cbInf);
		activity.runOnUiThread(new RoleCreateRunnable(this, activity, roleParam));

	}

	@Override
	public void reportOptData(Activity activity, String roleName,
			String roleId, String roleLevel, String zoneId, String zoneName,
			String opt, SGReportDataBackInf rdbi) {
		SGWriteLogService.getInstance().writeLog("9、" + "reportOptData");
		SGRoleParam roleParam = new SGRoleParam(roleId, roleName, roleLevel,
				zoneId, zoneName, opt, rdbi);
		activity.runOnUiThread(new ReportOptDataRunnable(this, activity,
				roleParam));
	}

	@Override
	public void checkVersionUpdate(Activity activity,
			SGUpdateCallBackInf updateCallback) {
		SGWriteLogService.getInstance().writeLog("10、" + "checkVersionUpdate");
		// Never contacts a server: a non-null callback is told synchronously that no update
		// exists, and a null one is ignored; the update request through SGFrameCore is made in
		// onCreate.
		if (updateCallback != null) {
			UpdateInfo updateInfo = new UpdateInfo();
			updateInfo.setUpdate(false);
			updateCallback.onResult(updateInfo);
		}
	}

	@Override
	public void showFloatMenu(Activity activity) {
		SGWriteLogService.getInstance().writeLog("11、" + "showFloatMenu");
		if (userManager != null) {
			userManager.showFloatMenu(activity);
		}
	}

	@Override
	public void hideFloatMenu(Activity activity) {
		SGWriteLogService.getInstance().writeLog("12、" + "hideFloatMenu");
		if (userManager != null) {
			userManager.hideFloatMenu(activity);
		}
	}

	/**
	 * Any exception, such as a SecurityException when the permission is not held, is swallowed, so
	 * System.exit(0) is always reached.
	 */
	static void killProcess(Context context) {
		try {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			activityManager.killBackgroundProcesses(context.getPackageName());
		} catch (Exception e) {
		}
		System.exit(0);

	}

	/**
	 * Not cancelable, so the back key cannot dismiss it; the negative listener gets the context,
	 * and the positive one also gets the download url.
	 */
	protected void upgradeApkTip(final Context context, final String url) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("升级提示");
		builder.setMessage("检测到游戏强更,请在wifi环境进行更新!");
		builder.setCancelable(false);
		builder.setNegativeButton("关闭",
				new DialogCloseListener(this, context));
		builder.setPositiveButton("更新",
				new DialogActionListener(this, context, url));
		builder.create().show();
	}

	/**
	 * Static with an explicit proxy, and the only code here that sets platformInited, which login
	 * checks.
	 */
	static void setPlatformInited(SGGameProxyCommon proxy) {
		proxy.platformInited = true;
	}

	// 显示下载进度框并在后台线程下载APK
	static void downloadApk(SGGameProxyCommon proxy, Context context, String url) {
		// Progress runs from 0 to 100 to match the percentage download computes; the dialog cannot
		// be cancelled, and because it is shown here this must run on the UI thread.
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setTitle("正在下载");
		dialog.setMessage("正在下载，请稍后...");
		dialog.setMax(100);
		dialog.setProgress(0);
		dialog.setCancelable(false);
		dialog.show();
		ProgressMessageHandler handler = new ProgressMessageHandler(proxy, context, dialog);
		new Thread(new ApkDownloadRunnable(proxy, context, url, handler)).start();
	}

	// what: -1 出错, 0 进度, 1 下载完成(obj为文件路径)
	static void handleDownloadMessage(Context context, ProgressDialog dialog, Message message) {
		// An error toasts and kills the process without dismissing the dialog; a progress message
		// takes arg1 as the percentage; completion dismisses the dialog, opens the installer for
		// the path in obj and exits; other codes are ignored.
		switch (message.what) {
		case -1:
			SGToast.showMessage(context, "下载出错");
			killProcess(context);
			return;
		case 0:
			dialog.setProgress(message.arg1);
			return;
		case 1:
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			String path = (String) message.obj;
			Uri uri = Uri.fromFile(new File(path));
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			context.startActivity(intent);
			System.exit(0);
			break;
		default:
			break;
		}
	}

	// 下载文件并通过handler通知进度和结果
	static void download(Context context, String url, Handler handler) {
		// Blocking network and file I/O, so it must run off the UI thread; each outcome reaches
		// the handler with the codes that handleDownloadMessage reads.
		InputStream input = null;
		FileOutputStream output = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// Only status 200 proceeds; any other status, such as 404, sends the error code.
			if (connection.getResponseCode() == 200) {
				int contentLength = connection.getContentLength();
				input = connection.getInputStream();
				byte[] buffer = new byte[1024];
				// The name is everything after the last slash, so x/y/game.apk gives game.apk and
				// a query string stays in the name; a url ending in a slash gives an empty name,
				// so a timestamp name is used.
				String fileName = url.substring(url.lastIndexOf("/") + 1);
				if (TextUtils.isEmpty(fileName)) {
					fileName = System.currentTimeMillis() + ".apk";
				}
				String dir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
						? context.getExternalFilesDir(null).toString()
						: context.getCacheDir().toString();
				File file = new File(dir, fileName);
				if (file.exists()) {
					file.delete();
				}
				output = new FileOutputStream(file);
				int downloaded = 0;
				int read;
				while ((read = input.read(buffer)) != -1) {
					output.write(buffer, 0, read);
					downloaded += read;
					Message progress = Message.obtain();
					progress.what = 0;
					// Percentage by float division: 1024 of 2048 bytes gives 0.5 * 100 = 50, and a
					// message is sent for every buffer read of up to 1024 bytes.
					progress.arg1 = (int) (downloaded * 1.0F / contentLength * 100.0F);
					handler.sendMessage(progress);
				}
				output.flush();
				// -1: the server sent no length, as with chunked transfer
				if (contentLength == -1 || contentLength == downloaded) {
					// When a known length does not match the bytes read, neither completion nor
					// error is sent, so the dialog stays showing.
					Message done = Message.obtain();
					done.what = 1;
					done.obj = file.getAbsolutePath();
					handler.sendMessage(done);
				}
			} else {
				Message error = Message.obtain();
				error.what = -1;
				handler.sendMessage(error);
			}
		} catch (Exception e) {
			// Any exception, including timeouts and file errors, sends the error code, which
			// handleDownloadMessage turns into a toast and a process exit.
			e.printStackTrace();
			Message error = Message.obtain();
			error.what = -1;
			handler.sendMessage(error);
		} finally {
			try {
				if (output != null) {
					output.close();
				}
				if (input != null) {
					input.close();
				}
			} catch (Exception e) {
			}
		}
	}
}
