/*
 * Binds a layout whose root is a LinearLayout and references no child views, so the binding holds
 * only the root. inflate(inflater) calls the three-argument inflate with no parent. That method
 * inflates the layout resource and passes the root to bind, which casts and wraps it. Each public
 * method first lets PatchProxy return a replacement result from changeQuickRedirect, and pairs
 * AppMethodBeat.i with AppMethodBeat.o on every exit.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavoriteRouteFooterBinding implements ViewBinding {
    /**
     * Static hook read by PatchProxy.proxy in every public method; when it yields a supported
     * result, that result is returned as is.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    private LayoutFavoriteRouteFooterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutFavoriteRouteFooterBinding bind(@NonNull View view) {
        AppMethodBeat.i(80328);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null,
            changeQuickRedirect, true, 18648, new Class[]{View.class}, LayoutFavoriteRouteFooterBinding.class);
        if (proxy.isSupported) {
            LayoutFavoriteRouteFooterBinding result = (LayoutFavoriteRouteFooterBinding) proxy.result;
            AppMethodBeat.o(80328);
            return result;
        }

        // Only a null view is rejected here, with the message "rootView". A non-null view that is
        // not a LinearLayout fails with ClassCastException at the cast below.
        if (view == null) {
            // AppMethodBeat.o is called before throwing, so the trace entered with i is closed on
            // the failure path too.
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(80328);
            throw nullPointerException;
        }
        LayoutFavoriteRouteFooterBinding layoutFavoriteRouteFooterBinding = new LayoutFavoriteRouteFooterBinding((LinearLayout) view);
        AppMethodBeat.o(80328);
        return layoutFavoriteRouteFooterBinding;
    }

    @NonNull
    public static LayoutFavoriteRouteFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80326);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null,
            changeQuickRedirect, true, 18646, new Class[]{LayoutInflater.class}, LayoutFavoriteRouteFooterBinding.class);
        if (proxy.isSupported) {
            LayoutFavoriteRouteFooterBinding result = (LayoutFavoriteRouteFooterBinding) proxy.result;
            AppMethodBeat.o(80326);
            return result;
        }

        // Passes no parent and false, so the inflated root has no parent layout params and stays
        // unattached.
        LayoutFavoriteRouteFooterBinding layoutFavoriteRouteFooterBinding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80326);
        return layoutFavoriteRouteFooterBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        AppMethodBeat.i(80329);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
            changeQuickRedirect, false, 18649, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(80329);
            return result;
        }

        // Returns the same LinearLayout as getRootView, typed as View to meet the ViewBinding
        // contract.
        LinearLayout linearLayout = this.getRootView();
        AppMethodBeat.o(80329);
        return linearLayout;
    }

    @NonNull
    public static LayoutFavoriteRouteFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                           boolean z) {
        AppMethodBeat.i(80327);
        // z travels as a Byte of 1 or 0, while the declared parameter type stays boolean.class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)},
            null, changeQuickRedirect, true, 18647, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutFavoriteRouteFooterBinding.class);
        if (proxy.isSupported) {
            LayoutFavoriteRouteFooterBinding result = (LayoutFavoriteRouteFooterBinding) proxy.result;
            AppMethodBeat.o(80327);
            return result;
        }

        // attachToRoot is false, so z alone decides whether addView runs. With z true, viewGroup
        // must be non-null or addView throws NullPointerException.
        View root = layoutInflater.inflate(2131427971, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        LayoutFavoriteRouteFooterBinding layoutFavoriteRouteFooterBinding = bind(root);
        AppMethodBeat.o(80327);
        return layoutFavoriteRouteFooterBinding;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }
}
