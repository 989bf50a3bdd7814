/* Stand-in for RxCache (io.rx_cache2), which no registry serves: the types that mvp/model/api/cache/CommonCache names. */
package io.rx_cache2;

/** A cached reply: the data, and whether it came from the cache. */
public final class Reply<T> {
    private final T data;
    private final boolean fromCache;

    public Reply(T data, boolean fromCache) {
        this.data = data;
        this.fromCache = fromCache;
    }

    public T getData() {
        return data;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
