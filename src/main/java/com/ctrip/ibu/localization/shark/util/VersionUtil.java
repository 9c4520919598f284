/*
 * Turns a dotted version string into a single sortable number, and formats that number as text
 * with a fallback when parsing fails.
 */
package com.ctrip.ibu.localization.shark.util;

import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;

import java.util.Locale;

public class VersionUtil {
    public static double versionCode(String version) {
        if (!TextUtils.isEmpty(version)) {
            //打点版本另行处理
            if (version.contains("-")) {
                // Everything from the first hyphen on is dropped, so "8.12.3-beta" becomes
                // "8.12.3".
                version = version.substring(0, version.indexOf("-"));
            }
            String[] versionArray = version.split("\\.");
            // Major times 100, plus minor, plus patch over 1000: "8.12.3" gives 800 + 12 + 0.003 =
            // 812.003; fewer than three parts or a non-numeric part throws.
            double code = Double.valueOf(versionArray[0]) * 100 + Double.valueOf(versionArray[1])
                    + Double.valueOf(versionArray[2]) / 1000;
            return code;
        } else {
            return 0;
        }
    }

    public static String versionCodeString(String version) {
        try {
            String result = String.format(Locale.CHINA, "%.3f", versionCode(version));
            Float.parseFloat(result);
            return result;
        } catch (Throwable t) {
            if (!TextUtils.isEmpty(Shark.getConfiguration().getInnerVersionName())) {
                return Shark.getConfiguration().getInnerVersionName();
            } else {
                return "0.0.0";
            }
        }
    }
}
