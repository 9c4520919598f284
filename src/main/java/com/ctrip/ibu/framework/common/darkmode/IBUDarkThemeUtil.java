/*
 * Reports whether the device is in system dark mode, which is only possible on Android 10 (API
 * level Q) or later, by reading the night bits of the application's current resource
 * configuration.
 */
package com.ctrip.ibu.framework.common.darkmode;

import android.content.res.Configuration;
import android.os.Build;

import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUDarkThemeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isSystemDarkMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13389, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, so only
        // UI_MODE_NIGHT_YES counts as dark; before Q the && short-circuits to false without
        // reading the configuration.
        return isAtLeastQ() && (ContextHolder.sApplication.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
