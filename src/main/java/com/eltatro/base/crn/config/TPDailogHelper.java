/*
 * Shows a dialog from a TPDialogConfig by passing it to TPDialogHelper, but only when both
 * arguments are non-null. For an Activity context, it also requires that the activity is neither
 * destroyed nor finishing.
 */
package com.eltatro.base.crn.config;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPDailogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showTPDialogwithConfig(Context context, TPDialogConfig config) {
        AppMethodBeat.i(65673);
        if (PatchProxy.proxy(new Object[]{context, config}, null, changeQuickRedirect, true, 4811, new Class[]{Context.class, TPDialogConfig.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(65673);
            return;
        }
        // A null context or config makes the call do nothing, with no error.
        if (!(config == null || context == null)) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // Android cannot attach a dialog window to a destroyed or finishing activity, so
                // the dialog is skipped silently in that state.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    TPDialogHelper.showTPDialogWithConfig(context, config);
                }
            } else {
                // Contexts that are not an Activity, such as an application context, are passed
                // through with no lifecycle check.
                TPDialogHelper.showTPDialogWithConfig(context, config);
            }
        }
        AppMethodBeat.o(65673);
    }
}
