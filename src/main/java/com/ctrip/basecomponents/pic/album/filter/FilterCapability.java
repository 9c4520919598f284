package com.ctrip.basecomponents.pic.album.filter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import ctrip.base.ui.mediatools.externalapi.CTMediaToolsExternalApiProvider;

/**
 * Whether image filters can be offered: the host app carries the filter engine, and the device
 * renders with OpenGL ES 3.
 */
public class FilterCapability {

    public static boolean isFilterEnabled() {
        return CTMediaToolsExternalApiProvider.hasSTFilterFeature();
    }

    public static boolean isDeviceSupported(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        ConfigurationInfo info = manager.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= 0x30000;
    }
}
