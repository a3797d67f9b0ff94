/*
 * Singleton for calls that switch the payment method, fetch the encryption policy, check for game
 * updates and create payment orders. The first three put their fields in a JSON object, post its
 * text as data, and sign it as the MD5 of data plus SGVar.signKey. getOrder instead sends flat
 * fields on a copy of SGVar.extBundle, with a signature over the order values and the caller's
 * sign. The channel name mengbao is replaced by SGVar.partner and other names are lower-cased.
 * initServer here only stores the server id that getOrder sends as zone.
 */
package com.bririrex.game;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bririrex.game.config.SGConfig;
import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGUpdateCallBackInf;
import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.bririrex.sdk.net.SGHttpClient;
import com.bririrex.sdk.utils.SGDeviceUtils;
import com.bririrex.sdk.utils.SGUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SGFrameCore {
	private static SGFrameCore instance = null;

	private SGFrameCore() {
	}

	/**
	 * Created lazily on the first call and reused afterwards.
	 */
	public static SGFrameCore instance() {
		if (null == instance)
			instance = new SGFrameCore();

		return instance;
	}

	/**
	 * 框架切换支付方式
	 * @param platform
	 * @param game
	 * @param commonResult
	 */
	public void changePayMedth(String platform,String game, final SGCommonResult commonResult)
	{
		
		JSONObject json = new JSONObject();
		try {
			json.put("platform", platform);
			json.put("game", game);
			json.put("openid", SGVar.meUser.getOpenId());
			String data=json.toString();
			Bundle args = new Bundle();
			args.putString("data", data);
			args.putString("sign", SGUtils.md5(data+SGVar.signKey));
			
			SGHttpClient client = new SGHttpClient();
			client.postAsync(SGConfig.changePayMedthod, args, new FrameInitDelegate(this,commonResult));
		} catch (Exception e) {
			e.printStackTrace();
			commonResult.onComplete(SGResult.withCode(SGConst.CODE_UNKNOWN_ERR));
		}
	}

	/**
	 * 用于更新加密策略
	 * 
	 * @param commonResult
	 */
	public void encryption(final SGCommonResult commonResult) {

		JSONObject json = new JSONObject();
		try {
			// After the mengbao substitution the platform name is MD5-hashed here, whereas update
			// and getOrder send it as plain text.
			json.put("platform", SGUtils.md5(SGVar.channel.equals("mengbao")?SGVar.partner: SGVar.channel.toLowerCase(Locale.ENGLISH)));
			json.put("game", SGVar.productId);
			String data=json.toString();
			Bundle args = new Bundle();
			args.putString("data", data);
			args.putString("sign", SGUtils.md5(data+SGVar.signKey));
			
			SGHttpClient client = new SGHttpClient();
			client.postAsync(SGConfig.encryptionPlatform, args, new PlatformLoginDelegate(
					this, commonResult));
		} catch (Exception e) {
			e.printStackTrace();
			commonResult.onComplete(SGResult.withCode(SGConst.CODE_UNKNOWN_ERR));
		}
		
	}

	/**
	 * 用于检查更新
	 * @param game
	 * @param platform
	 * @param versionCode
	 * @param callBackInf
	 */
	public void update(String game, String platform, String versionCode,
			final SGUpdateCallBackInf callBackInf) {

		JSONObject json = new JSONObject();
		try {
			json.put("platform", platform.equals("mengbao") ? SGVar.partner
					: platform.toLowerCase(Locale.ENGLISH));
			json.put("game", game);
			json.put("versionCode", versionCode);
			json.put("adChannelId", SGVar.advertiseId);
			json.put("adChannelChildId", SGVar.adChannelChildId);

		} catch (JSONException e)

		{
			e.printStackTrace();
		}
		String data = json.toString();
		Bundle args = new Bundle();
		args.putString("data", data);
		args.putString("sign", SGUtils.md5(data + SGVar.signKey));

		SGHttpClient client = new SGHttpClient();
		client.postAsync(SGConfig.checkGameVersionURL, args,
				new UpdateCheckDelegate(this, callBackInf));
	}

	public void getOrder(final Context context, String uid, String channel,
			String channelParam, String goodsId, int amount, String payExt,
			String sign, String flag, final SGCommonResult commonResult) {
		// Starts from a copy of SGVar.extBundle, so extra fields set elsewhere go with every
		// order; the puts below override keys of the same name.
		Bundle args = new Bundle(SGVar.extBundle);

		String rChannel = channel.equals("mengbao") ? SGVar.partner
				: channel.toLowerCase(Locale.ENGLISH);
		String productId = SGVar.productId;
		String serverId = SGVar.serverId;
		args.putString("platform", rChannel);
		args.putString("game", productId);
		args.putString("zone", serverId);
		args.putString("channelParam", channelParam == null ? ""
				: channelParam);
		args.putInt("amount", amount);
		args.putString("uid", uid);
		args.putString("goodsId", goodsId);
		args.putString("payExt", payExt);
		String timestamp = SGUtils.timestamp();
		args.putString("time", timestamp);

		args.putString("apiVersion", "1.5.0");
		args.putString("adId", SGVar.advertiseId);
		args.putString("adCid", SGVar.adChannelChildId);
		args.putString("ip", SGDeviceUtils.getIPAddress(true));
		args.putString("deviceType", "1");
		args.putString("deviceModel", SGDeviceUtils.getDeviceModel());
		args.putString("macAddress", SGDeviceUtils.getMACAddress(context));
		args.putString("deviceId", SGDeviceUtils.getOpenUDID(context));
		args.putString("osVersion", SGDeviceUtils.getDeviceVersion());
		args.putString("sdkVersion", SGConst.SDK_VERSIOND);
		args.putString("gameVersion", SGUtils.getGameVersion(context));
		args.putString("bundleId", SGUtils.getGamePkgName());
		args.putString("is_debug", SGVar.enableDebug ? "1" : "0");

		if (!TextUtils.isEmpty(flag)) {
			args.putString("flag", flag);
		}

		// For channel "QQ", amount 6 and a null channelParam, the source is "qq" + game + zone +
		// "6" + uid + "" + time + sign, using the same timestamp sent as time.
		String verify_sign = SGUtils.md5(rChannel + productId + serverId
				+ amount + uid + (channelParam == null ? "" : channelParam)
				+ timestamp + sign);
		args.putString("sign", verify_sign);
		SGHttpClient client = new SGHttpClient();

		client.postAsync(SGConfig.frameGetOrderUrl, args,
				new PayOrderDelegate(this, commonResult));
	}

	public void initServer(final Context context, final String serverId,
			final SGCommonResult commonResult) {
		// No request is made; the id is stored and success is reported at once, so commonResult
		// must not be null.
		SGVar.serverId = serverId;

		commonResult.onComplete(new SGResult(SGConst.CODE_SUCC));
	}

}
