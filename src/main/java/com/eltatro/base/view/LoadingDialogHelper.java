/*
 * Builds and controls a full-screen loading dialog that shows a progress view and an HTML-rendered
 * message, and that a touch outside never closes. The message, cancel flag and cancel listener are
 * stored in fields. createDialog reads the flag and listener once, when it builds the
 * CouponDialog. The message is also applied by setMessage, which pushes it into the message view
 * once that view exists. show and dismiss act only after createDialog, and only while the dialog's
 * context is usable. Most methods first offer the call to PatchProxy and return the patched result
 * when it reports isSupported.
 */
package com.eltatro.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.dialog.CouponDialog;
import com.eltatro.train.R;
import com.eltatro.train.view.CircleProgressBar;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class LoadingDialogHelper {
    /**
     * Passed to every PatchProxy.proxy call in this class; the proxy decides from it whether a
     * patch takes over the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String hintText = null;
    private View contentView = null;
    private Context context = null;
    private CouponDialog dialog = null;
    private CircleProgressBar progressBar = null;
    private String subtitle = null;

    private TextView messageView = null;
    private String message = null;
    /**
     * Applied only inside createDialog, so changing it after the dialog is built has no effect on
     * that dialog.
     */
    private boolean cancelable = true;
    /**
     * Like cancelable, installed only when createDialog runs, and only if non-null.
     */
    private DialogInterface.OnCancelListener cancelListener;

    public LoadingDialogHelper(Context context) {
        this.context = context;
    }


    /**
     * 判断Dialog所在的宿主是否仍可用（Activity未结束）
     */
    private boolean isDialogActive() {
        // Each exit path below calls AppMethodBeat.o with the same id given to AppMethodBeat.i,
        // which keeps the trace enter/exit pairs balanced.
        AppMethodBeat.i(6411);
        Context ctx;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25668, new Class[]{});
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(6411);
            return booleanValue;
        } else if (dialog != null && (ctx = dialog.context) != null) {
            if (ctx instanceof Activity) {
                // A finishing Activity counts as inactive, because showing or dismissing a dialog
                // on a finishing Activity can throw on Android.
                boolean z = !((Activity) ctx).isFinishing();
                AppMethodBeat.o(6411);
                return z;
            }
            // A non-Activity context, such as an application context, is treated as always usable.
            AppMethodBeat.o(6411);
            return true;
        } else {
            AppMethodBeat.o(6411);
            return false;
        }
    }

    public CouponDialog createDialog() {
        AppMethodBeat.i(6408);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25665, new Class[]{});
        if (proxyResult.isSupported) {
            CouponDialog couponDialog = (CouponDialog) proxyResult.result;
            AppMethodBeat.o(6408);
            return couponDialog;
        }
        // inflateView also stores the root in contentView, which setContentView uses below, so
        // this call must come first.
        View contentLayout = inflateView(R.layout.base_loading_dialog_layout);
        dialog = new CouponDialog(context, R.style.DialogFullScreen);
        progressBar = contentLayout.findViewById(R.id.progress);

        messageView = contentLayout.findViewById(R.id.content);
        // A message set before createDialog is applied here; an empty or null message leaves the
        // layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(Html.fromHtml(message));
        }

        // Touches outside never cancel the dialog; whether the back key cancels it depends on
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        dialog.setCancelable(cancelable);
        dialog.setContentView(contentView);
        AppMethodBeat.o(6408);
        return dialog;
    }


    public View inflateView(int viewId) {
        AppMethodBeat.i(6406);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 25663, new Class[]{Integer.TYPE});
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            AppMethodBeat.o(6406);
            return view;
        }
        // The layout is inflated without a parent, and each call replaces contentView with the new
        // root.
        contentView = LayoutInflater.from(context).inflate(viewId, null);
        AppMethodBeat.o(6406);
        return contentView;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setMessage(String message) {
        AppMethodBeat.i(6405);
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 25662, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(6405);
            return;
        }
        this.message = message;
        // Before createDialog, messageView is null, so the message is only stored and shown later
        // by createDialog.
        if (!TextUtils.isEmpty(message) && messageView != null) {
            messageView.setText(Html.fromHtml(message));
        }
        AppMethodBeat.o(6405);
    }

    public void dismiss() {
        AppMethodBeat.i(6409);
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25666, new Class[]{}).isSupported) {
            AppMethodBeat.o(6409);
            return;
        }

        // Guarded so that dismiss before createDialog, or after the Activity starts finishing, is
        // a no-op.
        if (isDialogActive()) {
            dialog.dismiss();
        }
        AppMethodBeat.o(6409);
    }

    public void show() {
        AppMethodBeat.i(6410);
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25667, new Class[]{}).isSupported) {
            AppMethodBeat.o(6410);
            return;
        }
        // Same guard as dismiss: nothing is shown until createDialog has built the dialog.
        if (isDialogActive()) {
            dialog.show();
        }
        AppMethodBeat.o(6410);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
