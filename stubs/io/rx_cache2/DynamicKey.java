/* Stand-in for RxCache (io.rx_cache2), which no registry serves: the types that mvp/model/api/cache/CommonCache names. */
package io.rx_cache2;

/** Keeps one cached reply per key. */
public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
