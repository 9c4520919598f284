/*
 * Key-value cache contract for Serializable values, with lookup, removal, clearing and
 * size-triggered trimming.
 */
package com.ctrip.ibu.framework.model.cache;

import java.io.Serializable;

public interface ICache<T extends Serializable> {
    void clear();

    void put(String key, T object);

    T get(String key);

    void remove(String key);

    boolean contain(String key);

    void cleanHalfCheck(int sizeInMb);
}
