/*
 * Declares an RxCache provider that caches a fetched user list separately for each dynamic key.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.api.cache;

import com.evvatec.mvpart.meiyidian.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {

    /**
     * Entries expire two minutes after they are cached. The EvictProvider can force a refetch, and
     * Reply carries the data together with its source.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, final DynamicKey idLastUserQueried, final EvictProvider evictProvider);
}
