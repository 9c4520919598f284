/*
 * Reads an Android system property by calling the non-public
 * android.os.SystemProperties.get(String, String) through reflection, and logs the key together
 * with the value returned.
 */
package com.ctrip.ibu.framework.common.util;

import androidx.annotation.NonNull;

import com.ctrip.ibu.utility.CTLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SystemPropertiesCompat {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static String get(String key, String defaultValue) {
        String value = "";
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, null, changeQuickRedirect, true, 14438, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            value = (String) cls.getDeclaredMethod("get", new Class[]{String.class, String.class}).invoke(cls, new Object[]{key, defaultValue});
        } catch (Exception e) {
            CTLog.t("SystemPropertiesCompat").e(e);
        }
        CTLog.t("SystemPropertiesCompat").i(key + ":" + value);
        return value;
    }
}
