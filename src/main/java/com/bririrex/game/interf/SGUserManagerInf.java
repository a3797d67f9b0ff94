package com.bririrex.game.interf;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.game.model.SGRoleParam;

public interface SGUserManagerInf {
	void login(Activity activity, Bundle args);
	void logout(Activity activity, Bundle args);
	void setUserListener(Activity activity, SGUserListenerInf userListener);
	void submitExtendData(Activity activity, Bundle args);
	void userCenter(Activity activity);
        boolean isHasUserCenter();
	
	/**
	 * 切换账号
	 * 
	 * @param activity
	 * @param args
	 */
	void changeAccount(Activity activity, Bundle args);

	/**
	 * 判断该渠道是否支持切换用户
	 * 
	 * @return
	 */
	boolean isSupportChangeAccount();

	/**
	 * 角色升级
	 * 
	 * @param activity
	 * @param param
	 */
	void roleUpgrade(Activity activity, SGRoleParam param);

	/**
	 * 创建角色
	 * 
	 * @param activity
	 * @param param
	 */
	void roleCreate(Activity activity, SGRoleParam param);

	/**
	 * 报告角色
	 * 
	 * @param activity
	 * @param param
	 */
	void reportOptData(Activity activity, SGRoleParam param);
	
	void showFloatMenu(Activity activity);

        void hideFloatMenu(Activity activity);
}
