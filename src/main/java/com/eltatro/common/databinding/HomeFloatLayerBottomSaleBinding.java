/*
 * Wraps the home_float_layer_bottom_sale layout, whose root must be a ConstraintLayout holding one
 * TPHomeBottomSealEventView. Both inflate overloads build the view tree and then call bind, which
 * looks up that child by ID and stores it together with the root. Each public method first asks
 * PatchProxy whether a replacement is registered in changeQuickRedirect and, if so, returns that
 * result instead. In every static method, AppMethodBeat.i at entry is matched by an
 * AppMethodBeat.o on each return and before the throw.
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
import com.eltatro.common.business.home.view.TPHomeBottomSealEventView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding class for the layout R.layout.home_float_layer_bottom_sale
 */
public final class HomeFloatLayerBottomSaleBinding implements ViewBinding {
    /**
     * Static and shared by every instance, so a replacement registered here applies to all
     * bindings of this class; each PatchProxy.proxy call reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the same object that bind received, cast to ConstraintLayout; getRoot and
     * getRootLayout both return it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TPHomeBottomSealEventView homeBottomSealEvent;

    private HomeFloatLayerBottomSaleBinding(@NonNull ConstraintLayout rootView,
        @NonNull TPHomeBottomSealEventView homeBottomSealEvent) {
        this.rootView = rootView;
        this.homeBottomSealEvent = homeBottomSealEvent;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Instance call, so this is passed as the target and the static flag is false; the integer
        // keeps this method's lookup distinct from the other methods here.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30092, new Class[0]);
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
    public static HomeFloatLayerBottomSaleBinding bind(@NonNull View view) {
        AppMethodBeat.i(10300);
        // Static call, so the target is null and the static flag is true; the Object array and
        // Class array must line up with bind's single View parameter.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30091, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            HomeFloatLayerBottomSaleBinding patchedBinding = (HomeFloatLayerBottomSaleBinding) patchProxyResult.result;
            AppMethodBeat.o(10300);
            return patchedBinding;
        }

        int id;
        // Each failed lookup stores its ID and breaks out of this block to the one shared error
        // path below, so the throw is written only once.
        missingId:
        {
            // findChildViewById searches the subtree under view; a null result means the inflated
            // layout has no view with this ID.
            TPHomeBottomSealEventView homeBottomSealEvent = (TPHomeBottomSealEventView) ViewBindings.findChildViewById(view, R.id.homeBottomSealEvent);
            if (homeBottomSealEvent == null) {
                id = R.id.homeBottomSealEvent;
                break missingId;
            }

            // The cast assumes view is this layout's ConstraintLayout root; passing any other root
            // type throws ClassCastException here.
            HomeFloatLayerBottomSaleBinding homeFloatLayerBottomSaleBinding = new HomeFloatLayerBottomSaleBinding((ConstraintLayout) view, homeBottomSealEvent);
            AppMethodBeat.o(10300);
            return homeFloatLayerBottomSaleBinding;
        }
        // Converts the numeric ID back to its resource name so the message ends in
        // id/homeBottomSealEvent rather than a bare integer.
        String missingResourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        // Recording the exit before throwing keeps the AppMethodBeat.i at the top of bind matched
        // on the failure path too.
        AppMethodBeat.o(10300);
        throw nullPointerException;
    }

    @NonNull
    public static HomeFloatLayerBottomSaleBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10298);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30089, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            HomeFloatLayerBottomSaleBinding patchedBinding = (HomeFloatLayerBottomSaleBinding) patchProxyResult.result;
            AppMethodBeat.o(10298);
            return patchedBinding;
        }
        // Delegates with a null parent and attachToParent false, so the returned root is detached
        // and no parent supplies its layout params.
        HomeFloatLayerBottomSaleBinding homeFloatLayerBottomSaleBinding = inflate(inflater, null, false);
        AppMethodBeat.o(10298);
        return homeFloatLayerBottomSaleBinding;
    }

    @NonNull
    public static HomeFloatLayerBottomSaleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10299);
        // The boolean goes into the argument array boxed as a Byte, 1 for true and 0 for false,
        // while the type list declares Boolean.TYPE.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30090, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            HomeFloatLayerBottomSaleBinding patchedBinding = (HomeFloatLayerBottomSaleBinding) patchProxyResult.result;
            AppMethodBeat.o(10299);
            return patchedBinding;
        }
        // Inflates with attachToParent always false; parent is still passed so the inflater can
        // build layout params from it, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.home_float_layer_bottom_sale, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so if the child ID is missing the exception is thrown while
        // root is already inside parent.
        HomeFloatLayerBottomSaleBinding bind = bind(root);
        AppMethodBeat.o(10299);
        return bind;
    }
}
