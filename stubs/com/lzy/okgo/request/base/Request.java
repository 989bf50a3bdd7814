/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: written from the app's calls. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * An HTTP request to a URL with headers, run over OkHttp by {@link #execute(Callback)}: the
 * answer is converted off the main thread and handed to the callback on the main thread.
 *
 * @param <T> body type
 * @param <R> the request's own type, returned by the builder methods
 */
public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /** The method ("GET", "POST") and the body it sends (null for none). */
    protected abstract String method();

    protected abstract RequestBody body();

    public void execute(final Callback<T> callback) {
        okhttp3.Request request;
        try {
            request = new okhttp3.Request.Builder()
                    .url(url)
                    .headers(headers.build())
                    .method(method(), body())
                    .build();
        } catch (IllegalArgumentException e) {
            deliver(callback, new Response<T>(null, -1, e));
            return;
        }
        OkGo.client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(null, -1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    T body = callback.convertResponse(raw);
                    response = raw.isSuccessful()
                            ? new Response<>(body, raw.code(), null)
                            : new Response<>(body, raw.code(), new IOException("HTTP " + raw.code() + " " + raw.message()));
                } catch (Throwable t) {
                    response = new Response<>(null, raw.code(), t);
                } finally {
                    raw.close();
                }
                deliver(callback, response);
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
