package com.evvatec.mvpart.meiyidian.util;

import com.google.gson.Gson;

/**
 * Parses a JSON text into a bean.
 */
public class JsonUtil {

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
