/*
 * Starts a service, using startForegroundService on Android O (API 26) and later and plain
 * startService on older releases.
 */
package ctrip.foundation.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ContextUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void startService(Context context, Intent service) {
        AppMethodBeat.i(101777);
        // If the Robust patch proxy reports the call handled, neither start call runs, but the
        // AppMethodBeat trace is still closed on this path.
        if (PatchProxy.proxy(new Object[]{context, service}, null, changeQuickRedirect, true, 38653, new Class[]{Context.class, Intent.class}, void.class).isSupported) {
            AppMethodBeat.o(101777);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, a service started this way must call startForeground soon after it
            // starts.
            context.startForegroundService(service);
            AppMethodBeat.o(101777);
        } else {
            context.startService(service);
            AppMethodBeat.o(101777);
        }
    }
}
