/*
 * Shows modal warning dialogs on an Activity through BaseWarningDialog. The attention and message
 * helpers pass their work to showActionDialog, and showTitledDialog passes its work to
 * showExtendedDialog with cancelable set to true, so only those two methods build dialogs. Every
 * static method first asks PatchProxy whether a hot patch replaces it, and wraps its work in
 * AppMethodBeat.i and AppMethodBeat.o for tracing.
 */
package app.util2;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.dialog.BaseWarningDialog;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.localization.StringResources;

public class DialogUtil {
    /**
     * Hot-patch redirect that each PatchProxy.proxy call in this class consults; when the call
     * reports isSupported, the patched code has already run and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DialogUtil() {
    }

    public static void showAttentionDialog(Activity context, String message, View.OnClickListener onClickListener) {
        // The i and o calls must balance on every exit path, which is why the early return below
        // also calls AppMethodBeat.o.
        AppMethodBeat.i(5623);
        if (PatchProxy.proxy(new Object[]{context, message, onClickListener}, null,
                changeQuickRedirect, true, 24893,
                new Class[]{Activity.class, String.class, View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(5623);
            return;
        }
        // The title is read from the localized string table, and the listener goes to the dialog
        // unchanged.
        showActionDialog(context, StringResources.getString(R.string.key_train_app_com_attention), message, onClickListener);
        AppMethodBeat.o(5623);
    }

    public static void showMessageDialog(Activity context, String title, String message) {
        AppMethodBeat.i(5622);
        if (PatchProxy.proxy(new Object[]{context, title, message}, null,
                changeQuickRedirect, true, 24892,
                new Class[]{Activity.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(5622);
            return;
        }
        // A null listener is passed, so a dialog opened this way gets no click callback from the
        // caller.
        showActionDialog(context, title, message, null);
        AppMethodBeat.o(5622);
    }

    public static void showActionDialog(Activity context, String title, String message, View.OnClickListener onClickListener) {
        AppMethodBeat.i(5624);
        if (PatchProxy.proxy(new Object[]{context, title, message, onClickListener}, null,
                changeQuickRedirect, true, 24894,
                new Class[]{Activity.class, String.class, String.class, View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(5624);
            return;
        }
        // A null or finishing Activity gets no dialog and no error; the call just returns.
        if (context != null && !context.isFinishing()) {
            try {
                final BaseWarningDialog baseWarningDialog = new BaseWarningDialog(context, onClickListener);
                baseWarningDialog.build().show();
                baseWarningDialog.show();
                baseWarningDialog.setMessage(message);
                baseWarningDialog.setTitle(title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(5624);
    }

    public static void showTitledDialog(Activity context, String title, String message, String okBtnTitle, View.OnClickListener onClickListener) {
        AppMethodBeat.i(5625);
        if (PatchProxy.proxy(new Object[]{context, title, message, okBtnTitle, onClickListener}, null,
                changeQuickRedirect, true, 24895,
                new Class[]{Activity.class, String.class, String.class, String.class, View.OnClickListener.class}).isSupported) {
            AppMethodBeat.o(5625);
            return;
        }
        showExtendedDialog(context, title, message, okBtnTitle, onClickListener, true);
        AppMethodBeat.o(5625);
    }

    public static void showExtendedDialog(Activity context, String title, String message, String okBtnTitle, View.OnClickListener onClickListener, boolean cancelable) {
        AppMethodBeat.i(5626);
        // The boolean reaches the patch hook as a Byte of 1 or 0, while the class array declares
        // Boolean.TYPE for that slot.
        if (PatchProxy.proxy(new Object[]{context, title, message, okBtnTitle, onClickListener, new Byte(cancelable ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 24896,
                new Class[]{Activity.class, String.class, String.class, String.class, View.OnClickListener.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(5626);
            return;
        }
        if (context != null && !context.isFinishing()) {
            try {
                final BaseWarningDialog baseWarningDialog = new BaseWarningDialog(context, onClickListener);
                baseWarningDialog.build().show();
                baseWarningDialog.show();
                baseWarningDialog.setMessage(message);
                baseWarningDialog.setTitle(title);
                // Unlike showActionDialog, this path also sets the OK button label, and cancelable
                // is applied last.
                baseWarningDialog.setOkText(okBtnTitle);
                baseWarningDialog.setCancelable(cancelable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(5626);
    }
}
