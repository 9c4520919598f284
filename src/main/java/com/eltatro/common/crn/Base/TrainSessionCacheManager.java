/*
 * Keeps a process-wide, in-memory map from string keys to arbitrary objects, reached through a
 * lazily created singleton. A caller stores a value and gets back a key, which is a random UUID
 * string unless the caller supplies one. That key is then used to fetch the value, with optional
 * removal on fetch, or to remove it. Every read or write of the map runs while holding the map's
 * own monitor, so the methods can be called from several threads. Each method first asks ASMUtils
 * for a replacement handler under its own index and, if one exists, returns that handler's result
 * instead of running the local body.
 */
package com.eltatro.common.crn.Base;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.UUID;

public class TrainSessionCacheManager {
    /**
     * Created on the first getInstance call; the static synchronized method guards both the check
     * and the assignment.
     */
    private static TrainSessionCacheManager instance;
    /**
     * Backing store and also the lock object for every access to it, so it must never be
     * reassigned.
     */
    private HashMap<String, Object> _sessionCacheHashMap = new HashMap<String, Object>();

    public static synchronized TrainSessionCacheManager getInstance() {
        // A non-null handler takes over the whole call, so the local singleton is neither created
        // nor returned.
        if (ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 1) != null) {
            return (TrainSessionCacheManager) ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 1).accessFunc(1, new Object[0], null);
        }

        if (instance == null) {
            instance = new TrainSessionCacheManager();
        }

        return instance;
    }

    /**
     * 缓存数据
     *
     * @param value
     * @return 缓存key值
     */
    public String addSessionCache(Object value) {
        if (ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 2) != null) {
            return (String) ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 2).accessFunc(2, new Object[]{value}, this);
        }

        String key;
        // The key is generated and inserted under the same lock; if the UUID already exists, the
        // stored value is left untouched but the key is still returned.
        synchronized (_sessionCacheHashMap) {
            key = buildSessionCacheKey();
            if (!_sessionCacheHashMap.containsKey(key)) {
                _sessionCacheHashMap.put(key, value);
            }
        }

        return key;
    }

    /***
     * 缓存数据到指定key值中
     *
     * @param key
     * @param value
     * @return key
     */
    public String addSessionCache(String key, Object value) {
        if (ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 3) != null) {
            return (String) ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 3).accessFunc(3, new Object[]{key, value}, this);
        }

        synchronized (_sessionCacheHashMap) {
            // A null or empty key is replaced by a fresh UUID; any non-empty key overwrites
            // whatever value was stored under it.
            if (StringUtil.emptyOrNull(key)) {
                key = buildSessionCacheKey();
            }
            _sessionCacheHashMap.put(key, value);
        }

        return key;
    }

    public Object getSessionCache(String key) {
        if (ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 4) != null) {
            return (Object) ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 4).accessFunc(4, new Object[]{key}, this);
        }

        // Passes false, so a plain read leaves the entry in place.
        return getSessionCache(key, false);
    }

    public Object getSessionCache(String key, boolean isRemoveWhenGet) {
        if (ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 5) != null) {
            return (Object) ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 5).accessFunc(5, new Object[]{key, new Byte(isRemoveWhenGet ? (byte) 1 : (byte) 0)}, this);
        }

        synchronized (_sessionCacheHashMap) {
            // A null or empty key returns null without touching the map.
            if (StringUtil.emptyOrNull(key)) {
                return null;
            }

            // A stored null value and a missing key both yield null, so callers cannot tell them
            // apart.
            if (_sessionCacheHashMap.containsKey(key)) {
                Object value = _sessionCacheHashMap.get(key);
                if (isRemoveWhenGet) {
                    // Removal happens inside the same lock as the read, so no other thread can
                    // fetch the value in between.
                    _sessionCacheHashMap.remove(key);
                }
                return value;
            } else {
                return null;
            }
        }
    }


    public void removeSessionCache(String cacheKey) {
        if (ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 6) != null) {
            ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 6).accessFunc(6, new Object[]{cacheKey}, this);
            return;
        }

        synchronized (_sessionCacheHashMap) {
            // Null, empty or unknown keys are ignored silently.
            if (!StringUtil.emptyOrNull(cacheKey) && _sessionCacheHashMap.containsKey(cacheKey)) {
                _sessionCacheHashMap.remove(cacheKey);
            }
        }
    }

    public String buildSessionCacheKey() {
        if (ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 7) != null) {
            return (String) ASMUtils.getInterface("26ddf030d198ea1c4006a5a3f987c4fe", 7).accessFunc(7, new Object[0], this);
        }

        // Gives a 36-character hyphenated random string, the default key for both add methods.
        return UUID.randomUUID().toString();
    }

}
