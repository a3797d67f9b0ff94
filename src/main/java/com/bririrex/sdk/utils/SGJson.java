/*
 * Reads JSON without throwing. parse gives null for null or malformed text, while parseAsArray
 * gives an empty array. Each query helper accepts a null object and falls back to its default or
 * to null. jsonString turns a Bundle's entries into a JSON object string, giving "{}" for a null
 * bundle.
 */
package com.bririrex.sdk.utils;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON读取工具：取不到或类型不符时返回默认值或null，不抛异常
 */
public class SGJson {

	public static JSONObject parse(String json) {
		if (json == null) {
			return null;
		}
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			return null;
		}
	}

	public static JSONArray parseAsArray(String json) {
		// Unlike parse, this never returns null, so callers can loop over the result without a
		// check.
		if (json == null) {
			return new JSONArray();
		}
		try {
			return new JSONArray(json);
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	public static String jsonString(Bundle bundle) {
		JSONObject jo = new JSONObject();
		if (bundle != null) {
			for (String key : bundle.keySet()) {
				try {
					jo.put(key, JSONObject.wrap(bundle.get(key)));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return jo.toString();
	}

	public static int queryAsInt(JSONObject jo, String key) {
		return queryAsInt(jo, key, 0);
	}

	public static int queryAsInt(JSONObject jo, String key, int def) {
		// optInt also converts numeric strings: {"n":"7"} gives 7, while {"n":"x"} gives def.
		return jo == null ? def : jo.optInt(key, def);
	}

	public static String queryAsString(JSONObject jo, String key) {
		return queryAsString(jo, key, "");
	}

	public static String queryAsString(JSONObject jo, String key, String def) {
		// isNull is true both for a missing key and for a JSON null, so a null value gives def
		// rather than the text "null".
		if (jo == null || jo.isNull(key)) {
			return def;
		}
		return jo.optString(key, def);
	}

	/**
	 * Returns a boxed Double, but never null.
	 */
	public static Double queryAsDouble(JSONObject jo, String key, double def) {
		return jo == null ? def : jo.optDouble(key, def);
	}

	public static JSONObject queryAsObject(JSONObject jo, String key) {
		return jo == null ? null : jo.optJSONObject(key);
	}

	public static JSONArray queryAsArray(JSONObject jo, String key) {
		return jo == null ? null : jo.optJSONArray(key);
	}

	public static JSONObject getAsObject(JSONArray ja, int idx) {
		return ja == null ? null : ja.optJSONObject(idx);
	}
}
