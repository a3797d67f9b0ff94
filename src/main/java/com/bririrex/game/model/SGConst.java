/*
 * Holds shared constants: request and JSON field names, status codes for success, cancellation and
 * internal, network and store failures, HTTP method names and timeout, screen orientation values,
 * and the SDK version label. Other classes read these. SGResult defaults its code to
 * CODE_UNKNOWN_ERR, treats CODE_SUCC as success and writes the status, message and lang keys.
 * SGUser reads uid, username, mobile, me_sso, amount and is_trial from server replies.
 */
package com.bririrex.game.model;

public class SGConst {
	
	public static final String P_VERSION = "version";
	public static final String P_CHANNEL = "channel";
	public static final String P_PARTNER = "partner";
	public static final String MENGBAO = "mengbao";
	
	
	//SDK版本信息
	public static final String SDK_AUTHOR = "sgdev";
	public static final String SDK_VERSIOND = "1.5.0";
	public static final String SDK_DATE = "2015-06-15";
	/**
	 * Built as "V" + version + " @" + date + " by " + author from the three constants above, so
	 * changing any of them changes this label; all parts are compile-time constants, so the whole
	 * string is a constant too.
	 */
	public static final String SDK_VERSION_DES = "V"+SDK_VERSIOND+" @"+SDK_DATE+" by "+SDK_AUTHOR;
	public static final String SDK_INFO_FILE_NAME = "bririrex_info_file.properties";
	
	//SANDGLASS服务器状态码定义
	public static final int CODE_SUCC = 1000;
	public static final int CODE_CANCEL = 1001;
	
	//-99...SANDGLASS服务器内部错误码
	public static final int CODE_UNKNOWN_ERR = -990000;
	public static final int CODE_DATA_NOT_JSON = -990001;
	public static final int CODE_DATA_LOST_INFO = -990002;
	public static final int CODE_UNKNOWN_HOST = -990003;
	public static final int CODE_NET_IO_ERR = -990004;
	public static final int CODE_NET_UNKNOWN_ERR = -990005;
	public static final int CODE_NET_TIMEOUT = -990006;
	public static final int CODE_SDK_NOT_INIT = -990007;
	public static final int CODE_SERVER_INIT_FAIL = -990008;
	public static final int CODE_NO_VALID_USER_LOGIN = -990009;
	public static final int CODE_ACCOUNT_PAGE_CLOSE = -990010;
	
	//-991..SANDGLASS服务器业务错误码
	public static final int _CODE_STORE_ = -991000;
	public static final int CODE_STORE_GET_ORDER_ERR = -991001;
	public static final int CODE_STORE_FAIL = -991018;
	/**
	 * Derived from the base: -991000 - 19 = -991019, the value just past CODE_STORE_FAIL's
	 * -991018.
	 */
	public static final int CODE_STORE_IN_PROCESS = _CODE_STORE_ -19;
	
	//其他code
	public static final String S_ITEM_ID = "item_id";
	public static final String S_ITEM_COUNT = "item_count";
	
	//PORTAL服务器常用错误码
	public static final int PT_USER_NOT_EXITS = 100203;
	public static final int PT_LESS_AMOUNT = 130101;
	public static final String PT_CHANNEL_ID = "1";
	public static final String PT_REGIST_ANDROID = "1";//sdk渠道
	public static final String PT_REGIST_SRC_NAME = "Android";//sdk渠道
	public static final String PT_REGIST_SRC_KEY = "YOUR_REGIST_SRC_KEY";//sdk渠道
	/**
	 * SGResult uses this as the default for its msg and msgLocal and as the msg passed by
	 * setCodeMsg(int).
	 */
	public static final String S_EMPTY = "";
	public static final String S_UNKNOWN = "";
	
	
	public static final String S_EMAIL = "email";
	public static final String S_TEL = "tel";
	public static final String S_MOBILE = "mobile";
	public static final String S_AUTHCODE = "authCode";
	public static final String S_AUTHTYPE = "authType";
	public static final String S_GENDER = "gender";
	
	/**
	 * Literal texts of an empty JSON object and an empty JSON array.
	 */
	public static final String S_EMPTY_JSON_DICT = "{}";
	public static final String S_EMPTY_JSON_ARRAY = "[]";

	
	
	public static final  String S_SRC = "src";

	public static final String S_GET = "GET";
	public static final String S_POST = "POST";
	
	public static final String S_IP = "ip";
	public static final String S_DEVICE_ID = "deviceId";
	public static final String S_DEVICE_MODEL = "deviceModel";
	public static final String S_TIMESTAMP = "timestamp";
	public static final String S_SIGN = "sign";
	/**
	 * The text is the same as SG_FRAMEWORK_UID, so both constants name one field.
	 */
	public static final String S_USER_ID = "uid";
	public static final String S_MSG = "message";
	public static final String S_ERROR_MSG = "errorMessage";
	public static final String S_LANG = "lang";
	public static final String S_TEST = "test";
	public static final String S_INFO = "info";
	public static final String S_PRODUCT_ID = "productId";
	public static final String S_GOODS_ID = "goodsId";
	public static final String S_CHANNEL = "channel";
	public static final String S_CHANNEL_ID = "channelId";
	public static final String S_CHARGE_ID = "chargeId";
	public static final String S_AD_CHANNEL_ID = "adChannelId";
	public static final String S_AD_CHANNEL_CHILD_ID = "adChannelChildId";
	public static final String S_SERVER_ID = "serverId";
	public static final String S_STATUS = "status";
	public static final String S_ORDER_ID = "orderId";
	public static final String S_SCALE = "scale";
	public static final String S_RECEIPT = "receipt";
	public static final String S_QUANTITY = "quantity";
	public static final String S_USER_NAME = "username";
	public static final String S_USER_PASS = "password";
	public static final String S_USER_NEW_PASS = "newPassword";
	/**
	 * SGUser.update reads this key into its token.
	 */
	public static final String S_ME_SSO = "me_sso";
	public static final String S_DEVICE_TYPE = "deviceType";
	/**
	 * SGUser.update parses this value as an int and counts only 1 as a trial account.
	 */
	public static final String S_IS_TRIAL = "is_trial";
	public static final String S_USER_CHANNEL = "userChannel";
	public static final String S_OAUTH_ID = "oauthId";
	public static final String S_OAUTH_NAME = "oauthName";
	public static final String S_CHANNEL_PARAMETER = "channelParam";
	public static final String S_CHANNEL_RET = "channelRet";
	public static final String S_PAYEXT = "payExt";
	/**
	 * SGUser.update parses this value as a float for the balance and falls back to 0 on any
	 * failure.
	 */
	public static final String S_AMOUNT = "amount";
	
	public static final String S_ORIGINAL_DATA = "_original_data_";
	
	public static final String S_SPINNER_TIP_NET = "Loading...";//网络读取时提示文字
	
	/**
	 * Separates the parts of a multipart POST body that uploads files; the text must not occur
	 * inside any part's data.
	 */
	public static final String S_HTTP_POST_BOUNDARY = "3i2ndDfv2rTHiSisAbouNdArYfORhtTPEefj3q2f";//用于在POST中区分上传文件分割符
	
	public static final String S_GAME_VERSION = "gameVersion";
	public static final String S_SDK_VERSION = "sdkVersion";
	public static final String S_SDK_PLATFORM = "sdk_platform";
	public static final String S_INVITED_UIDS = "invitedChannelUids";
	public static final String S_FRIEND_INVITERS = "friend_inviters";
	public static final String S_GAME_ROLE_LEVEL = "game_role_level";
	public static final String S_OS_VERSION = "os_version";
	public static final String S_OPERATIONS = "operations";
	public static final String S_WIFI_SSID = "wifiSsid";
	
	
	/**
	 * The value is in seconds, not milliseconds, so convert it before passing it to APIs that take
	 * milliseconds.
	 */
	public static final int N_HTTP_TIME_OUT = 20;//HTTP请求最长时间20s
	
	/**
	 * These are the values SGGameConfig stores for orientation; its default is
	 * ORIENTATION_PORTRAIT.
	 */
	public static final int ORIENTATION_LANDSCAPE = 1;
	public static final int ORIENTATION_PORTRAIT = 2;
	public static final int ORIENTATION_AUTO = 3;
	
	
	public static final String ORDER_2014 = "order2014";//2014版本订单
	
	public static String IS_DEBUG = "is_debug";
	
	
	/**
	 * Keys for a framework-side user record; uid and timestamp repeat the text of S_USER_ID and
	 * S_TIMESTAMP.
	 */
	public static final String SG_FRAMEWORK_UID = "uid";
	public static final String SG_FRAMEWORK_SID = "sid";
	public static final String SG_FRAMEWORK_NAME = "name";
	public static final String SG_FRAMEWORK_TIMESTAMP = "timestamp";
	
}
