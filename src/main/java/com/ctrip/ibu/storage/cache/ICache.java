package com.ctrip.ibu.storage.cache;

/**
 * get takes the expected class so callers receive a typed value without casting.
 */
public interface ICache {

  /**
   * store content to cache
   *
   * @param key cacheKey
   * @param value value
   * @return true if store operation is success.
   */
  boolean put(String key, Object value);

  /**
   * get value by key
   *
   * @param key cacheKey
   * @param <V> return type
   * @return object return value
   */
  <V> V get(String key, Class<V> clazz);

  /**
   * remove content from cache
   *
   * @param key cacheKey
   */
  boolean remove(String key);
}
