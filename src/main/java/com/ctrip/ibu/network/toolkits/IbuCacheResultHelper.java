package com.ctrip.ibu.network.toolkits;

import com.ctrip.ibu.network.IbuCacheResult;

import io.reactivex.functions.Predicate;

/**
 * Filters for cache reads.
 */
public class IbuCacheResultHelper {

    /**
     * Lets through only a cache entry that is still usable.
     */
    public static <T> Predicate<IbuCacheResult<T>> usableFilter() {
        return new Predicate<IbuCacheResult<T>>() {
            @Override
            public boolean test(IbuCacheResult<T> result) {
                return result != null && result.getStatus() == IbuCacheResult.CacheStatus.USABLE;
            }
        };
    }
}
