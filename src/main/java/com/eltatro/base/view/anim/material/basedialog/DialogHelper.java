/*
 * Shows a dialog in one call. Each showXxx method builds a TPDialogConfig through
 * DialogConfigFactory and hands it to showDialog, which constructs a TPDialog and shows it. Every
 * method except showIconDialog first lets the Robust patch proxy return its own result. The
 * returned dialog lets callers dismiss it later; null comes back when showDialog's inputs are
 * unusable.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TPDialog showMessageDialog(Context context, String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, message}, null, changeQuickRedirect, true, 25871, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (TPDialog) result.result;
        }
        // Message-only dialog: the factory adds the localized OK button and the vertical text
        // type.
        TPDialogConfig config = DialogConfigFactory.createMessageConfig(message);
        return showDialog(context, config);
    }

    public static TPDialog showTitledDialog(Context context, String type, String title, String message,
                                            String btnPositive, TPDialogButtonListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, title, message, btnPositive, listener}, null, changeQuickRedirect, true, 25873, new Class[]{Context.class, String.class, String.class, String.class, String.class, TPDialogButtonListener.class});
        if (result.isSupported) {
            return (TPDialog) result.result;
        }
        TPDialogConfig config = DialogConfigFactory.createTitledConfig(type, title, message, btnPositive, listener);
        return showDialog(context, config);
    }

    public static TPDialog showTwoButtonDialog(Context context, String type, String cusTitle, String cusMessage,
                                               String btnPositiveText, String btnNegativeText,
                                               TPDialogButtonListener positiveListener, TPDialogButtonListener negativeListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, cusTitle, cusMessage, btnPositiveText, btnNegativeText, positiveListener, negativeListener}, null, changeQuickRedirect, true, 25875, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, TPDialogButtonListener.class, TPDialogButtonListener.class});
        if (result.isSupported) {
            return (TPDialog) result.result;
        }
        TPDialogConfig config = DialogConfigFactory.createTwoButtonConfig(type,cusTitle, cusMessage,
                btnPositiveText, btnNegativeText, positiveListener, negativeListener);
        return showDialog(context, config);
    }

    public static TPDialog showIconDialog(Context context, String type, String cusTitle, String cusMessage,
                                          String btnPositiveText, String btnNegativeText,
                                          TPDialogButtonListener positiveListener, TPDialogButtonListener negativeListener) {
        // Passes every argument unchanged to showTwoButtonDialog. The dialog is therefore built by
        // createTwoButtonConfig, with no icon code set on this path, and the type argument decides
        // the layout.
        return showTwoButtonDialog(context, type, cusTitle, cusMessage, btnPositiveText, btnNegativeText, positiveListener, negativeListener);
    }

    public static TPDialog showDialog(Context context, TPDialogConfig config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, config}, null, changeQuickRedirect, true, 25869, new Class[]{Context.class, TPDialogConfig.class});
        if (result.isSupported) {
            return (TPDialog) result.result;
        }
        // A null config, null type or null context returns null without creating a dialog. The
        // type check matters because TPDialog.buildContent calls config.type.equals without a null
        // guard of its own.
        if (config == null || config.type == null || context == null) {
            return null;
        }
        // The constructor already builds the content view from config, so the dialog is complete
        // before show.
        TPDialog dialog = new TPDialog(context, config);
        // show() can throw, for example WindowManager.BadTokenException when the context is a
        // finishing Activity. The exception is printed and the unshown dialog is still returned,
        // so callers can get a non-null dialog even when nothing appeared.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }
}
