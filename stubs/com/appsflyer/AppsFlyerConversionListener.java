/*
 * Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk, not served here):
 * the callback the app registers with AppsFlyerLib.init. The stand-in never calls it.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
