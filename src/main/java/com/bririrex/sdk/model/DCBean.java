/*
 * Carries one record made of an id, a timestamp and an info string. The Context constructor fills
 * info with a JSON snapshot of the current user, game, channel, device and SDK fields, keyed by
 * func. It uses the same timestamp for the record and for the JSON. The other constructors and the
 * setters take these values as given.
 */
package com.bririrex.sdk.model;

import android.content.Context;

import com.bririrex.game.model.SGConst;
import com.bririrex.game.model.SGUser;
import com.bririrex.game.model.SGVar;
import com.bririrex.sdk.utils.SGDeviceUtils;
import com.bririrex.sdk.utils.SGUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DCBean {
    /**
     * Zero until set through setId; no constructor assigns it.
     */
    private int id;
    private String timestamp;
    private String info;

    public DCBean() {
    }

    public DCBean(String timestamp, String info) {
        this.info = info;
        this.timestamp = timestamp;
    }

    public DCBean(Context context,String func){
        JSONObject info = new JSONObject();

        // meUser must be set before this runs, since its uid and name are read unconditionally.
        SGUser user = SGVar.meUser;

        String timestamp = SGUtils.timestamp();

        try {
            info.put("func",func);
            info.put("game", SGVar.productId);
            info.put("serverId", SGVar.serverId);
            info.put("timestamp",timestamp);
            info.put("uid",user.getUid());
            info.put("uname",user.getName());
            info.put("sdkVersion",SGConst.SDK_VERSIOND);
            info.put("sdk_platform","Android");
            info.put("adChannelId",SGVar.advertiseId);
            info.put("platform",SGVar.channel.toLowerCase(Locale.ENGLISH));
            info.put("ip",SGDeviceUtils.getIPAddress(true));
            info.put("deviceId",SGDeviceUtils.getOpenUDID(context));
            info.put("deviceType","1");
            info.put("deviceModel",SGDeviceUtils.getDeviceModel());
            info.put("macAddress",SGDeviceUtils.getMACAddress(context));
            info.put("osVersion",SGDeviceUtils.getDeviceVersion());
            info.put("sdkVersion",SGConst.SDK_VERSIOND);
            info.put("gameVersion",SGUtils.getGameVersion(context));
            info.put("bundleId",SGUtils.getGamePkgName());
            // Both fields are assigned only after every put succeeds; on a JSONException they stay
            // null.
            this.info = info.toString();
            this.timestamp = timestamp;
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
