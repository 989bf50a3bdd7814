/*
 * Builds a RequestBody from a JSONObject and writes it into an okio Buffer. It then checks the
 * media type and that the bytes, read back as UTF-8, parse to the same fields.
 */
package com.evvatec.mvpart.meiyidian.util;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.RequestBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;

/**
 * Robolectric supplies a working org.json; on the plain JVM test classpath Android's JSONObject
 * methods are stubs.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestBodyUitlTest {

    /** The presenters' @Body parameters: the JSON object as UTF-8 JSON text. */
    @Test
    public void bodyIsTheJsonObjectAsJson() throws Exception {
        JSONObject json = new JSONObject();
        json.put("userId", "7");
        json.put("content", "好评");

        RequestBody body = RequestBodyUitl.createRequestBody(json);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);

        assertEquals("application/json; charset=utf-8", body.contentType().toString());
        JSONObject sent = new JSONObject(buffer.readUtf8());
        assertEquals("7", sent.getString("userId"));
        assertEquals("好评", sent.getString("content"));
    }
}
