/*
 * Reads this app's versionCode from the PackageManager, returning 1 when its own package cannot be
 * found and reporting that failure through Ls.
 */
package com.ctrip.ibu.storage.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ctrip.ibu.storage.support.Ls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * App相关信息获取工具类
 */
public class AppInfoUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AppInfoUtil() {
    }

    /**
     * 获取App当前版本号{@code PackageInfo#versionCode}
     *
     * @param context 上下文
     * @return 版本号
     */
    public static int getAppVersion(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 17688, new Class[]{Context.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Fallback result; it stays 1 if the lookup below throws NameNotFoundException.
        int version = 1;
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Logged only when Ls is enabled; either way the method goes on to return the fallback
            // of 1.
            Ls.error(Ls.MODULE_SUPPORT, e, "getAppVersion failed");
        }
        return version;
    }
}
