// Stand-in for the dynamic-feature language module SDK (com.ctrip.dynamicbase.google, not served).
// The app ships as one package here, so every language module counts as installed.
package com.ctrip.dynamicbase.google;

import android.content.Context;

public final class DynamicUtil {
    private DynamicUtil() {
    }

    public static void downloadDynamicModule(Context context, Object locale, String countryCode,
                                             OnModuleDownloadListener listener) {
        if (listener != null) {
            listener.onInstallSuccess();
        }
    }
}
