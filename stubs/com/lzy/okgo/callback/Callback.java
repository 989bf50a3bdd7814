/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: written from the app's calls. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Receives a request's outcome on the main thread: onSuccess for a 2xx answer, onError for a
 * failed connection, another status or a body that could not be converted.
 */
public interface Callback<T> {
    /** Turns the HTTP answer into the body type; runs off the main thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
