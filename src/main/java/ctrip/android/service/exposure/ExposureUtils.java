/*
 * Runs a task on the calling thread only when LogUtil.xlgEnabled() is true, so callers can build
 * log strings inside the task and skip that work when logging is off; a supporting Robust redirect
 * takes the call instead.
 */
package ctrip.android.service.exposure;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.LogUtil;

public class ExposureUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static void runWhenLogEnabled(Runnable task) {
        AppMethodBeat.i(91345);
        if (PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 26427, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91345);
            return;
        }
        if (LogUtil.xlgEnabled()) {
            task.run();
        }
        AppMethodBeat.o(91345);
    }
}
