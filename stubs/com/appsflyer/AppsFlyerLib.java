/*
 * Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk, not served here).
 * Only the members the app calls. Nothing is sent anywhere: events are dropped, no conversion or
 * deep-link callback ever fires, and the device has no AppsFlyer id (null), as before the SDK
 * has started.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.deeplink.DeepLinkListener;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void start(Context context) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public String getAppsFlyerUID(Context context) {
        return null;
    }

    public void setCustomerUserId(String id) {
    }

    public void setOutOfStore(String sourceName) {
    }

    public void unregisterConversionListener() {
    }

    public void updateServerUninstallToken(Context context, String token) {
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
    }
}
