/*
 * Wraps either a file or a string as one named form-data part for an OkHttp multipart request.
 * File parts take a wildcard image or video media type, while text parts carry only the value.
 */
package com.evvatec.mvpart.meiyidian.app.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Parts of a multipart upload: an image or video file, or a text field.
 */
public class MultipartBodyUtil {

    public static MultipartBody.Part toRequestBodyOfImage(String name, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The part's filename is the local file's own name, not the field name given as name.
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    public static MultipartBody.Part toRequestBodyOfVideo(String name, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("video/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    public static MultipartBody.Part toRequestBodyOfText(String name, String value) {
        // There is no filename or content type, so the server receives a plain form field.
        return MultipartBody.Part.createFormData(name, value);
    }
}
