/*
 * Pairs a status code with a raw message and a local message, and can turn them into a JSON reply.
 * Each constructor except the no-arg one, and each static factory, goes through the three-argument
 * setCodeMsg, whose fallback chain leaves msgLocal non-empty. jsonFormat builds a result the same
 * way and writes status, message and lang at the top level, then status and message again under
 * info.
 */
package com.bririrex.game.model;

import android.os.Bundle;

import com.bririrex.game.config.SGConfig;
import com.bririrex.sdk.utils.SGUtils;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SGResult {

	/**
	 * The no-arg constructor keeps these defaults: the unknown-error code and empty texts.
	 */
	private int code = SGConst.CODE_UNKNOWN_ERR;
	private String msg = SGConst.S_EMPTY;
	private String msgLocal = SGConst.S_EMPTY;// 本地化文本

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public String getMsgLocal() {
		return msgLocal;
	}

	public SGResult() {

	}

	public SGResult(int code) {
		setCodeMsg(code, null, null);
	}

	public SGResult(int code, String msg) {
		setCodeMsg(code, msg, null);
	}

	public SGResult(int code, String msg, String msgLocal) {
		setCodeMsg(code, msg, msgLocal);
	}

	public static SGResult withCode(int code) {
		return new SGResult(code);
	}

	public static SGResult withCodeMsg(int code, String msg) {
		return new SGResult(code, msg);
	}

	public static SGResult withCodeMsg(int code, String msg, String msgLocal) {
		return new SGResult(code, msg, msgLocal);
	}

	public static SGResult withCodeMsgLocal(int code, String msgLocal) {
		return new SGResult(code, null, msgLocal);
	}

	/**
	 * Passes empty text rather than null, so msg stays empty while msgLocal still falls back to
	 * SGConfig's text for the code or to "error(code:N)".
	 */
	public void setCodeMsg(int code) {
		setCodeMsg(code, SGConst.S_EMPTY);
	}

	public void setCodeMsg(int code, String msg) {
		setCodeMsg(code, msg, SGConst.S_EMPTY);
	}

	public void setCodeMsg(int code, String msg, String msgLocal) {
		this.code = code;
		// A null msg becomes "error(code:N)"; an empty msg is kept as it is.
		this.msg = msg == null ? ("error(code:" + code + ")") : msg;
		this.msgLocal = msgLocal;
		// Fallback order for msgLocal is the given text, then SGConfig's text for the code, then
		// msg, then "error(code:N)". E.g. code -990004 with a null msg and no config text gives
		// msg and msgLocal both "error(code:-990004)".
		if (SGUtils.isNullOrEmpty(this.msgLocal)) {
			this.msgLocal = SGConfig.instance().code2msg(this.code);
			if (SGUtils.isNullOrEmpty(this.msgLocal)) {
				this.msgLocal = this.msg;
				if (SGUtils.isNullOrEmpty(this.msgLocal)) {
					this.msgLocal = "error(code:" + code + ")";
				}
			}
		}
	}

	/**
	 * YES: code==SGCODE_SUCC<br>
	 * NO: else
	 */
	public boolean isOK() {
		if (this.code == SGConst.CODE_SUCC) {
			return true;
		}
		return false;
	}

	/**
	 * Built once at class load, so setCodeMsg calls SGConfig.instance() at that point; all callers
	 * share these same objects.
	 */
	public static SGResult succ = new SGResult(SGConst.CODE_SUCC, "succ");
	public static SGResult unknown = new SGResult(SGConst.CODE_UNKNOWN_ERR,
			"unknown");

	public static String jsonFormat(int code) {
		return jsonFormat(code, null, null);
	}

	/**
	 * json字符串格式
	 * */
	public static String jsonFormat(int code, String msg, String msgLocal) {
		Bundle info = new Bundle();
		SGResult result = new SGResult(code, msg, msgLocal);
		info.putInt(SGConst.S_STATUS, result.code);
		info.putString(SGConst.S_MSG, result.msg);
		info.putString(SGConst.S_LANG, result.msgLocal);

		JSONObject json = new JSONObject();

		// Copies the Bundle's three entries into the JSON object; an entry whose put fails is
		// dropped with no log.
		Set<String> set = info.keySet();
		for (String k : set) {
			try {
				json.put(k, info.get(k));
			} catch (JSONException e) {
			}
		}
		try {
			// The nested info object repeats status and message but not lang.
			JSONObject j = new JSONObject();
			j.put(SGConst.S_STATUS, result.code);
			j.put(SGConst.S_MSG, result.msg);
			json.put(SGConst.S_INFO, j);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

}
