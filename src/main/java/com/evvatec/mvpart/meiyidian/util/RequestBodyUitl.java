package com.evvatec.mvpart.meiyidian.util;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON request bodies for the services' @Body parameters.
 */
public class RequestBodyUitl {

    public static RequestBody createRequestBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }
}
