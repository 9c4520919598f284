/*
 * Keeps one shared, thread-safe map from string keys to any objects, so code can store a value and
 * pass on only its key. addSessionCache stores a value and returns the key it used.
 * getSessionCache reads the value back and can remove it in the same step, and removeSessionCache
 * drops it. Every map access runs in a block synchronized on the map itself. Each method first
 * lets PatchProxy supply a result, which it returns instead of running its body.
 */
package com.eltatro.base.crn.Base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.UUID;

/**
 *@description Session缓存管理
 */

public class TrainSessionCacheManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the stored entries and is also the lock for every read and write; being final keeps
     * all threads locking the same object.
     */
    private final HashMap<String, Object> _sessionCacheHashMap;
    /**
     * Created lazily by getInstance under the class lock.
     */
    private static TrainSessionCacheManager instance;

    public TrainSessionCacheManager() {
        AppMethodBeat.i(65531);
        _sessionCacheHashMap = new HashMap<>();
        AppMethodBeat.o(65531);
    }

    public static TrainSessionCacheManager getInstance() {
        AppMethodBeat.i(65532);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4671, new Class[0], TrainSessionCacheManager.class);
        if (proxyResult.isSupported) {
            TrainSessionCacheManager trainSessionCacheManager = (TrainSessionCacheManager) proxyResult.result;
            AppMethodBeat.o(65532);
            return trainSessionCacheManager;
        }
        // Locking on the class means concurrent first calls to getInstance create only one shared
        // instance through this method.
        synchronized (TrainSessionCacheManager.class) {
            if (instance == null) {
                instance = new TrainSessionCacheManager();
            }
        }
        TrainSessionCacheManager trainSessionCacheManager2 = instance;
        AppMethodBeat.o(65532);
        return trainSessionCacheManager2;
    }

    public String addSessionCache(Object data) {
        String buildSessionCacheKey;
        AppMethodBeat.i(65533);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4672, new Class[]{Object.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(65533);
            return str;
        }
        synchronized (_sessionCacheHashMap) {
            // The key is a fresh random UUID made inside the lock, and the containsKey guard keeps
            // an existing entry under that key from being overwritten.
            buildSessionCacheKey = buildSessionCacheKey();
            if (!_sessionCacheHashMap.containsKey(buildSessionCacheKey)) {
                _sessionCacheHashMap.put(buildSessionCacheKey, data);
            }
        }
        AppMethodBeat.o(65533);
        return buildSessionCacheKey;
    }

    public String addSessionCache(String key, Object data) {
        AppMethodBeat.i(65534);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, data}, this, changeQuickRedirect, false, 4673, new Class[]{String.class, Object.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(65534);
            return str;
        }
        synchronized (_sessionCacheHashMap) {
            // A null or empty key is replaced by a generated UUID, so passing "" returns a new
            // 36-character key rather than ""; a non-empty key overwrites any value already stored
            // under it.
            if (StringUtil.emptyOrNull(key)) {
                key = buildSessionCacheKey();
            }
            _sessionCacheHashMap.put(key, data);
        }
        AppMethodBeat.o(65534);
        return key;
    }

    public Object getSessionCache(String key) {
        AppMethodBeat.i(65535);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 4674, new Class[]{String.class}, Object.class);
        if (proxyResult.isSupported) {
            Object result = proxyResult.result;
            AppMethodBeat.o(65535);
            return result;
        }
        Object cache = getSessionCache(key, false);
        AppMethodBeat.o(65535);
        return cache;
    }

    public Object getSessionCache(String key, boolean removeAfterGet) {
        AppMethodBeat.i(65536);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Byte(removeAfterGet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4675, new Class[]{String.class, Boolean.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            Object result = proxyResult.result;
            AppMethodBeat.o(65536);
            return result;
        }
        synchronized (_sessionCacheHashMap) {
            // A null or empty key, an absent key and a key whose stored value is null all give
            // null, so the caller cannot tell these cases apart.
            if (StringUtil.emptyOrNull(key) || !_sessionCacheHashMap.containsKey(key)) {
                AppMethodBeat.o(65536);
                return null;
            }
            Object cache = _sessionCacheHashMap.get(key);
            // Reading and removing under one lock makes a removeAfterGet read one-shot, because no
            // other thread can reach the entry between the get and the remove.
            if (removeAfterGet) {
                _sessionCacheHashMap.remove(key);
            }
            AppMethodBeat.o(65536);
            return cache;
        }
    }

    public void removeSessionCache(String key) {
        AppMethodBeat.i(65537);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 4676, new Class[]{String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(65537);
            return;
        }
        synchronized (_sessionCacheHashMap) {
            // Null or empty keys are ignored, and removing an absent key does nothing.
            if (!StringUtil.emptyOrNull(key)) {
                _sessionCacheHashMap.remove(key);
            }
        }
        AppMethodBeat.o(65537);
    }

    public String buildSessionCacheKey() {
        AppMethodBeat.i(65538);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4677, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(65538);
            return str;
        }
        // Produces the standard hyphenated 36-character form without checking the map, so
        // uniqueness rests on UUID randomness.
        String uuid = UUID.randomUUID().toString();
        AppMethodBeat.o(65538);
        return uuid;
    }
}
