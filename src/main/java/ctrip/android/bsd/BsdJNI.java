/*
 * Loads the bsdjni native library through a synchronized, once-only loader and exposes its native
 * bspatch entry, which takes paths for an old APK, a new APK and a patch file and returns an int.
 */
package ctrip.android.bsd;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BsdJNI {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only after System.loadLibrary succeeds; a true value makes later loadNativeLibrary calls
     * return at once.
     */
    private static volatile boolean loaded = false;

    static {
        try {
            loadNativeLibrary();
        } catch (Throwable e) {}

        loaded = false;
    }

    /**
     * load jni library
     */
    public static synchronized void loadNativeLibrary() {
        // If a Robust patch redirect reports this call as handled, the method returns without
        // loading anything.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35033, new Class[0]).isSupported) {
            return;
        }
        if (loaded) {
            return;
        }
        try {
            // A failed load is retried once with the same name; if the retry also fails, the first
            // error is rethrown.
            System.loadLibrary("bsdjni");
        } catch (Throwable e) {
            try {
                System.loadLibrary("bsdjni");
            } catch (Throwable e1) {
                throw e;
            }
        }
        loaded = true;
    }

    public static native int bspatch(String oldApkPath, String newApkPath, String patchFilePath);
}
