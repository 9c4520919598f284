/*
 * Runs the given Runnable on the calling thread only when LogUtil.xlgEnabled() is true, so log
 * messages built inside it cost nothing otherwise.
 */
package ctrip.android.service.exposure;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.util.LogUtil;

public class LogGatedRunner {
    public static ChangeQuickRedirect changeQuickRedirect;

    static void runIfLogEnabled(Runnable r) {
        if (PatchProxy.proxy(new Object[]{r}, null, changeQuickRedirect, true, 50995, new Class[]{Runnable.class}).isSupported) {
            return;
        }
        if (LogUtil.xlgEnabled()) {
            r.run();
        }
    }
}
