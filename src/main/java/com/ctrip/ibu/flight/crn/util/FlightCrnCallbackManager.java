/*
 * Keeps React Native bridge callbacks in a process-wide map keyed by string, so one part of the
 * flight code can store a callback with setCallback and another can later fetch it with
 * getCallBack and drop it with removeCallback. The instance from get() is only an access point:
 * the map itself is static, so all callers share it. The string constants at the end name keys for
 * this map.
 */
package com.ctrip.ibu.flight.crn.util;

import com.facebook.react.bridge.Callback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class FlightCrnCallbackManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static and not synchronized. A later put with the same key replaces the earlier callback.
     */
    private static Map<String, Callback> mCallbackMap = new HashMap<>();

    private static FlightCrnCallbackManager INSTANCE;

    private FlightCrnCallbackManager() {

    }

    /**
     * Creates the single instance on first use, checking for null both outside and inside the
     * class lock. When PatchProxy reports the call as supported, its result is returned instead.
     */
    public static FlightCrnCallbackManager get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2165, new Class[0]);
        if (result.isSupported) {
            return (FlightCrnCallbackManager) result.result;
        }
        if (INSTANCE == null) {
            synchronized (FlightCrnCallbackManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FlightCrnCallbackManager();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Returns null when nothing was stored under key or the entry was removed.
     */
    public Callback getCallBack(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 2167,
                new Class[]{String.class});
        if (result.isSupported) {
            return (Callback) result.result;
        }
        return mCallbackMap.get(key);
    }

    public void removeCallback(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 2168,
                new Class[]{String.class}).isSupported) {
            return;
        }
        mCallbackMap.remove(key);
    }

    /**
     * Entries stay in the map until removeCallback is called for the same key.
     */
    public void setCallback(String key, Callback callback) {
        if (PatchProxy.proxy(new Object[]{key, callback}, this, changeQuickRedirect, false, 2166,
                new Class[]{String.class, Callback.class}).isSupported) {
            return;
        }
        mCallbackMap.put(key, callback);
    }

    public static final String KR_CALENDAR = "krCalendar";
    public static final String PROMO_CODE = "promoCode";
    public static final String CALENDAR_SELECTOR = "calendar_selector";
    public static final String CITY_SELECTOR = "city_selector";

}
