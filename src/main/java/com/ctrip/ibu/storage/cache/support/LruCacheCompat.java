/*
 * Extends the androidx LruCache to expose its removal hook and size measure as public methods,
 * each just delegating to the parent implementation.
 */
package com.ctrip.ibu.storage.cache.support;

import androidx.collection.LruCache;

public class LruCacheCompat<K, V> extends LruCache<K, V> {

    public LruCacheCompat(int maxSize) {
        super(maxSize);
    }

    @Override
    public void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    @Override
    public int sizeOf(K key, V value) {
        return super.sizeOf(key, value);
    }
}
