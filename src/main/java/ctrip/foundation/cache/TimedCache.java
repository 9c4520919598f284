/*
 * Keeps a bounded key-value cache in which each entry also expires after its own time-to-live. An
 * androidx LruCache holds the values and caps the entry count. A concurrent map holds a (write
 * time, ttl) pair for each key, and the LruCache's entryRemoved hook deletes that pair whenever
 * the LruCache drops a value, which keeps the two maps in step. Reads check the pair and discard
 * expired entries, and a write near capacity first purges a few expired ones. All public methods
 * are synchronized on the instance.
 */
package ctrip.foundation.cache;

import androidx.collection.LruCache;
import androidx.core.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimedCache<K,V> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LruCache lruCache;
    /**
     * For each key, first is the write time from System.currentTimeMillis() and second is the ttl
     * in milliseconds, where -1 means the entry never expires.
     */
    private Map<K, Pair<Long,Long>> timestamps;
    private int capacity;//最大缓存数量
    private long ttlMillis;//缓存项默认的存活时间
    /**
     * Upper bound on how many expired entries a single put purges before inserting.
     */
    private int evictCount = 10;

    public TimedCache(int capacity, long defaultTtlMillis) {
        this.capacity = capacity;
        this.ttlMillis = defaultTtlMillis;
        // 初始化LruCache，它会自动管理缓存项的数量
        this.lruCache = new LruCache<K,V>(capacity) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
                if (PatchProxy.proxy(new Object[]{new Byte(evicted ? (byte) 1 : (byte) 0), key, oldValue, newValue}, this,
                        changeQuickRedirect, false, 64440,
                        new Class[]{boolean.class, Object.class, Object.class, Object.class}).isSupported) {
                    return;
                }
                super.entryRemoved(evicted, key, oldValue, newValue);
                // Runs for evictions, explicit removes and value replacement alike, so the
                // timestamp map does not keep a key the LRU no longer holds.
                timestamps.remove(key);
            }
        };
        // 初始化ConcurrentHashMap来存储时间戳
        this.timestamps = new ConcurrentHashMap<>();
        this.ttlMillis = defaultTtlMillis;
    }

    /**
     * 检查并清理过期缓存
     */
    private synchronized int evictExpired(int cnt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(cnt)}, this, changeQuickRedirect, false,
                64437, new Class[]{int.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int count = 0;
        // Scans in map order, not by age, and stops once cnt expired keys have been removed;
        // remove clears each key from both maps.
        for (K key : timestamps.keySet()) {
            if (!isValid(key)) {
                remove(key);
                count++;
            }
            if (count >= cnt) {
                break;
            }
        }
        return count;
    }

    /**
     * 获取缓存项，如果过期则返回null
     */
    private synchronized V getIfValid(K key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 64436,
                new Class[]{Object.class});
        if (result.isSupported) {
            return (V) result.result;
        }
        // A missing or expired key is removed from both maps and yields null, while a valid hit
        // also marks the key as recently used in the LRU.
        if (isValid(key)) {
            return (V) lruCache.get(key);
        }
        remove(key);
        return null;

    }

    private boolean isValid(K key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 64435,
                new Class[]{Object.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Pair pair = timestamps.get(key);
        // An entry is valid when a pair exists and either its ttl is -1 or its age is below the
        // ttl; for example, an entry written at 1000 with ttl 500 is valid at 1400 (age 400) but
        // not at 1500, and a ttl of 0 is never valid.
        return pair != null && (((Long) pair.second).longValue() == -1 || System.currentTimeMillis() - ((Long) pair.first).longValue() < ((Long) pair.second).longValue());

    }

    /**
     * 获取缓存项，如果过期则返回null
     */
    public synchronized V get(K key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 64431,
                new Class[]{Object.class});
        if (result.isSupported) {
            return (V) result.result;
        }
        return getIfValid(key);
    }

    /**
     * 获取缓存的条目信息
     */
    public synchronized Pair<Long, Long> getEntryInfo(K key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 64432,
                new Class[]{Object.class});
        if (result.isSupported) {
            return (Pair) result.result;
        }
        // Returns the raw pair even when the entry has expired, or null for an unknown key, and
        // does not change the LRU order.
        return timestamps.get(key);
    }


    /**
     * 将键值对写入缓存，可指定过期时间
     */
    public synchronized void put(K key, V value, long ttlMillis) {
        if (PatchProxy.proxy(new Object[]{key, value, new Long(ttlMillis)}, this, changeQuickRedirect, false, 64434,
                new Class[]{Object.class, Object.class, long.class}).isSupported) {
            return;
        }
        // Null keys or values and a ttl below -1 are ignored without any effect.
        if (key != null && value != null && ttlMillis >= -1) {
            // Purging starts one slot before the cache is full: with capacity 100, a put at size
            // 99 first removes up to evictCount expired entries, so the LRU has fewer live entries
            // to drop.
            if (lruCache.size() >= this.capacity - 1) {
                evictExpired(evictCount);
            }
            lruCache.put(key, value);
            // Must follow lruCache.put, because replacing an existing key fires entryRemoved,
            // which deletes the old timestamp; writing the new pair first would lose it.
            timestamps.put(key, new Pair<>(System.currentTimeMillis(), ttlMillis));
        }

    }

    /**
     * 移除缓存项
     */
    public synchronized void remove(K key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 64438, new Class[]{Object.class}).isSupported) {
            return;
        }
        if (key != null) {
            lruCache.remove(key);
            timestamps.remove(key);
        }

    }

}
