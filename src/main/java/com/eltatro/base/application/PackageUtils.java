/*
 * Reads the calling app's own package information through PackageManager, using the context's
 * package name. Each static method first lets PatchProxy supply a result. Otherwise it looks up
 * PackageInfo with no flags and returns one field. If the lookup throws NameNotFoundException, it
 * prints the stack trace and returns a fallback value.
 */
package com.eltatro.base.application;

import android.content.Context;
import android.content.pm.PackageManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class PackageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getVersionCode(Context context) {
        AppMethodBeat.i(65347);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4518, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(65347);
            return intValue;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flags 0 requests only the basic PackageInfo, which already carries versionCode and
            // versionName.
            int i = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
            AppMethodBeat.o(65347);
            return i;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            AppMethodBeat.o(65347);
            // A failed lookup yields 0 instead of an exception.
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        AppMethodBeat.i(65346);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4517, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(65346);
            return str;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            String str2 = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            AppMethodBeat.o(65346);
            return str2;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            AppMethodBeat.o(65346);
            // A failed lookup yields null, so callers must check the result before using the name.
            return null;
        }
    }

    public static String getAppName(Context context) {
        AppMethodBeat.i(65348);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4519, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(65348);
            return str;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // labelRes is the resource id of the application label; resolving it through the
            // context's Resources gives the name for the current configuration.
            int i = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            String string = context.getResources().getString(i);
            AppMethodBeat.o(65348);
            return string;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            AppMethodBeat.o(65348);
            // Only NameNotFoundException is caught; an error thrown by getString reaches the
            // caller.
            return null;
        }
    }
}
