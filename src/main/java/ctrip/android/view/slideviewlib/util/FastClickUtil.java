/*
 * Rejects repeated clicks within a one-second window, using one static timestamp shared by every
 * caller in the process.
 */
package ctrip.android.view.slideviewlib.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class FastClickUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static long mLastClickTime = 0;
    private static long timeInterval = 1000;

    public static boolean isFastClick() {
        AppMethodBeat.i(93192);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28167, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(93192);
            return booleanValue;
        }
        // The first call passes because mLastClickTime starts at 0, and a gap of exactly 1000 ms
        // still counts as fast. Only passing calls move the timestamp: clicks at 5000 and 5600 ms
        // leave it at 5000, so a click at 6001 passes.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime > timeInterval) {
            mLastClickTime = currentTimeMillis;
            AppMethodBeat.o(93192);
            return false;
        }
        AppMethodBeat.o(93192);
        return true;
    }
}
