/*
 * Binds the views of the dialog_account_guide_edm layout to typed final fields, so a caller
 * reaches the close icon, its container and the three text views without repeated lookups. A
 * caller either inflates the layout, which then goes through bind, or passes a root it already
 * inflated straight to bind. Each public method first offers the call to PatchProxy with the
 * shared changeQuickRedirect hook, and returns the hook's result instead of running its own body
 * when that result is marked supported. Entry and exit trace markers wrap the static methods, and
 * each return and the explicit throw close the marker first.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogAccountGuideEdmBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class, so whatever the patch runtime places in
     * this one static field decides, for all methods at once, whether their own bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    /**
     * The five child fields are assigned once in the constructor from lookups that bind has
     * already checked for null, so none of them is null on a built instance.
     */
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout layoutClose;
    @NonNull
    public final TPI18nTextView tvCancel;
    @NonNull
    public final TPI18nTextView tvDone;
    @NonNull
    public final TPI18nTextView tvTitle;

    /**
     * Private so that bind is the only way to build an instance, which keeps the non-null
     * guarantee on every field.
     */
    private DialogAccountGuideEdmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RelativeLayout layoutClose, @NonNull TPI18nTextView tvCancel, @NonNull TPI18nTextView tvDone, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layoutClose = layoutClose;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the hook handles the call, its result is returned as the root; otherwise this
        // returns the same object as getRootLayout, widened to View as the ViewBinding interface
        // requires.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30032, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DialogAccountGuideEdmBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10253);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30029, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            DialogAccountGuideEdmBinding dialogAccountGuideEdmBinding = (DialogAccountGuideEdmBinding) proxyResult.result;
            AppMethodBeat.o(10253);
            return dialogAccountGuideEdmBinding;
        }
        // Delegates with no parent and no attach, so the inflated root gets no layout params from
        // a container and is left detached.
        DialogAccountGuideEdmBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10253);
        return inflate;
    }

    @NonNull
    public static DialogAccountGuideEdmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10254);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 30030, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            DialogAccountGuideEdmBinding dialogAccountGuideEdmBinding = (DialogAccountGuideEdmBinding) proxyResult.result;
            AppMethodBeat.o(10254);
            return dialogAccountGuideEdmBinding;
        }
        // The inflater is always told not to attach, so it returns the layout root itself rather
        // than the parent, which bind needs; parent is still passed so the root's layout params
        // are generated for that container type.
        View root = inflater.inflate(R.layout.dialog_account_guide_edm, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here; attachToParent true with a null parent fails on this
            // call with a NullPointerException.
            parent.addView(root);
        }
        DialogAccountGuideEdmBinding bind = bind(root);
        AppMethodBeat.o(10254);
        return bind;
    }

    @NonNull
    public static DialogAccountGuideEdmBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10255);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30031, new Class[]{View.class});
        if (proxyResult.isSupported) {
            DialogAccountGuideEdmBinding dialogAccountGuideEdmBinding = (DialogAccountGuideEdmBinding) proxyResult.result;
            AppMethodBeat.o(10255);
            return dialogAccountGuideEdmBinding;
        }
        // i always holds the id being looked up, advanced before each lookup, so when one returns
        // null the exception names exactly that id; with iv_close and layout_close found but
        // tv_cancel absent, i is tv_cancel's id when the nesting falls through.
        int i = R.ViewIds.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_close);
        if (ivClose != null) {
            i = R.ViewIds.layout_close;
            RelativeLayout layoutClose = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.layout_close);
            if (layoutClose != null) {
                i = R.ViewIds.tv_cancel;
                TPI18nTextView tvCancel = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_cancel);
                if (tvCancel != null) {
                    i = R.ViewIds.tv_done;
                    TPI18nTextView tvDone = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_done);
                    if (tvDone != null) {
                        i = R.ViewIds.tv_title;
                        TPI18nTextView tvTitle = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
                        if (tvTitle != null) {
                            // Reached only when all five lookups found a view; the cast fails with
                            // a ClassCastException if the root is not a LinearLayout.
                            DialogAccountGuideEdmBinding dialogAccountGuideEdmBinding2 = new DialogAccountGuideEdmBinding((LinearLayout) rootView, ivClose, layoutClose, tvCancel, tvDone, tvTitle);
                            AppMethodBeat.o(10255);
                            return dialogAccountGuideEdmBinding2;
                        }
                    }
                }
            }
        }
        // Lookups run in a fixed order and stop at the first miss, so if several views are missing
        // only the first in that order is reported; the marker is closed before throwing to keep
        // entry and exit paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(10255);
        throw nullPointerException;
    }
}
