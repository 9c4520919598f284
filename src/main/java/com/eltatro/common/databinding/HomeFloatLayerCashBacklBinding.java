/*
 * Binds the home_float_layer_cash_backl layout, a ConstraintLayout root with one required
 * HomeBottomCashBackView child. The inflate overloads create the views and hand the root to bind,
 * which looks up the child and builds the immutable holder. Any method may be replaced at run
 * time: PatchProxy.proxy is consulted first, and a supported result is returned as is. In every
 * static method, the AppMethodBeat.i and AppMethodBeat.o calls are paired on each path out.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.business.home.view.HomeBottomCashBackView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding class for the layout R.layout.home_float_layer_cash_backl
 */
public final class HomeFloatLayerCashBacklBinding implements ViewBinding {
    /**
     * One static redirect slot covers the whole class; PatchProxy checks it on every call below to
     * decide whether to run a replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The root passed to bind; getRoot returns it as a View and getRootLayout as its concrete
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HomeBottomCashBackView homeBottomCashBack;

    private HomeFloatLayerCashBacklBinding(@NonNull ConstraintLayout rootView,
        @NonNull HomeBottomCashBackView homeBottomCashBack) {
        this.rootView = rootView;
        this.homeBottomCashBack = homeBottomCashBack;
    }

    @NonNull
    @Override
    public View getRoot() {
        // No arguments, so both arrays are empty; this is an instance method, so the target is
        // this and the static flag is false.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30096, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static HomeFloatLayerCashBacklBinding bind(@NonNull View view) {
        AppMethodBeat.i(10303);
        // Passes a null target and a true static flag; the single-element arrays mirror bind's one
        // View parameter.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30095, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            HomeFloatLayerCashBacklBinding patchedBinding = (HomeFloatLayerCashBacklBinding) patchProxyResult.result;
            AppMethodBeat.o(10303);
            return patchedBinding;
        }

        int id;
        // Breaking out of this labeled block skips the success return and lands on the shared
        // error path, with id holding the view that was not found.
        missingId:
        {
            // Returns null when no view under the root carries this ID, for example if the layout
            // file no longer declares it.
            HomeBottomCashBackView homeBottomCashBack = (HomeBottomCashBackView) ViewBindings.findChildViewById(view, R.id.homeBottomCashBack);
            if (homeBottomCashBack == null) {
                id = R.id.homeBottomCashBack;
                break missingId;
            }

            // view becomes rootView through a cast to ConstraintLayout, so bind only accepts a
            // root of that type.
            HomeFloatLayerCashBacklBinding homeFloatLayerCashBacklBinding = new HomeFloatLayerCashBacklBinding((ConstraintLayout) view, homeBottomCashBack);
            AppMethodBeat.o(10303);
            return homeFloatLayerCashBacklBinding;
        }
        // getResourceName gives the full ID name, so the message reads "Missing required view with
        // ID: " followed by a name ending in id/homeBottomCashBack.
        String missingResourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        // The exit is traced before the throw so the entry recorded at the top stays balanced even
        // on failure.
        AppMethodBeat.o(10303);
        throw nullPointerException;
    }

    @NonNull
    public static HomeFloatLayerCashBacklBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10301);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30093, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            HomeFloatLayerCashBacklBinding patchedBinding = (HomeFloatLayerCashBacklBinding) patchProxyResult.result;
            AppMethodBeat.o(10301);
            return patchedBinding;
        }
        // Equivalent to inflating with no parent; the root comes back detached and unattached.
        HomeFloatLayerCashBacklBinding homeFloatLayerCashBacklBinding = inflate(inflater, null, false);
        AppMethodBeat.o(10301);
        return homeFloatLayerCashBacklBinding;
    }

    @NonNull
    public static HomeFloatLayerCashBacklBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10302);
        // attachToParent is boxed as a Byte of 1 or 0 for the argument array, while Boolean.TYPE
        // describes it in the parameter types.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30094, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            HomeFloatLayerCashBacklBinding patchedBinding = (HomeFloatLayerCashBacklBinding) patchProxyResult.result;
            AppMethodBeat.o(10302);
            return patchedBinding;
        }
        // The inflater never attaches here; parent only informs layout params, and attaching is
        // left to the branch below.
        View root = inflater.inflate(R.layout.home_float_layer_cash_backl, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        // Binding follows attaching, so a failed lookup leaves root already added to parent when
        // the exception propagates.
        HomeFloatLayerCashBacklBinding bind = bind(root);
        AppMethodBeat.o(10302);
        return bind;
    }
}
