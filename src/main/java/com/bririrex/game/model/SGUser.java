/*
 * Keeps the current user's account data, a temporarily held password, the last update time and the
 * game role, and refreshes them from server replies. update copies uid, name, mobile, token,
 * balance and trial flag from an OK SGDataJson, stamps updateTime, and clears the third-party name
 * and the role id and name. It ignores a failed reply unless the caller asks for a logout on
 * failure. The check methods only test which fields are empty.
 */
package com.bririrex.game.model;

import com.bririrex.sdk.net.SGDataJson;
import com.bririrex.sdk.utils.SGUtils;

public class SGUser {

	// 用户信息
	private String uid = "";
	private String name = "";
	private String mobile = "";
	private String token = "";
	private int isTrial = 0;//是否体验帐号
	private String thirdPartyName = "";
	private String openId = "";
	private String thirdPartyUserName = "";// 第三方用户名
	private String pass = "";// 暂存登录密码
	private String updateTime = SGUtils.timestamp();
	
	// 角色信息
	private String roleGameUid = "";
	private String roleGameName = "";
	private String roleGameLevel = "";
	private float balance = 0f;// 余额
	
	public float getBlance() {
		return balance;
	}
	public void setBlance(float balance) {
		this.balance = balance;
	}
	public void update(SGDataJson json) {
		update(json, false);
	}
	
	// 从服务器端更新用户信息
	public void update(SGDataJson json, boolean cleanUserNameIfFailed) {
		// Only an OK reply is copied; role level, openId, pass and the third-party user name keep
		// their old values.
		if(json.isOK()) {
			uid = json.getString(SGConst.S_USER_ID);
			name = json.getString(SGConst.S_USER_NAME);
			mobile = json.getString(SGConst.S_MOBILE);
			token = json.getString(SGConst.S_ME_SSO);
			try{
				// Any exception while reading or parsing amount sets the balance to 0 rather than
				// keeping the old value.
				balance=Float.parseFloat(json.getString(SGConst.S_AMOUNT));
			}catch(Exception e){
				balance=0f;
			}
			// A value Integer.parseInt can't read throws NumberFormatException out of update. By
			// then uid, name, mobile, token and balance are already replaced, while updateTime and
			// the role fields are not.
			isTrial = Integer.parseInt(json.getString(SGConst.S_IS_TRIAL, "0"));
			updateTime = SGUtils.timestamp();
			thirdPartyName = "";
			this.setRoleGameUid("");
			this.setRoleGameName("");
		} else {
			if(cleanUserNameIfFailed) {
				logout();
			}
		}
	}
	
	public void updateUserRoleInfo(String roleUid, String roleName, String roleLevel) {
		roleGameUid = roleUid;
		roleGameName = roleName;
		roleGameLevel = roleLevel;
	}
	
	// 用户信息有意义
	public boolean isValid() {
		// The user is invalid when uid is empty, or when name is empty but a token is present.
		// E.g. uid "42" with an empty name and an empty token still counts as valid.
		if(SGUtils.isNullOrEmpty(uid) || (SGUtils.isNullOrEmpty(name) && !SGUtils.isNullOrEmpty(token))) {
			return false;
		}
		return true;
	}
	
	// 允许登录
	public boolean couldLogin() {
		// Requires both a name and a stored password.
		if(SGUtils.isNullOrEmpty(getName()) || SGUtils.isNullOrEmpty(getPass())) {
			return false;
		}
		return true;
	}
	
	// 是否已经绑定手机
	public boolean hasBindMobile() {
		if(SGUtils.isNullOrEmpty(mobile)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Clears account data and the role id and name, but leaves pass, openId, thirdPartyUserName,
	 * role level, balance and updateTime unchanged.
	 */
	public void logout() {
		uid = "";
		name = "";
		mobile = "";
		token = "";
		isTrial = 0;
		thirdPartyName = "";
		this.setRoleGameUid("");
		this.setRoleGameName("");
	}

	public String getToken() {
		return token;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	/**
	 * Only the stored value 1 counts as a trial account; any other int gives false.
	 */
	public boolean getIsTrial() {
		if(isTrial == 1) {
			return true;
		} else {
			return false;
		}
	}

	public void setThirdPartyName(String name) {
		this.thirdPartyName = name;
	}

	public String getThirdyPartyName() {
		return this.thirdPartyName;
	}

	public boolean isThirdParty() {
		if (SGUtils.isNullOrEmpty(thirdPartyName)) {
			return false;
		}

		return true;
	}

	public String getPass() {
		return pass;
	}
	public void setPass(String pass) {
		this.pass = pass;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setIsTrial(int i) {
		this.isTrial = i;
	}
	public String getOpenId() {
		return openId;
	}
	public void setOpenId(String openId) {
		this.openId = openId;
	}
	public String getRoleGameUid() {
		return roleGameUid;
	}
	public void setRoleGameUid(String roleGameUid) {
		this.roleGameUid = roleGameUid;
	}
	public String getRoleGameName() {
		return roleGameName;
	}
	public void setRoleGameName(String roleGameName) {
		this.roleGameName = roleGameName;
	}
	public String getRoleGameLevel() {
		return roleGameLevel;
	}
	public void setRoleGameLevel(String roleGameLevel) {
		this.roleGameLevel = roleGameLevel;
	}

	public String getThirdPartyUserName() {
		return thirdPartyUserName;
	}

	public void setThirdPartyUserName(String thirdPartyUserName) {
		this.thirdPartyUserName = thirdPartyUserName;
	}

	
}
