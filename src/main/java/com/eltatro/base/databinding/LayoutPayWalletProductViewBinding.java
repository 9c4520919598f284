/*
 * Binds layout_pay_wallet_product_view, a LinearLayout root with two TPI18nTextView children for a
 * message and a title, to typed fields. The one-argument inflate delegates to the three-argument
 * one, which inflates the layout, optionally adds the root to the parent and passes it to bind.
 * bind resolves both children and builds the instance. Each public static method and getRoot first
 * consults PatchProxy with changeQuickRedirect and returns its result when the call is reported as
 * supported. Every return and throw inside the static methods is preceded by the AppMethodBeat.o
 * that matches the earlier AppMethodBeat.i.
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

/**
 * Instances are created only through bind, so both text view fields are non-null once an instance
 * exists.
 */
public final class LayoutPayWalletProductViewBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; while it yields no supported result,
     * the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nTextView tvMessage;

    @NonNull
    public final TPI18nTextView tvTitle;

    private LayoutPayWalletProductViewBinding(@NonNull LinearLayout rootView,
                                              @NonNull TPI18nTextView tvMessage, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutPayWalletProductViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3090);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22166, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutPayWalletProductViewBinding layoutPayWalletProductViewBinding = (LayoutPayWalletProductViewBinding) proxyResult.result;
            AppMethodBeat.o(3090);
            return layoutPayWalletProductViewBinding;
        }
        // A null parent and false give a detached root; the caller must add it to a container
        // itself.
        LayoutPayWalletProductViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3090);
        return inflate;
    }

    @NonNull
    public static LayoutPayWalletProductViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3091);
        // The boolean is boxed as a Byte of 1 or 0 to fit the Object argument array, while
        // Boolean.TYPE in the signature array describes the declared parameter.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22167, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutPayWalletProductViewBinding layoutPayWalletProductViewBinding = (LayoutPayWalletProductViewBinding) proxyResult.result;
            AppMethodBeat.o(3091);
            return layoutPayWalletProductViewBinding;
        }
        // Always inflates with attach set to false; attaching is done by the addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_pay_wallet_product_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutPayWalletProductViewBinding bind = bind(root);
        AppMethodBeat.o(3091);
        return bind;
    }

    @NonNull
    public static LayoutPayWalletProductViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3092);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22168, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutPayWalletProductViewBinding layoutPayWalletProductViewBinding = (LayoutPayWalletProductViewBinding) proxyResult.result;
            AppMethodBeat.o(3092);
            return layoutPayWalletProductViewBinding;
        }
        // id always holds the id most recently looked up, so the shared failure path below names
        // the first view that was not found.
        int id = R.ViewIds.tv_message;
        TPI18nTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage != null) {
            id = R.ViewIds.tv_title;
            TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                // Reached only when both lookups succeed; the cast throws ClassCastException if
                // the root is not a LinearLayout.
                LayoutPayWalletProductViewBinding layoutPayWalletProductViewBinding = new LayoutPayWalletProductViewBinding((LinearLayout) rootView,
                        tvMessage, tvTitle);
                AppMethodBeat.o(3092);
                return layoutPayWalletProductViewBinding;
            }
        }
        // Example: if tv_message is found but tv_title is missing, id is left at tv_title, so the
        // message ends with that resource's name.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(3092);
        throw nullPointerException;
    }

    @Override
    @NonNull
    public View getRoot(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22169, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Gives the ViewBinding contract the same LinearLayout that getRootLayout returns without
        // the proxy check.
        return this.getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

}
