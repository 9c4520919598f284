// Stand-in for the Adjust attribution SDK (com.adjust.sdk, not served by any registry): the SDK entry point. Nothing is sent; no attribution or adid ever arrives.
package com.adjust.sdk;

import android.content.Context;

public class Adjust {
    public static void initSdk(AdjustConfig config) {
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing thirdPartySharing) {
    }

    public static void addGlobalCallbackParameter(String key, String value) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void getAdid(OnAdidReadListener listener) {
    }

    public static void setPushToken(String token, Context context) {
    }

    public static void processDeeplink(AdjustDeeplink deeplink, Context context) {
    }
}
