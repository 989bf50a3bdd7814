/* Stand-in for RxCache (io.rx_cache2), which no registry serves: the types that mvp/model/api/cache/CommonCache names. */
package io.rx_cache2;

/** Asks the cache to drop what it holds before answering. */
public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
