/*
 * Wraps a server reply made of status, message, lang and info fields. init parses the text once,
 * records the status in an SGResult and keeps the info object. The typed getters then read from
 * info or from a given object and fall back to a default. isOK and the code getters all reflect
 * the last init.
 */
package com.bririrex.sdk.net;

import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;
import com.bririrex.sdk.utils.SGJson;

import org.json.JSONObject;

public class SGDataJson {
	
    private SGResult result = new SGResult();
    private JSONObject info = null;

    public SGResult getResult() {
        return result;
    }

    public int getCode() {
        return result.getCode();
    }

    public String getMsg() {
        return result.getMsg();
    }

    public String getMsgLocal() {
        return result.getMsgLocal();
    }

    public SGDataJson init(String json, boolean isNeedInfoData) {
        JSONObject jo = SGJson.parse(json);
        // On text that is not JSON, only the result code changes; info keeps whatever an earlier
        // init left.
        if (jo == null) {
            result.setCodeMsg(SGConst.CODE_DATA_NOT_JSON);
            return this;
        }

        int status = SGJson.queryAsInt(jo, "status");
        String msg = SGJson.queryAsString(jo, "message");
        String msgLocal = SGJson.queryAsString(jo, "lang");
        result.setCodeMsg(status, msg, msgLocal);

        info = SGJson.queryAsObject(jo, "info");
        // When info is required, a missing info object replaces the server's status with
        // CODE_DATA_LOST_INFO, even when that status was a success.
        if (isNeedInfoData && info == null) {
            result.setCodeMsg(SGConst.CODE_DATA_LOST_INFO);
            return this;
        }
        return this;
    }

    public SGDataJson init(String json) {
        return init(json, true);
    }

    public JSONObject infoJO() {
        return info;
    }

    public boolean isOK(){
    	return result.isOK();
    }

    public Double getDouble(String key) {
        return getDouble(key,null,0.0d);
    }

    public Double getDouble(String key, Double defaultV) {
        return getDouble(key,null,defaultV);
    }

    /**
     * A null jo means read from info; if both are null, the default is returned without a lookup.
     */
    public Double getDouble(String key, JSONObject jo, Double defaultV) {
        if (jo == null) {
            jo = info;
        }
        if (jo == null) {
            return defaultV;
        }
        Double v = SGJson.queryAsDouble(jo, key, defaultV.doubleValue());
        if (v == null) {
            v = defaultV;
        }
        return v;
    }

    public String getString(String key) {
        return getString(key,null,"");
    }

    public String getString(String key, String defaultV) {
        return getString(key,null,defaultV);
    }

    public String getString(String key, JSONObject jo) {
        return getString(key,jo,"");
    }

    public String getString(String key, JSONObject jo, String defaultV) {
        if (jo == null) {
            jo = info;
        }
        if (jo == null) {
            return defaultV;
        }
        // Passing null as the lookup default lets a null result fall through to defaultV here.
        String v = SGJson.queryAsString(jo, key, null);
        if (v == null) {
            v = defaultV;
        }
        return v;
    }
}
