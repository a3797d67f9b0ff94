/*
 * Holds the status, headers and raw body of one HTTP reply, with a helper that decodes the body as
 * UTF-8.
 */
package com.bririrex.sdk.net;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Map;

/**
 * 响应内容
 *
 */
public class SGResponse{

    /** HTTP返回值 **/
    public int status;

    /** 返回响应headers信息 **/
    public Map headers;

    /** 响应内容 **/
    public byte[] body;

    protected SGResponse(int status, Map headers, byte[] body){
        this.status = status;
        this.headers = headers;
        this.body = body;

        // Replacing null with an empty table means callers can read headers without a null check.
        if(this.headers == null)
        {
            this.headers = new Hashtable<String, String>();
        }
    }

    public void updateBodyBytes(String body)
    {
        this.body = body.getBytes();
    }

    public String bodyString() {
        try {
            return new String(body, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
}
