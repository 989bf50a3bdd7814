/*
 * Generic response envelope: the server's code, message, time and error strings plus a typed data
 * payload. Callers decide the outcome from the code with isSuccess, checkCode or verAccessToken,
 * then read getData. getError, getMessage and getData pass their value to LogUtil.i each time they
 * are called.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import java.io.Serializable;

public class BaseJson<T> implements Serializable {

    /**
     * code : 200
     * message :
     * data : []
     */

    private String code;
    private String message;
    private String time;
    private String error;
    private T data;

    public String getError() {
        LogUtil.i("json:getError>"+error);
        return error;
    }
    public String getTime() {
        return time;
    }

    public T getData() {
        // Builds a new Gson and turns the whole payload into JSON on every call just for the log
        // line, so repeated calls on a large payload cost a full serialization each time.
        LogUtil.i("json:"+new Gson().toJson(data));
        return data;
    }
    public String getCode() {
        return code;
    }
    public String getMessage() {
        LogUtil.i("json:message>"+message);
        return message;
    }

    public boolean isSuccess() {
        // Two codes count as success: "200" gives true, "0" gives true, and for example "500" or
        // "401" gives false.
        if (code.equals("200")||code.equals("0")) {
            return true;
        } else {

            return false;
        }
    }


    public boolean checkCode(String code) {
        // Compares this.code with the argument, so a caller can test for a server code that
        // isSuccess does not cover.
        if (this.code.equals(code)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * accessToken是否过期
     */
    public boolean verAccessToken() {
        // Code "401" means the access token has expired; a caller seeing true can send the user to
        // re-authenticate instead of showing the message.
        if (code.equals("401")) {
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Serializes the whole envelope, data included, with a new Gson. Gson by default leaves
        // out fields that are null.
        return new Gson().toJson(this);
    }
}
