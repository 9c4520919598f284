/*
 * Builds and controls a modal loading dialog: the nested Builder collects options, then create()
 * inflates the loading layout, finds its circular progress bar and message view, and wraps them in
 * a CustomerDialog that show(), hide() and setdismiss() later drive. Options set before create()
 * are copied into the dialog there; after create() only setContent() still reaches the screen,
 * because it writes to the message view directly. Each instrumented method pairs AppMethodBeat.i
 * with AppMethodBeat.o on every return path and first offers the call to PatchProxy. LoadingDialog
 * itself only hands its constructor arguments and onCreate on to Dialog.
 */
package com.eltatro.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.dialog.CustomerDialog;
import com.eltatro.train.view.CircleProgressBar;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class LoadingDialog extends Dialog {
    /**
     * Passed to each PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the method returns that result (or just returns) instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /**
         * Builder has its own static redirect field, separate from the outer class's, used the
         * same way by the Builder's methods.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Read only inside create(), so changing it after create() does not affect a dialog that
         * already exists.
         */
        private boolean cancelable = true;
        private String content = null;
        private TextView contentText = null;
        private String data = null;
        /**
         * Stays null until create(); show() and setdismiss() check for that through isAvailable().
         */
        private CustomerDialog dialog = null;
        private Context context = null;
        /**
         * Holds whichever view the last getLayout call inflated; create() installs this field, not
         * a local, as the dialog's content.
         */
        private View layout = null;
        private DialogInterface.OnCancelListener onCancelListener;
        private CircleProgressBar progress = null;
        private String title = null;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomerDialog create() {
            AppMethodBeat.i(71288);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10104, new Class[0], CustomerDialog.class);
            if (proxyResult.isSupported) {
                CustomerDialog customerDialog = (CustomerDialog) proxyResult.result;
                AppMethodBeat.o(71288);
                return customerDialog;
            }
            // getLayout also stores the inflated view in this.layout, which is the view
            // setContentView receives further down.
            View layout = getLayout(2131427436);
            this.dialog = new CustomerDialog(this.context, 2131820893);
            this.progress = (CircleProgressBar) layout.findViewById(2131233143);
            this.contentText = (TextView) layout.findViewById(R.id.content);
            // Null or empty content leaves whatever text the layout resource defines; otherwise
            // markup is rendered, so "<b>Loading</b>" appears in bold.
            if (!TextUtils.isEmpty(this.content)) {
                this.contentText.setText(Html.fromHtml(this.content));
            }
            // Outside touches never cancel; the back key still cancels unless cancelable was set
            // to false.
            this.dialog.setCanceledOnTouchOutside(false);
            if (this.onCancelListener != null) {
                this.dialog.setOnCancelListener(this.onCancelListener);
            }
            this.dialog.setCancelable(this.cancelable);
            this.dialog.setContentView(this.layout);
            CustomerDialog createdDialog = this.dialog;
            AppMethodBeat.o(71288);
            return createdDialog;
        }

        public String getContent() {
            return this.content;
        }

        public String getContextText() {
            return this.data;
        }

        public CustomerDialog getDialog() {
            return this.dialog;
        }

        /**
         * Inflates without a parent, so the returned view is the layout's own root and is not
         * attached anywhere yet.
         */
        public View getLayout(int layoutId) {
            AppMethodBeat.i(71286);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(layoutId)}, this, changeQuickRedirect, false, 10102, new Class[]{Integer.TYPE}, View.class);
            if (proxyResult.isSupported) {
                View view = (View) proxyResult.result;
                AppMethodBeat.o(71286);
                return view;
            }
            this.layout = LayoutInflater.from(this.context).inflate(layoutId, null);
            View inflatedView = this.layout;
            AppMethodBeat.o(71286);
            return inflatedView;
        }

        public DialogInterface.OnCancelListener getOnCancelListener() {
            return this.onCancelListener;
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * Unlike show() and setdismiss(), this skips the isAvailable() check, so it needs create()
         * to have run; Dialog.hide keeps the dialog for a later show().
         */
        public void hide() {
            AppMethodBeat.i(71292);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10108, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(71292);
                return;
            }
            this.dialog.hide();
            AppMethodBeat.o(71292);
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setContent(String content) {
            AppMethodBeat.i(71285);
            if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 10101, new Class[]{String.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(71285);
                return;
            }
            this.content = content;
            // Before create() the text view does not exist yet; create() applies the stored content then
            if (this.contentText != null && !TextUtils.isEmpty(content)) {
                this.contentText.setText(Html.fromHtml(content));
            }
            AppMethodBeat.o(71285);
        }

        public void setContentText(String data) {
            this.data = data;
        }

        public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Dismisses only when isAvailable() allows, so calling it before create() or after the
         * Activity starts finishing does nothing.
         */
        public void setdismiss() {
            AppMethodBeat.i(71289);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10105, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(71289);
                return;
            }
            if (isAvailable()) {
                this.dialog.dismiss();
            }
            AppMethodBeat.o(71289);
        }

        public void show() {
            AppMethodBeat.i(71290);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10106, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(71290);
            } else {
                if (isAvailable()) {
                    this.dialog.show();
                }
                AppMethodBeat.o(71290);
            }
        }

        /**
         * False when there is no dialog or the dialog holds no context; true for any context that
         * is not an Activity.
         */
        private boolean isAvailable() {
            boolean available = true;
            AppMethodBeat.i(71291);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10107, new Class[0], Boolean.TYPE);
            if (proxyResult.isSupported) {
                boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
                AppMethodBeat.o(71291);
                return booleanValue;
            } else if (this.dialog == null || this.dialog.mContext == null) {
                AppMethodBeat.o(71291);
                return false;
            } else {
                // For example, a dialog built on an Activity whose finish() has been called
                // returns false, so show() and setdismiss() leave it alone.
                if (this.dialog.mContext instanceof Activity) {
                    if (((Activity) this.dialog.mContext).isFinishing()) {
                        available = false;
                    }
                    AppMethodBeat.o(71291);
                    return available;
                }
                AppMethodBeat.o(71291);
                return true;
            }
        }

        public View getLayout(int layoutId, ViewGroup viewGroup) {
            AppMethodBeat.i(71287);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(layoutId), viewGroup}, this, changeQuickRedirect, false, 10103, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                View view = (View) proxyResult.result;
                AppMethodBeat.o(71287);
                return view;
            }
            // With a non-null parent, LayoutInflater attaches the inflated view to it and returns
            // the parent, so this.layout then refers to the parent; a null parent behaves like the
            // one-argument overload.
            this.layout = LayoutInflater.from(this.context).inflate(layoutId, viewGroup);
            View inflatedView = this.layout;
            AppMethodBeat.o(71287);
            return inflatedView;
        }
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * Adds nothing beyond the instrumentation and patch check before Dialog's own onCreate.
     */
    @Override
    public void onCreate(Bundle bundle) {
        AppMethodBeat.i(71293);
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 10100, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71293);
            return;
        }
        super.onCreate(bundle);
        AppMethodBeat.o(71293);
    }

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        super(context, cancelable, onCancelListener);
    }
}
