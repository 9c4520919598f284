/*
 * Binds the dialog_activate layout, whose LinearLayout root holds a content LinearLayout, cancel
 * and sure TPI18nButtonView buttons, two TPI18nTextView messages and one plain TextView. Both
 * inflate overloads end in bind: the one-argument form calls the three-argument form with no
 * parent, and that form inflates, optionally attaches, then binds. bind resolves the six children
 * in a set order and throws NullPointerException naming the first one it cannot find. Every public
 * method defers first to PatchProxy and returns its result whenever the proxy reports the call as
 * supported.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogActivateBinding implements ViewBinding {
    /**
     * Static handle passed into each PatchProxy.proxy call, next to that method's own number and
     * its parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nButtonView tvCancel;

    @NonNull
    public final TPI18nTextView tvMessage;

    @NonNull
    public final TPI18nTextView tvMessage2;

    /**
     * Unlike the other two message fields, this one is a plain TextView, so bind casts its lookup
     * to TextView.
     */
    @NonNull
    public final TextView tvMessage3;

    @NonNull
    public final TPI18nButtonView tvSure;

    private DialogActivateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TPI18nButtonView tvCancel, @NonNull TPI18nTextView tvMessage, @NonNull TPI18nTextView tvMessage2, @NonNull TextView tvMessage3, @NonNull TPI18nButtonView tvSure) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.tvMessage2 = tvMessage2;
        this.tvMessage3 = tvMessage3;
        this.tvSure = tvSure;
    }

    @NonNull
    public static DialogActivateBinding bind(@NonNull View view) {
        AppMethodBeat.i(2849);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21844, new Class[]{View.class});
        if (proxy.isSupported) {
            DialogActivateBinding dialogActivateBinding = (DialogActivateBinding) proxy.result;
            AppMethodBeat.o(2849);
            return dialogActivateBinding;
        }
        // i is reassigned before every lookup so the exception can name the first missing child.
        // If content_layout, tv_cancel and tv_message are found but tv_message_2 is not, i is
        // R.id.tv_message_2 when the checks fall through.
        int i = R.id.content_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
        if (linearLayout != null) {
            i = R.id.tv_cancel;
            TPI18nButtonView cancelView = (TPI18nButtonView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
            if (cancelView != null) {
                i = R.id.tv_message;
                TPI18nTextView messageView = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                if (messageView != null) {
                    i = R.id.tv_message_2;
                    TPI18nTextView message2View = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.tv_message_2);
                    if (message2View != null) {
                        i = R.id.tv_message_3;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message_3);
                        if (textView != null) {
                            i = R.id.tv_sure;
                            TPI18nButtonView sureView = (TPI18nButtonView) ViewBindings.findChildViewById(view, R.id.tv_sure);
                            if (sureView != null) {
                                // The root itself becomes rootView, and contentLayout is a
                                // separate child found by ID. The cast runs only after all six
                                // lookups succeed, so a root that is not a LinearLayout then
                                // throws ClassCastException.
                                DialogActivateBinding binding = new DialogActivateBinding((LinearLayout) view, linearLayout, cancelView, messageView, message2View, textView, sureView);
                                AppMethodBeat.o(2849);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here. The message joins the prefix with the
        // resource name of i, and AppMethodBeat.o runs first so the trace markers stay paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(2849);
        throw nullPointerException;
    }

    @NonNull
    public static DialogActivateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(2847);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 21842, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            DialogActivateBinding dialogActivateBinding = (DialogActivateBinding) proxy.result;
            AppMethodBeat.o(2847);
            return dialogActivateBinding;
        }
        // With no parent and false, the root comes back detached and without parent-derived layout
        // params.
        DialogActivateBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(2847);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21845, new Class[0]);
        // getRoot returns the root from getRootView, typed as View for the ViewBinding interface,
        // unless the proxy supplies a result.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static DialogActivateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(2848);
        // The boolean argument is packed as a Byte of 1 or 0 in the array handed to the proxy.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21843, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            DialogActivateBinding dialogActivateBinding = (DialogActivateBinding) proxy.result;
            AppMethodBeat.o(2848);
            return dialogActivateBinding;
        }
        // Passing false returns the inflated root rather than the parent, and the parent is used
        // only for layout params.
        View inflate = layoutInflater.inflate(R.layout.dialog_activate, viewGroup, false);
        if (z) {
            // Attaching happens here only when z is true, and then viewGroup must not be null.
            viewGroup.addView(inflate);
        }
        DialogActivateBinding bind = bind(inflate);
        AppMethodBeat.o(2848);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
