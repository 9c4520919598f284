/*
 * Keeps one shared loading dialog. getInstance lazily creates the single helper. showLoading and
 * showMessage build the underlying dialog on first use and update its text on every call. dismiss
 * closes the dialog and drops the reference, so the next show builds a new one. Exceptions from
 * the dialog are swallowed, and each method first defers to PatchProxy as DeepLinkRouter does.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;

import app.localization.StringResources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class LoadingDialogHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Single shared helper, created on the first getInstance call and never reset.
     */
    private static LoadingDialogHelper instance;
    /**
     * Null means no dialog has been built since the last dismiss; showMessage and dismiss both
     * branch on it.
     */
    public com.eltatro.base.view.LoadingDialogHelper dialog = null;

    public static LoadingDialogHelper getInstance() {
        AppMethodBeat.i(5730);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25002, new Class[0]);
        if (result.isSupported) {
            LoadingDialogHelper patched = (LoadingDialogHelper) result.result;
            AppMethodBeat.o(5730);
            return patched;
        }
        if (instance == null) {
            instance = new LoadingDialogHelper();
        }
        LoadingDialogHelper current = instance;
        AppMethodBeat.o(5730);
        return current;
    }

    /**
     * Shows the dialog with the localized loading text.
     */
    public void showLoading(Context context) {
        AppMethodBeat.i(5731);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 25003, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(5731);
            return;
        }
        showMessage(context, StringResources.getString(R.string.key_train_loading_hint));
        AppMethodBeat.o(5731);
    }

    public void showMessage(Context context, String content) {
        AppMethodBeat.i(5732);
        if (PatchProxy.proxy(new Object[]{context, content}, this, changeQuickRedirect, false, 25004, new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(5732);
            return;
        }
        try {
            // On first use the wrapper is built and its Dialog shown. Later calls reuse it, so the
            // context argument matters only on the call that builds it.
            if (null == dialog) {
                dialog = new com.eltatro.base.view.LoadingDialogHelper(context);
                Dialog d = dialog.createDialog();
                d.show();
            }
            // Runs on every call, so the text can change while the dialog stays open.
            dialog.show();
            dialog.setMessage(content);
        } catch (Exception e) {
        }
        AppMethodBeat.o(5732);
    }


    public void dismiss() {
        AppMethodBeat.i(5733);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25005, new Class[0]).isSupported) {
            AppMethodBeat.o(5733);
            return;
        }
        // With no dialog built there is nothing to close, so repeated dismiss calls just return.
        if (null == dialog) {
            AppMethodBeat.o(5733);
            return;
        }
        try {
            dialog.dismiss();
            // Clearing the field makes the next showMessage build a new dialog. If dismiss throws,
            // the field stays set and the old dialog is reused.
            dialog = null;
        } catch (Exception e) {
        }
        AppMethodBeat.o(5733);
    }

}
