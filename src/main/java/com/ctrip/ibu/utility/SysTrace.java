/*
 * Gates Android systrace sections behind a static flag set by init. When enabled, init also calls
 * the hidden Trace.setAppTracingAllowed through ReflectUtils so app sections get recorded.
 * beginSection and endSection forward to Trace only while the flag is set, so calls made before
 * init do nothing. Begin and end calls must pair up on the same thread, as Trace requires.
 */
package com.ctrip.ibu.utility;

import android.os.Trace;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SysTrace {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only by init and read by every begin and end call.
     */
    private static boolean sIsEnable;

    public static void init(boolean enable) {
        // The boolean is boxed as a Byte for the proxy's argument array.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18332, new Class[]{Boolean.TYPE}).isSupported) {
            sIsEnable = enable;
            if (enable) {
                ReflectUtils.invokeStaticMethod("android.os.Trace", "setAppTracingAllowed", new Class[]{Boolean.TYPE}, new Object[]{true});
            }
        }
    }

    public static void beginSection(String label) {
        if (!PatchProxy.proxy(new Object[]{label}, null, changeQuickRedirect, true, 18333, new Class[]{String.class}).isSupported) {
            if (sIsEnable) {
                Trace.beginSection(label);
            }
        }
    }

    public static void endSection() {
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18334, new Class[0]).isSupported) {
            if (sIsEnable) {
                Trace.endSection();
            }
        }
    }
}
