/*
 * Holds the network endpoint addresses as static fields and picks one of two host sets from a
 * location code. Callers must run updateProductLocation before reading any static URL field,
 * because no other code in this class assigns them. A lazily created singleton also keeps the last
 * location code and a table that maps message codes to text. The callback and log-upload URLs are
 * built on each call from SGVar.location, not from the stored productLocation.
 */
package com.bririrex.game.config;

import com.bririrex.game.model.SGVar;

import java.util.HashMap;
import java.util.Locale;

public class SGConfig {
    /**
     * Created on the first call to instance() and reused on every later call.
     */
    private static SGConfig instance = null;
    /**
     * These static URL fields stay null until updateProductLocation has run.
     */
    public static String loginURL; // 登录
    public static String registURL; // 注册
    public static String tryURL; // 试玩
    public static String fastSignURL; // 快速登录
    public static String bindURL; // 绑定
    public static String initServerURL; // 初始化服务器
    public static String rechargeURL; // 充值
    public static String oauthTokenURL; // 授权token
    public static String logActiveURL; // 活动日志
    public static String cancelOrderURL; // 取消订单
    public static String otherBindUrl; // 其他绑定
    public static String inviteFriendUrl; // 邀请好友
    public static String getInviterUrl; // 获取邀请人信息
    public static String payUrl; // 支付
    public static String mobileBindUrl; // 手机绑定
    public static String sendAuthCodeUrl; // 发送手机验证码
    public static String resetPwdByOldUrl; // 通过旧密码修改密码
    public static String checkAuthCodeUrl; // 验证手机验证码
    public static String resetpwdbyCodeUrl; // 通过手机验证码修改密码

    public static String orderInfoUrl; // 订单信息url
    public static String userInfoUrl; // 用户信息url
    public static String frameLoginUrl; // 通用登录地址
    public static String frameGetOrderUrl; // 通用获得订单号接口
    public static String checkGameVersionURL; // 版本检查地址
    public static String encryptionPlatform; // 获得平台密匙地址
    public static String changePayMedthod; // 支付方式切换地址

    public static String langKey = "cn";

    /**
     * Stored only; the URL getters below read SGVar.location instead of this field.
     */
    private String productLocation = "";

    /**
     * Keys are message codes as strings; code2msg(int) turns the number into decimal text before
     * the lookup.
     */
    private HashMap msgMap = null; // msgCode对应字符串表

    private SGConfig() {
        msgMap = new HashMap();
    }

    public static SGConfig instance() {
        if (instance == null) {
            instance = new SGConfig();
        }
        return instance;
    }

    public String getProductLocation() {
        return productLocation;
    }

    public void setProductLocation(String productLocation) {
        this.productLocation = productLocation;
    }

    /**
     * 按productLocation设置各接口地址
     *
     * @param productLocation 传入的productLocation，为cn时使用正式地址
     * @return 总是返回true
     */
    public boolean updateProductLocation(String productLocation) {
        // The code is stored before the URLs are rewritten, so getProductLocation matches the host
        // set chosen below.
        setProductLocation(productLocation);
        // Only the exact lowercase "cn" selects the first host set; any other value, including
        // null, selects the second.
        if ("cn".equals(productLocation)) {
            frameLoginUrl = "http://g.sdk-platform.example/api/index";
            frameGetOrderUrl = "http://g.sdk-platform.example/Getorder/getOrder";
            checkGameVersionURL = "http://g.sdk-platform.example/api/getVersion";
            encryptionPlatform = "http://g.sdk-platform.example/api/platformKey";
            changePayMedthod = "http://g.sdk-platform.example/Mpay/switchOrNot";
        } else {
            frameLoginUrl = "http://dev.g.sdk-platform.example/api/index";
            frameGetOrderUrl = "http://dev.g.sdk-platform.example/Getorder/getOrderDemo";
            checkGameVersionURL = "http://dev.g.sdk-platform.example/api/getVersion";
            encryptionPlatform = "http://dev.g.sdk-platform.example/api/platformKey";
            changePayMedthod = "http://dev.g.sdk-platform.example/Mpay/switchOrNot";
        }

        // 账号平台接口地址，与上面的框架地址同一主机
        String host = "cn".equals(productLocation) ? "http://g.sdk-platform.example/" : "http://dev.g.sdk-platform.example/";
        // Each account endpoint is the chosen host plus a fixed path, for example the host
        // followed by user/login for loginURL.
        loginURL = host + "user/login";
        registURL = host + "user/regist";
        tryURL = host + "user/try";
        fastSignURL = host + "user/fastSign";
        bindURL = host + "user/bind";
        initServerURL = host + "server/initServer";
        rechargeURL = host + "pay/recharge";
        oauthTokenURL = host + "oauth/oauthToken";
        logActiveURL = host + "log/logActive";
        cancelOrderURL = host + "order/cancelOrder";
        otherBindUrl = host + "user/otherBind";
        inviteFriendUrl = host + "friend/inviteFriend";
        getInviterUrl = host + "friend/getInviter";
        payUrl = host + "pay/pay";
        mobileBindUrl = host + "mobile/mobileBind";
        sendAuthCodeUrl = host + "mobile/sendAuthCode";
        resetPwdByOldUrl = host + "user/resetPwdByOld";
        checkAuthCodeUrl = host + "mobile/checkAuthCode";
        resetpwdbyCodeUrl = host + "user/resetpwdbyCode";
        orderInfoUrl = host + "order/orderInfo";
        userInfoUrl = host + "user/userInfo";

        return true;
    }

    /**
     * Returns an empty string, not null, when the code has no entry.
     */
    public String code2msg(String code) {
        if (msgMap.containsKey(code)) {
            return (String) msgMap.get(code);
        }
        return "";
    }

    /**
     * For example, code 1001 looks up the key "1001".
     */
    public String code2msg(int code) {
        return code2msg(Integer.toString(code));
    }

    /**
     * 回调地址，格式为 地址/CallBack/index/渠道号/产品id，
     * SGVar.location为cn时使用正式地址
     *
     */
    public String getCallbackURL() {
        String callbackURL = null;
        // For one specific channel string the partner value is used unchanged; otherwise the
        // channel is lowercased with English locale rules, so the result does not depend on the
        // device locale. SGVar.channel must not be null on that second path.
        String channelStr = "mengbao".equals(SGVar.channel) ? SGVar.partner
                : SGVar.channel.toLowerCase(Locale.ENGLISH);

        // The host is chosen from SGVar.location rather than from this object's productLocation.
        if ("cn".equals(SGVar.location)) {
            // Path shape: channel "ABC" with product id 7 gives CallBack/index/abc/7 after the
            // host.
            callbackURL = "http://g.sdk-platform.example/CallBack/index/" + channelStr + "/" + SGVar.productId;
        } else {
            callbackURL = "http://dev.g.sdk-platform.example/CallBack/index/" + channelStr + "/" + SGVar.productId;
        }

        return callbackURL;
    }

    /**
     * Same as getCallbackURL(), but the partner is used exactly as given and is not lowercased.
     */
    public String getCallbackURL(String partner) {
        String callbackURL = null;

        if ("cn".equals(SGVar.location)) {
            callbackURL = "http://g.sdk-platform.example/CallBack/index/" + partner + "/" + SGVar.productId;
        } else {
            callbackURL = "http://dev.g.sdk-platform.example/CallBack/index/" + partner + "/" + SGVar.productId;
        }

        return callbackURL;
    }

    /**
     * 获取日志上传地址
     *
     */
    public String getUploadLogURL() {
        String uploadURL = null;

        // Uses the same "cn" rule as the callback URLs.
        if ("cn".equals(SGVar.location)) {
            uploadURL = "http://g.sdk-platform.example/log/log";
        } else {
            uploadURL = "http://dev.g.sdk-platform.example/log/log";
        }

        return uploadURL;
    }
}
