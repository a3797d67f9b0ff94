package com.bririrex.game.interf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bririrex.game.model.SGUser;

public interface SGGameProxyBaseInf {
    /**
     * 检测游戏版本更新信息
     *
     * @param activity
     * @param callBack
     */
    void checkVersionUpdate(Activity activity, SGUpdateCallBackInf callBack);

    /**
     * 角色升级
     *
     * @param activity
     * @param roleId
     * @param roleName
     * @param roleLevel
     * @param serverId
     * @param callBack
     */
    void upgradeRole(Activity activity, String roleId, String roleName, String roleLevel, String serverId,
                     SGRoleOptCallBackInf callBack);

    /**
     * 创建角色
     *
     * @param activity
     * @param roleId
     * @param roleName
     * @param serverId
     * @param callBack
     */
    void createRole(Activity activity, String roleId, String roleName, String serverId, SGRoleOptCallBackInf callBack);

    /**
     * 报告角色信息
     *
     * @param activity
     * @param roleId
     * @param roleName
     * @param roleLevel
     * @param serverId
     * @param serverName
     * @param extra
     * @param callBack
     */
    void reportOptData(Activity activity, String roleId, String roleName, String roleLevel, String serverId,
                       String serverName, String extra, SGReportDataBackInf callBack);

    /**
     * 登录，参数以bundle传入
     * 
     * @param activity
     * @param bundle
     */
    void login(Activity activity, Bundle bundle);

    /**
     * 登出
     *
     * @param activity
     * @param bundle
     */
    void logout(Activity activity, Bundle bundle);

    /**
     * 用户中心
     * 
     * @param activity
     * @return
     */
    boolean userCenter(Activity activity);

    /**
     * 设置用户登录的回调方法
     * 
     * @param activity
     * @param userListener
     */
    void setUserListener(Activity activity, SGUserListenerInf userListener);

    /**
     * 非固定金额充值
     * 
     * @param context
     * @param itemId        产品ID
     * @param itemName      产品名称
     * @param priceFen      产品价格（单位是分）
     * @param count         产品数量
     * @param callbackInfo  游戏自定义数据
     * @param callback      支付完毕后 SDK 返回给游戏接入的回调方法
     */
    void payUnFixed(Context context, String itemId, String itemName, int priceFen, int count, String callbackInfo,
                    SGPayCallBackInf callback);

    /**
     * 道具充值，需要填写道具的具体信息
     * 
     * @param context
     * @param itemId        产品ID
     * @param itemName      产品名称
     * @param priceFen      产品价格（单位是分）
     * @param count         产品数量
     * @param callbackInfo  游戏自定义数据
     * @param callback      支付完毕后 SDK 返回给游戏接入的回调方法
     */
    void payFixed(Context context, String itemId, String itemName, int priceFen, int count, String callbackInfo,
                  SGPayCallBackInf callback);

    /**
     * 应用初始化
     * 
     * @param activity
     */
    void applicationInit(Activity activity);

    /**
     * 应用销毁
     * 
     * @param activity
     */
    void applicationDestroy(Activity activity);

    /**
     * 回调activity生命周期各个点
     * 
     * @param activity
     */
    void onCreate(Activity activity);

    /**
     * 回调activity生命周期各个点
     * 
     * @param activity
     */
    void onStop(Activity activity);

    /**
     * 回调activity生命周期各个点
     * 
     * @param activity
     */
    void onResume(Activity activity);

    /**
     * 回调activity生命周期各个点
     * 
     * @param activity
     */
    void onPause(Activity activity);

    /**
     * 回调activity生命周期各个点
     * 
     * @param activity
     */
    void onRestart(Activity activity);

    /**
     * 回调activity生命周期各个点
     * 
     * @param activity
     */
    void onDestroy(Activity activity);

    /**
     * 回调activity生命周期各个点
     * 
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * 回调activity生命周期各个点
     * 
     * @param intent
     */
    void onNewIntent(Intent intent);

    /**
     * 退出游戏
     * 
     * @param activity
     * @param callbackInf
     */
    void exit(Activity activity, SGExitCallbackInf callbackInf);

    /**
     * 获取用户信息
     * 
     * @return user
     */
    SGUser getUser();

    /**
     * 设置角色id
     * 
     * @param userRoleId
     */
    void setUserRoleId(String userRoleId);

    /**
     * 设置角色name
     * 
     * @param userRoleName
     */
    void setUserRoleName(String userRoleName);

    /**
     * 设置角色等级
     * 
     * @param userRoleLevel
     */
    void setUserRoleLevel(String userRoleLevel);

    /**
     * 显示浮点
     *
     * @param activity
     */
    void showFloatMenu(Activity activity);

    /**
     * 隐藏浮点
     *
     * @param activity
     */
    void hideFloatMenu(Activity activity);
}
