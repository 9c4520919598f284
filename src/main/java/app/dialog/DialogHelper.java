/*
 * Shows a dialog built from a TPDialogConfig unless either argument is null or the context is an
 * Activity that is finishing or destroyed. An installed Robust patch, when present, replaces the
 * whole body.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class DialogHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showDialog(Context context, TPDialogConfig tpDialogConfig) {
        AppMethodBeat.i(2547);
        // A patched call returns here. AppMethodBeat.o must still run with the same id as
        // AppMethodBeat.i on every exit.
        if (PatchProxy.proxy(new Object[]{context, tpDialogConfig}, null, changeQuickRedirect, true, 21493, new Class[]{Context.class, TPDialogConfig.class}).isSupported) {
            AppMethodBeat.o(2547);
            return;
        }
        if (tpDialogConfig != null && context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // A finishing or destroyed Activity gets no dialog. Non-Activity contexts go
                // straight to the helper without any lifecycle check.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    TPDialogHelper.showTPDialogWithConfig(context, tpDialogConfig);
                }
            } else {
                TPDialogHelper.showTPDialogWithConfig(context, tpDialogConfig);
            }
        }
        AppMethodBeat.o(2547);
    }
}
