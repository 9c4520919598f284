/*
 * Binds the home_float_layer_activity_view layout, a ConstraintLayout root holding one required
 * home activity view, in the same way as the feature binding. Inflating with only an inflater uses
 * a null parent and no attaching. The three-argument inflate inflates unattached, adds the root to
 * the parent on request and calls bind, which checks the single child before building the binding.
 * Each static method and getRoot hand the call to PatchProxy first and return its result when it
 * reports support.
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
import com.eltatro.common.business.home.view.TPHomeActivityView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class HomeFloatLayerActivityViewBinding implements ViewBinding {
    /**
     * Static and shared by every PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TPHomeActivityView homeActivityView;

    /**
     * Only reached from bind, once homeActivityView is known to be non-null.
     */
    private HomeFloatLayerActivityViewBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TPHomeActivityView homeActivityView) {
        this.rootView = rootView;
        this.homeActivityView = homeActivityView;
    }

    /**
     * Returns the root with its ConstraintLayout type; getRoot returns the same object as a View.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static HomeFloatLayerActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10295);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30085, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            HomeFloatLayerActivityViewBinding proxyResult_fun = (HomeFloatLayerActivityViewBinding) proxy.result;
            AppMethodBeat.o(10295);
            return proxyResult_fun;
        }
        // attachToParent is false, so the null parent is never passed to addView.
        HomeFloatLayerActivityViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10295);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30088, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public static HomeFloatLayerActivityViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10296);
        // The boolean goes into the argument array as a Byte of 1 or 0, while the type array lists
        // Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30086, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            HomeFloatLayerActivityViewBinding proxyResult_fun = (HomeFloatLayerActivityViewBinding) proxy.result;
            AppMethodBeat.o(10296);
            return proxyResult_fun;
        }
        // With attachToRoot false, inflate returns the ConstraintLayout root itself, which bind
        // casts; attaching is done by addView below.
        View root = inflater.inflate(R.layout.home_float_layer_activity_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; with null it throws NullPointerException.
            parent.addView(root);
        }
        HomeFloatLayerActivityViewBinding bind = bind(root);
        AppMethodBeat.o(10296);
        return bind;
    }

    @NonNull
    public static HomeFloatLayerActivityViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10297);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30087, new Class[]{View.class});
        if (proxy.isSupported) {
            HomeFloatLayerActivityViewBinding proxyResult_fun = (HomeFloatLayerActivityViewBinding) proxy.result;
            AppMethodBeat.o(10297);
            return proxyResult_fun;
        }
        int id = R.id.homeActivityView;
        // Generic lookup with the type taken from the variable; a view of another type under this
        // id fails with ClassCastException rather than with the message below.
        TPHomeActivityView homeActivityView = ViewBindings.findChildViewById(rootView, R.id.homeActivityView);
        if (homeActivityView == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            AppMethodBeat.o(10297);
            throw nullPointerException;
        }
        // The root is cast to ConstraintLayout only after the child is found.
        HomeFloatLayerActivityViewBinding binding = new HomeFloatLayerActivityViewBinding((ConstraintLayout) rootView, homeActivityView);
        AppMethodBeat.o(10297);
        return binding;
    }


}
