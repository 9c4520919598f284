/*
 * Converts density-independent values to whole pixels and reads the screen width in pixels. Each
 * method runs the PatchProxy check and AppMethodBeat tracing first.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class DisplayUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int dipToPx(Context context, float f) {
        int i;
        AppMethodBeat.i(5631);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Float(f)}, null,
                changeQuickRedirect, true, 24901, new Class[]{Context.class, Float.TYPE});
        if (proxy.isSupported) {
            i = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(5631);
            return i;
        }
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: with density
        // 2.75, 16 dip gives 44.0 + 0.5, which casts to 44, and with density 1.5, 3 dip gives 4.5
        // + 0.5 = 5.0, so 5. The cast truncates toward zero, so negative products round
        // differently.
        i = (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
        AppMethodBeat.o(5631);
        return i;
    }

    public static int getScreenWidth(Activity activity) {
        AppMethodBeat.i(5633);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null,
                changeQuickRedirect, true, 24903, new Class[]{Activity.class});
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(5633);
            return intValue;
        }
        // The width comes from the default display of this Activity's window manager and is given
        // in raw pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        AppMethodBeat.o(5633);
        return i;
    }
}
