package ctrip.foundation.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which vendor system the device runs.
 */
public class RomUtil {
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";

    private static Boolean isEmui;

    /**
     * Whether the device runs Huawei's EMUI: the system reports an EMUI version, or, when that
     * can't be read, the maker is Huawei.
     */
    public static boolean isEmui() {
        if (isEmui == null) {
            String version = getSystemProperty(KEY_EMUI_VERSION);
            isEmui = !TextUtils.isEmpty(version) || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
        }
        return isEmui;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }
}
