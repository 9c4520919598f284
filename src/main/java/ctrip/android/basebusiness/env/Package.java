package ctrip.android.basebusiness.env;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.eltatro.app.BuildConfig;

import ctrip.foundation.FoundationContextHolder;

/**
 * What kind of package this build is. A release build counts as a package from the build
 * pipeline (MCD); a debug build as a developer package.
 */
public class Package {

    public static String getPackageBuildID() {
        return String.valueOf(BuildConfig.VERSION_CODE);
    }

    /**
     * When this package was installed or last updated, as yyyyMMddHHmmss, or "".
     */
    public static String getPackageBuildTime() {
        Context context = FoundationContextHolder.getContext();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date(info.lastUpdateTime));
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isDEVPackage() {
        return BuildConfig.DEBUG;
    }

    public static boolean isMCDPackage() {
        return !BuildConfig.DEBUG;
    }

    public static boolean isMCDReleasePackage() {
        return isMCDPackage() && "release".equals(BuildConfig.BUILD_TYPE);
    }

    public static boolean isAutomationPackage() {
        return false;
    }

    public static boolean isAutomationPackageOld() {
        return isAutomationPackage();
    }
}
