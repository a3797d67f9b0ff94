/*
 * Bundles a game role's id, name, level, create-or-upgrade type, description and extra text with
 * one of two callback kinds. The seven-argument constructor sets the id, the type and a
 * report-data callback. The other two constructors leave id, type and report callback null and
 * take a role-operation callback; the four-argument one also leaves level null. Every field can be
 * changed later through setters.
 */
package com.bririrex.game.model;

import com.bririrex.game.interf.SGReportDataBackInf;
import com.bririrex.game.interf.SGRoleOptCallBackInf;

import java.io.Serializable;

/**
 * Serializing an instance also serializes both callback fields, so any non-null callback must
 * itself be Serializable or writing fails.
 */
public class SGRoleParam implements Serializable {

	private String roleId;//角色ID
	private String roleName;// 角色名称
	private String level;// 角色等级
	/**
	 * The type is a free string; the field comment names create and upgrade, but nothing here
	 * checks the value.
	 */
	private String type;	//type type=create or type=upgrade
	private String desc;// 角色信息描述
	private String extendStr;// 其它拓展信息
	private SGRoleOptCallBackInf callBack;
	private SGReportDataBackInf reportDataBack;
	
	public SGRoleParam() {
	}
	public SGRoleParam(String roleId, String roleName, String level, String type,
			String desc, String extendStr, SGReportDataBackInf reportDataBack) {
		super();
		this.roleId = roleId;
		this.roleName = roleName;
		this.level = level;
		this.type = type;
		this.desc = desc;
		this.extendStr = extendStr;
		this.reportDataBack = reportDataBack;
	}

	public SGRoleParam(String roleName, String level, String desc, String extendStr,
			SGRoleOptCallBackInf callBack) {
		super();
		this.roleName = roleName;
		this.level = level;
		this.desc = desc;
		this.extendStr = extendStr;
		this.callBack = callBack;
	}

	public SGRoleParam(String roleName, String desc, String extendStr,
			SGRoleOptCallBackInf callBack) {
		super();
		this.roleName = roleName;
		this.desc = desc;
		this.extendStr = extendStr;
		this.callBack = callBack;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getExtendStr() {
		return extendStr;
	}
	public void setExtendStr(String extendStr) {
		this.extendStr = extendStr;
	}
	public SGRoleOptCallBackInf getCallBack() {
		return callBack;
	}
	public void setCallBack(SGRoleOptCallBackInf callBack) {
		this.callBack = callBack;
	}

	/**
	 * 获取角色ID
	 */
	public String getRoleId() {
		return roleId;
	}

	/**
	 * 设置角色ID
	 */
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public SGReportDataBackInf getReportDataBack() {
		return reportDataBack;
	}
	public void setReportDataBack(SGReportDataBackInf reportDataBack) {
		this.reportDataBack = reportDataBack;
	}
}
