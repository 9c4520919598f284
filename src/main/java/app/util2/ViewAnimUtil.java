package app.util2;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.anim.HeightAnimHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ViewAnimUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Expands only a view that is GONE. Visible or invisible views are left
     * alone, so repeated calls don't restart the animation.
     */
    public static void animateIfGone(View view, int height) {
        AppMethodBeat.i(6287);
        if (PatchProxy.proxy(new Object[]{view, new Integer(height)}, null, changeQuickRedirect, true, 25553, new Class[]{View.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(6287);
        } else if (view.getVisibility() == View.GONE) {
            HeightAnimHelper.getInstance().expand(view, height);
            AppMethodBeat.o(6287);
        } else {
            AppMethodBeat.o(6287);
        }
    }
}
