/*
 * Checks through PackageManager whether an app store is installed, looking each up by package name
 * and treating NameNotFoundException as absent.
 */
package com.ctrip.ibu.framework.baseview.widget.rateview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class RateUtils {
    public static boolean isGooglePlayInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            PackageInfo info = pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
            String label = (String) info.applicationInfo.loadLabel(pm);
            // Being present is not enough: the Play package counts only when its loaded label is
            // non-null and is not Market.
            app_installed = (label != null && !label.equals("Market"));
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static boolean isSamsungStoreInstalled(Context context) {
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo info = pm.getPackageInfo("com.sec.android.app.samsungapps", PackageManager.GET_ACTIVITIES);
            // Unlike the Play check, any found package counts, and its label is never tested.
            return true;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
