/*
 * Provides a dialog type and a nested builder that inflates a fixed layout into a CustomerDialog
 * anchored to the bottom of the window. The builder holds the context, the cancelable flag and the
 * last inflated view. create() must run before setALLWidth, show, hide or setdismiss, because
 * those use the dialog field that only create() fills. Each guarded method first asks PatchProxy
 * whether a replacement body handles the call, and returns that result if so. Every exit path
 * closes the AppMethodBeat trace marker that was opened on entry.
 */
package com.eltatro.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.dialog.CustomerDialog;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Thin Dialog subclass whose constructors and onCreate only forward to Dialog; the builder below
 * produces a CustomerDialog, not this type.
 */
public class BookingDetailDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BookingDetailDialog(Context context) {
        super(context);
    }

    public void onCreate(Bundle bundle) {
        AppMethodBeat.i(70977);
        // When a patch reports the call as handled, the trace marker is closed and the default
        // onCreate is skipped.
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 9835, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70977);
            return;
        }
        super.onCreate(bundle);
        AppMethodBeat.o(70977);
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean cancelable = true;
        private CustomerDialog dialog = null;
        private String data = null;
        private View layout = null;
        private final LayoutInflater mInflater = null;
        private Context context = null;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Inflates with no parent, so the returned view is the layout's own root and stays
         * detached; it is also kept in layout, which create() later hands to setContentView.
         */
        public View getLayout(int i) {
            AppMethodBeat.i(70970);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 9836, new Class[]{Integer.TYPE}, View.class);
            if (proxy.isSupported) {
                View view = (View) proxy.result;
                AppMethodBeat.o(70970);
                return view;
            }
            this.layout = LayoutInflater.from(this.context).inflate(i, (ViewGroup) null);
            View inflated = this.layout;
            AppMethodBeat.o(70970);
            return inflated;
        }

        /**
         * With a non-null viewGroup, LayoutInflater attaches the inflated tree to it and returns
         * viewGroup itself, so layout then holds the parent rather than the new root; with null it
         * behaves like the one-argument version.
         */
        public View getLayout(int i, ViewGroup viewGroup) {
            AppMethodBeat.i(70971);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), viewGroup}, this, changeQuickRedirect, false, 9837, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                View view = (View) proxy.result;
                AppMethodBeat.o(70971);
                return view;
            }
            this.layout = LayoutInflater.from(this.context).inflate(i, viewGroup);
            View inflated = this.layout;
            AppMethodBeat.o(70971);
            return inflated;
        }

        public CustomerDialog create() {
            AppMethodBeat.i(70972);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9838, new Class[0], CustomerDialog.class);
            if (proxy.isSupported) {
                CustomerDialog customerDialog = (CustomerDialog) proxy.result;
                AppMethodBeat.o(70972);
                return customerDialog;
            }
            // getLayout stores the inflated view in layout as a side effect, and the
            // setContentView call below reads that field rather than this local.
            View contentLayout = getLayout(2131427443);
            this.dialog = new CustomerDialog(this.context, 2131820818);
            ImageView imageView = (ImageView) contentLayout.findViewById(2131231175);
            LinearLayout linearLayout = (LinearLayout) contentLayout.findViewById(2131231459);
            // cancelable is read here, so setCancelable must be called before create() to take
            // effect.
            this.dialog.setCancelable(this.cancelable);
            this.dialog.setContentView(this.layout);
            Window window = this.dialog.getWindow();
            // The dialog sits at the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            // The enter and exit animations come from a style resource applied to this window.
            window.setWindowAnimations(2131821873);
            CustomerDialog createdDialog = this.dialog;
            AppMethodBeat.o(70972);
            return createdDialog;
        }

        /**
         * Stretches the dialog window to the full display width in pixels, for example 1080 on a
         * 1080-pixel-wide screen, and leaves the height unchanged; fails with NullPointerException
         * before create().
         */
        public void setALLWidth() {
            AppMethodBeat.i(70973);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9839, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(70973);
                return;
            }
            Display defaultDisplay = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
            WindowManager.LayoutParams attributes = this.dialog.getWindow().getAttributes();
            attributes.width = defaultDisplay.getWidth();
            this.dialog.getWindow().setAttributes(attributes);
            AppMethodBeat.o(70973);
        }

        /**
         * dismiss removes the dialog, whereas hide below only makes it invisible, so a later show
         * can bring it back.
         */
        public void setdismiss() {
            AppMethodBeat.i(70974);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9840, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(70974);
                return;
            }
            this.dialog.dismiss();
            AppMethodBeat.o(70974);
        }

        public void show() {
            AppMethodBeat.i(70975);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9841, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(70975);
                return;
            }
            this.dialog.show();
            AppMethodBeat.o(70975);
        }

        public void hide() {
            AppMethodBeat.i(70976);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9842, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(70976);
                return;
            }
            this.dialog.hide();
            AppMethodBeat.o(70976);
        }

        /**
         * This text is only stored and returned by getContextText; create() does not put it into
         * the layout.
         */
        public void setContentText(String data) {
            this.data = data;
        }

        public String getContextText() {
            return this.data;
        }

        public CustomerDialog getDialog() {
            return this.dialog;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }
    }

    public BookingDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public BookingDetailDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
        super(context, cancelable, cancelListener);
    }
}
