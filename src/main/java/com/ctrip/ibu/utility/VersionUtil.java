/*
 * Turns the app's version name from ContextHolder into one comparable number and caches it in a
 * static field. The two name getters return ContextHolder's strings as they are.
 */
package com.ctrip.ibu.utility;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VersionUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static double versionCode;

    public static double versionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18344, new Class[0]);
        if (!result.isSupported) {
            // A non-positive value means the number is not yet computed, so a result of 0 is
            // recomputed on every call.
            if (versionCode <= 0) {
                String versionName = versionName();//xx.xx.xx
                if (!TextUtils.isEmpty(versionName)) {
                    if (versionName.contains("-"))
                        versionName = versionName.substring(0, versionName.indexOf("-"));
                    final String[] versions = versionName.split("\\.");
                    // Major times 100, plus minor, plus patch over 1000: "8.12.3-beta" is cut to
                    // "8.12.3" and gives 800 + 12 + 0.003 = 812.003. Fewer than three dot parts
                    // throws ArrayIndexOutOfBoundsException. Ordering holds only while minor stays
                    // below 100 and patch below 1000.
                    versionCode = Double.valueOf(versions[0]) * 100 + Double.valueOf(versions[1]) + Double.valueOf(versions[2]) / 1000;
                }
            }
            return versionCode;
        }
        return ((Double) result.result).doubleValue();
    }

    public static String versionName() {
        return ContextHolder.sVersionName;
    }

    public static String versionCodeString() {
        return ContextHolder.ibuInnerVersionName;
    }
}
