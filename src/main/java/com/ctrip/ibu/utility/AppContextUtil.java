/*
 * Finds the current process name, compares it with the package name to tell whether this is the
 * main process, and checks Google Play services availability. The process name is read first from
 * /proc/self/cmdline and cached in a static field. When that read fails or yields nothing, the
 * running processes reported by ActivityManager are searched for this pid. Failures are reported
 * or logged rather than thrown.
 */
package com.ctrip.ibu.utility;

import android.app.ActivityManager;
import android.content.Context;

import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class AppContextUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cache shared by both lookups; it stays null until one of them finds a name, so failed
     * lookups are retried on the next call.
     */
    private static String sCurrentProcessName;

    public static String getCurrentProcessName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18139, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (sCurrentProcessName != null) {
            return sCurrentProcessName;
        }

        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");

            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            // Reading stops at the first zero byte, which ends the process name in cmdline, at end
            // of file (read returns -1), or after 256 bytes. For example, "com.example:push"
            // followed by a zero byte yields "com.example:push".
            while ((b = in.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            // An empty read falls through to the ActivityManager lookup below instead of caching
            // an empty name.
            if (len > 0) {
                String s = new String(buffer, 0, len, StandardCharsets.UTF_8);
                sCurrentProcessName = s;
                return s;
            }
        } catch (Throwable e) {
            // The exception is reported through IbuExceptionHelper and the method continues to the
            // fallback rather than throwing.
            IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(
                            GroupName.Public,
                            "ibu.app.context.util.get.process.name.fail"
                    ).addException(e).get()
            );
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached on a read failure or an empty cmdline.
        return getCurrentProcessNameByActivityManager(context);
    }

    private static String getCurrentProcessNameByActivityManager(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18138, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (mActivityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> allProcessList = mActivityManager.getRunningAppProcesses();
                if (allProcessList != null) {
                    for (ActivityManager.RunningAppProcessInfo appProcess : allProcessList) {
                        if (appProcess.pid == pid) {
                            // A matching process with a null name is cached as the empty string.
                            sCurrentProcessName = appProcess.processName == null ? "" : appProcess.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            CTLog.e(e.getMessage());
        }
        // Never returns null; the empty string means no name was found, and in that case nothing
        // is cached.
        return sCurrentProcessName != null ? sCurrentProcessName : "";
    }

    public static boolean isMainProcess(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18140, new Class[]{Context.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String curProcessName = getCurrentProcessName(context);
        // An empty name always gives false; otherwise the names are compared case-insensitively
        // after trimming, so "com.example" matches the package while "com.example:push" does not.
        return curProcessName.length() >= 1 && curProcessName.toLowerCase().trim().equals(context.getPackageName().toLowerCase().trim());
    }

    /**
     * 检查GMS服务是否可用
     */
    public static boolean isGooglePlayServiceAvailable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18141, new Class[]{Context.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        final int googlePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // SERVICE_VERSION_UPDATE_REQUIRED also counts as available, so an installed but outdated
        // Play services package returns true.
        return googlePlayServicesAvailable == ConnectionResult.SUCCESS || googlePlayServicesAvailable == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }
}
