/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: written from the app's calls. */
package com.lzy.okgo.model;

/** The outcome of a request: the converted body (may be null on error), the HTTP code, and the error if any. */
public final class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** The HTTP status code, or -1 when no answer came. */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
