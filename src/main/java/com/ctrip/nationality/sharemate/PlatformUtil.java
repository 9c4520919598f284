/*
 * Small helpers for share platforms: they decide which Platform values count as system platforms
 * and whether an app package is installed on the device.
 */
package com.ctrip.nationality.sharemate;

import android.content.pm.PackageInfo;

import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.nationality.sharemate.platform.Platform;

public class PlatformUtil {
    /**
     * ShareChooser puts these five platforms in its bottom row and every other installed platform
     * in the top row.
     */
    public static boolean isSystemPlatform(Platform platform) {
        return platform == Platform.Copy || platform == Platform.Email
                || platform == Platform.More || platform == Platform.Sms || platform == Platform.SaveImage;
    }

    public static boolean isPackageInstalled(String packageName) {
        boolean installed = false;
        // Any failure, such as the not-found exception from getPackageInfo, is reported as not
        // installed.
        try {
            PackageInfo packageInfo = ContextHolder.sContext.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                installed = true;
            }
        } catch (Throwable ex) {
            installed = false;
        }
        return installed;
    }
}
