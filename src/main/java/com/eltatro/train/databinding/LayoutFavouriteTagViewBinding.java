/*
 * Binds the layout_favourite_tag_view layout, exposing its LinearLayout root and the layout_flow
 * LinearLayout inside it. inflate(LayoutInflater) calls the three-argument inflate with no parent.
 * That overload inflates the layout, adds it to the given parent when asked and then calls bind.
 * bind needs only one child view, so it checks that view directly instead of tracking an id
 * through nested lookups. Every public method first gives a Robust patch the chance to supply its
 * result, and pairs AppMethodBeat.i with o on each exit.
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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouriteTagViewBinding implements ViewBinding {
    /**
     * Static Robust redirect shared by all proxy calls here; when the proxy reports the call
     * unsupported, the method body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layoutFlow;

    /**
     * Private; bind calls it only once layout_flow has been found.
     */
    private LayoutFavouriteTagViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutFlow) {
        this.rootView = rootView;
        this.layoutFlow = layoutFlow;
    }

    @NonNull
    public static LayoutFavouriteTagViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(80372);
        // Static call, so the proxy receives null as the target; a supported patch result skips
        // the lookup entirely.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18692, new Class[]{View.class}, LayoutFavouriteTagViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteTagViewBinding layoutFavouriteTagViewBinding = (LayoutFavouriteTagViewBinding) proxy.result;
            AppMethodBeat.o(80372);
            return layoutFavouriteTagViewBinding;
        }
        // findViewById also tests the view itself, so a root that carries the layout_flow id would
        // match here.
        LinearLayout layoutFlow = (LinearLayout) view.findViewById(R.id.layout_flow);
        if (layoutFlow == null) {
            // The missing id is fixed at R.id.layout_flow, so no running id variable is needed as
            // in the bindings with several children.
            String resourceName = view.getResources().getResourceName(R.id.layout_flow);
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            AppMethodBeat.o(80372);
            throw nullPointerException;
        }
        // view is cast to LinearLayout here, so a root of another type throws ClassCastException
        // after the child check passes.
        LayoutFavouriteTagViewBinding layoutFavouriteTagViewBinding2 = new LayoutFavouriteTagViewBinding((LinearLayout) view, layoutFlow);
        AppMethodBeat.o(80372);
        return layoutFavouriteTagViewBinding2;
    }

    @NonNull
    public static LayoutFavouriteTagViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80370);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 18690, new Class[]{LayoutInflater.class}, LayoutFavouriteTagViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteTagViewBinding layoutFavouriteTagViewBinding = (LayoutFavouriteTagViewBinding) proxy.result;
            AppMethodBeat.o(80370);
            return layoutFavouriteTagViewBinding;
        }
        // Null parent and false: the result is detached and gets no layout parameters from a
        // parent.
        LayoutFavouriteTagViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80370);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80373);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18693, new Class[0], View.class);
        if (proxy.isSupported) {
            View root = (View) proxy.result;
            AppMethodBeat.o(80373);
            return root;
        }
        LinearLayout rootView = getRootView();
        AppMethodBeat.o(80373);
        return rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFavouriteTagViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array; the Class array
        // keeps Boolean.TYPE.
        Object[] args = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        AppMethodBeat.i(80371);
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 18691, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutFavouriteTagViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteTagViewBinding layoutFavouriteTagViewBinding = (LayoutFavouriteTagViewBinding) proxy.result;
            AppMethodBeat.o(80371);
            return layoutFavouriteTagViewBinding;
        }
        // Never attaches during inflation; the parent only guides the layout parameters.
        View inflate = layoutInflater.inflate(R.layout.layout_favourite_tag_view, viewGroup, false);
        // addView is called on viewGroup when z is true, so z must be false whenever viewGroup is
        // null.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional attach, so a missing layout_flow throws with the view
        // already added to the parent.
        LayoutFavouriteTagViewBinding bind = bind(inflate);
        AppMethodBeat.o(80371);
        return bind;
    }
}
