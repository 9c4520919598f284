/*
 * Static device helpers that read display size and density from the application held by
 * PayConfig.INSTANCE and look for a root binary. Every method first calls PatchProxy, and when a
 * patch reports isSupported it returns the patched result instead of running its own body. The
 * only shared state is rootCheckResult. It lets isDeviceRooted scan the filesystem once per
 * process and answer from that cache afterwards.
 */
package ctrip.android.pay.base.util;

import android.util.TypedValue;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

import app.context.PayConfig;

public class DeviceUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    // -1: not checked yet, 0: not rooted, 1: rooted
    private static int rootCheckResult = -1;

    /**
     * Unit 1 passed to applyDimension is the dip unit. Adding 0.5 before the int cast rounds to
     * the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28. Without an application it
     * returns 1 rather than a scaled value.
     */
    public static int dpToPx(float dp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(dp)}, null, changeQuickRedirect, true, 45324, new Class[]{Float.TYPE});
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        PayConfig payConfig = PayConfig.INSTANCE;
        if (payConfig.getApplication() == null) {
            return 1;
        }
        return (int) (TypedValue.applyDimension(1, dp, payConfig.getApplication().getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 45321, new Class[0]);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        PayConfig payConfig = PayConfig.INSTANCE;
        // Without an application this returns -1, while getScreenWidth returns 1 in the same case.
        if (payConfig.getApplication() == null) {
            return -1;
        }
        return ((WindowManager) payConfig.getApplication().getSystemService("window")).getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 45322, new Class[0]);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        PayConfig payConfig = PayConfig.INSTANCE;
        if (payConfig.getApplication() == null) {
            return 1;
        }
        return ((WindowManager) payConfig.getApplication().getSystemService("window")).getDefaultDisplay().getWidth();
    }

    public static boolean isDeviceRooted() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 45323, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only the first completed call scans the filesystem; later calls return the cached 1 or
        // 0.
        int cached = rootCheckResult;
        if (cached == 1) {
            return true;
        }
        if (cached == 0) {
            return false;
        }
        // The loop bound 5 matches these five directories, and a su file in any of them marks the
        // device as rooted.
        String[] binDirs = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        for (int i = 0; i < 5; i++) {
            try {
                if (new File(binDirs[i] + "su").exists()) {
                    rootCheckResult = 1;
                    return true;
                }
            } catch (Exception unused) {
                // An exception stops the scan and falls through to caching 0, so the device is
                // then reported as not rooted for the rest of the process.
                break;
            }
        }
        rootCheckResult = 0;
        return false;
    }
}
