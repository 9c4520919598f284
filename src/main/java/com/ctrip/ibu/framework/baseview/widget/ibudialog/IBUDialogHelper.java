/*
 * Shows an IBUDialog built from a config and a context, from any thread. Null inputs and a
 * destroyed or finishing activity end the call at once. Construction and show are then posted to
 * the UI thread through ThreadUtils.runOnUiThread. The activity state is checked again there,
 * because the activity can finish between the post and the run.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.util.threadUtils.ThreadUtils;

public class IBUDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showIBUDialogwithConfig(final Context context, final IBUDialogConfig config) {
        if (PatchProxy.proxy(new Object[]{context, config}, null, changeQuickRedirect, true, 7844, new Class[]{Context.class, IBUDialogConfig.class}).isSupported) {
            return;
        }

        // Either input being null ends the call silently without a dialog.
        if (config == null || context == null) {
            return;
        }

        // Contexts that are not an Activity skip this state check and are never rejected by it.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if(activity.isDestroyed() || activity.isFinishing()){
                return;
            }
        }
        // 要求必须在主线程弹出,如没有进入主线程,进入主线程执行弹框操作
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7845, new Class[0]).isSupported) {
                    return;
                }
                Dialog dialog = new IBUDialog(context, config);
                // The dialog is already built when this check runs, so a finishing activity still
                // pays for construction; only show is skipped, since showing on a finished
                // activity's window would fail.
                if (context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
                    return;
                }
                dialog.show();
            }
        });
    }

}
