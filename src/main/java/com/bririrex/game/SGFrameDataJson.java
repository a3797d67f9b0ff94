/*
 * Wraps one server response string as a result plus an optional data object. init parses the text,
 * stores errno and errmsg in an SGResult, and keeps the "data" object. The getters then read
 * values from that object, or from one the caller passes in, and fall back to a default whenever
 * no object or value is found.
 */
package com.bririrex.game;

import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGResult;
import com.bririrex.sdk.utils.SGJson;

import org.json.JSONObject;

public class SGFrameDataJson {
  private SGResult result = new SGResult();
  private JSONObject data = null;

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

  public SGFrameDataJson init(String responseString, boolean isEncrypt) {
    JSONObject jo;
    if ((jo = SGJson.parse(responseString)) == null) {
      // When the text does not parse as JSON, only the result code is set and data stays null.
      // Every later getter then returns its default.
      result.setCodeMsg(SGConst.CODE_DATA_NOT_JSON);
      return this;
    }
    
    // 解析数据dataJO
    int errno = SGJson.queryAsInt(jo, "errno");
    String errmsg = SGJson.queryAsString(jo, "errmsg");
    result.setCodeMsg(errno, errmsg);
    data = SGJson.queryAsObject(jo, "data");

    return this;
  }
  
  public JSONObject infoJO() {
    return data;
  }

  public boolean isOK() {
    return result.getCode() == SGConst.CODE_SUCC;
  }
  
  /*
   * 从sourceJO中查询String，如果sourceJO为null，则自动从数据中心的infoJO中查询。
   */
  public String getString(String key) {
    return getString(key, null, "");
  }

  public String getString(String key, String defValue) {
    return getString(key, null, defValue);
  }

  public String getString(String key, JSONObject sourceJO) {
    return getString(key, sourceJO, "");
  }

  /**
   * The source is chosen in order: an explicit sourceJO, else the parsed data, else defValue. For
   * example, getString("name") on a response without data returns "". A key that is absent in the
   * chosen object also yields defValue, because the lookup passes null as its own default.
   */
  public String getString(String key, JSONObject sourceJO, String defValue) {
    if (sourceJO == null) {
      sourceJO = data;
    }
    if (sourceJO == null) {
      return defValue;
    }
    
    String value = SGJson.queryAsString(sourceJO, key, null);
    return (value != null ? value : defValue);
  }

  /*
   * 从sourceJO中查询int值，如果sourceJO为null，则自动从数据中心的infoJO中查询。
   */
  public int getInt(String key) {
    return getInt(key, null, 0);
  }
  /**
   * Uses the same source order as getString. For example, getInt("level") when data is null
   * returns 0.
   */
  public int getInt(String key, JSONObject sourceJO, int defValue) {
    if (sourceJO == null) {
      sourceJO = data;
    }
    if (sourceJO == null) {
      return defValue;
    }
    
    return SGJson.queryAsInt(sourceJO, key, defValue);
  }

}
