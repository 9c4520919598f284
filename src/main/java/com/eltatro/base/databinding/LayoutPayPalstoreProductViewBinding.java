/*
 * Binds the layout_pay_palstore_product_view layout to typed references for its LinearLayout root
 * and two TPI18nTextView children, tv_message and tv_title. bind looks up both children under the
 * given view and throws if either is absent. The inflate overloads create the view and hand it to
 * bind, so every instance passes that check. Robust's PatchProxy may substitute a patched result
 * at the start of every method, and AppMethodBeat.i and AppMethodBeat.o trace entry and exit of
 * the static ones.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class LayoutPayPalstoreProductViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView tvMessage;
    @NonNull
    public final TPI18nTextView tvTitle;

    private LayoutPayPalstoreProductViewBinding(@NonNull LinearLayout rootView, @NonNull TPI18nTextView tvMessage, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutPayPalstoreProductViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(3083);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22156, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutPayPalstoreProductViewBinding layoutPayPalstoreProductViewBinding = (LayoutPayPalstoreProductViewBinding) proxy.result;
            AppMethodBeat.o(3083);
            return layoutPayPalstoreProductViewBinding;
        }
        // Order matters for the message: tv_message is checked first, so when both children are
        // absent the error names tv_message; if only tv_title is absent, i was reassigned and the
        // message names tv_title.
        int i = R.ViewIds.tv_message;
        TPI18nTextView messageView = (TPI18nTextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_message);
        if (messageView != null) {
            i = R.ViewIds.tv_title;
            TPI18nTextView titleView = (TPI18nTextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_title);
            if (titleView != null) {
                // A root that is not a LinearLayout throws ClassCastException here even though
                // both children were found.
                LayoutPayPalstoreProductViewBinding binding = new LayoutPayPalstoreProductViewBinding((LinearLayout) view, messageView, titleView);
                AppMethodBeat.o(3083);
                return binding;
            }
        }
        // The view's Resources must know ID i; otherwise getResourceName throws
        // Resources.NotFoundException instead of this NullPointerException being thrown.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(3083);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutPayPalstoreProductViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3081);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22154, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            LayoutPayPalstoreProductViewBinding layoutPayPalstoreProductViewBinding = (LayoutPayPalstoreProductViewBinding) proxy.result;
            AppMethodBeat.o(3081);
            return layoutPayPalstoreProductViewBinding;
        }
        // Same as the three-argument form with no parent; the result has no parent view.
        LayoutPayPalstoreProductViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3081);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22157, new Class[0]);
        // Returns the patched View when one is supplied; otherwise the same object getRootView
        // returns, typed as View to satisfy ViewBinding.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LayoutPayPalstoreProductViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(3082);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 22155, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutPayPalstoreProductViewBinding layoutPayPalstoreProductViewBinding = (LayoutPayPalstoreProductViewBinding) proxy.result;
            AppMethodBeat.o(3082);
            return layoutPayPalstoreProductViewBinding;
        }
        // The layout is inflated detached; a non-null viewGroup still provides layout params for
        // the root.
        View inflate = layoutInflater.inflate(R.layout.layout_pay_palstore_product_view, viewGroup, false);
        if (attachToParent) {
            // Attaching happens before bind, so a bind failure leaves the new view in viewGroup;
            // viewGroup must not be null on this path.
            viewGroup.addView(inflate);
        }
        LayoutPayPalstoreProductViewBinding bind = bind(inflate);
        AppMethodBeat.o(3082);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
