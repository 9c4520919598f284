/*
 * Shows a blocking toast on the UI thread, closes it after a fixed delay, and then tells the
 * caller through OnBlockToastStatusListener. The dialog is only created when the context is an
 * Activity; with any other context nothing is shown, but the delayed task still runs, so onDismiss
 * fires either way.
 */
package ctrip.android.basecupui.blocktoast;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.util.threadUtils.ThreadUtils;

public class BlockToastManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showBlockToast(final Context context, final String text, final OnBlockToastStatusListener listener) {
        if (PatchProxy.proxy(new Object[]{context, text, listener}, null, changeQuickRedirect, true, 34991, new Class[]{Context.class, String.class, OnBlockToastStatusListener.class}).isSupported) {
            return;
        }

        // Both the show and the later dismiss are posted to the UI thread, so this method can be
        // called from any thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34992, new Class[0]).isSupported) {
                    return;
                }
                final BlockToastDialog toastDialog;
                if (context instanceof Activity) {
                    toastDialog = BlockToastDialog.createDialog(context, text);
                    toastDialog.show();
                }else {
                    toastDialog = null;
                }
                // The delay 3000 is passed to ThreadUtils with this task; no handle is returned,
                // so callers cannot close the toast early.
                ThreadUtils.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34993, new Class[0]).isSupported) {
                            return;
                        }
                        if (toastDialog != null) {
                            toastDialog.dismiss();
                        }
                        if (listener != null) {
                            listener.onDismiss();
                        }
                    }
                }, 3000);
            }
        });
    }

    /**
     * Called once after the delay, whether or not a dialog was shown.
     */
    public interface OnBlockToastStatusListener {
        void onDismiss();
    }
}
