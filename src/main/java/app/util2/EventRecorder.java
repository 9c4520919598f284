/*
 * Provides two static hooks that take a hint string and, unless a Robust patch reports that it
 * handles the call, do nothing beyond their AppMethodBeat enter and exit marks.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Hooks that do nothing unless a hot patch replaces them.
 */
public class EventRecorder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void recordFirst(String hint) {
        AppMethodBeat.i(5895);
        if (PatchProxy.proxy(new Object[]{hint}, null, changeQuickRedirect, true, 25166,
                new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(5895);
            return;
        }
        // Without a patch, the method only closes the trace opened on entry, so the hint is not
        // used.
        AppMethodBeat.o(5895);
    }

    public static void recordSecond(String hint) {
        AppMethodBeat.i(5896);
        if (PatchProxy.proxy(new Object[]{hint}, null, changeQuickRedirect, true, 25167,
                new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(5896);
            return;
        }
        AppMethodBeat.o(5896);
    }
}
