/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: written from the app's calls. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    /** Calls sent with a tag whose callbacks have not run yet, with their tags. */
    private static final Map<Call, Object> TAGGED = new ConcurrentHashMap<>();

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /** Marks the request, so that OkGo.cancelTag can cancel it. */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Cancels the calls sent with this tag and not yet handed to their callbacks. */
    public static void cancelTag(Object tag) {
        for (Map.Entry<Call, Object> sent : TAGGED.entrySet()) {
            if (sent.getValue().equals(tag)) {
                sent.getKey().cancel();
            }
        }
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
            deliver(null, callback, new Response<T>(null, -1, e));
            return;
        }
        Call sent = OkGo.client().newCall(request);
        if (tag != null) {
            TAGGED.put(sent, tag);
        }
        sent.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, new Response<T>(null, -1, e));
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
                deliver(call, callback, response);
            }
        });
    }

    /** Hands the response to the callback on the main thread, unless the call was cancelled. */
    private void deliver(final Call call, final Callback<T> callback, final Response<T> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (call != null) {
                    TAGGED.remove(call);
                    if (call.isCanceled()) {
                        return;
                    }
                }
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
