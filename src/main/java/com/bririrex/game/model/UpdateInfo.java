/*
 * Serializable record of an app update check: the target version text, the download URL and
 * whether to update, with plain accessors and a toString that lists all three.
 */
package com.bririrex.game.model;

import java.io.Serializable;

// 版本更新描述结构
public class UpdateInfo implements Serializable{

	private String code;// 本次更新的版本号
	private String url;// 下载路径
	/**
	 * Defaults to false until setUpdate is called.
	 */
	private boolean updateFlag;// 是否更新app

	public boolean isUpdate() {
		return updateFlag;
	}

	public void setUpdate(boolean updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "UpdateInfo [isUpdate=" + updateFlag + ", url=" + url + ", code="
				+ code + "]";
	}
	
}
