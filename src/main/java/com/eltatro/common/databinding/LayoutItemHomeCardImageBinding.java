/*
 * Binds the home card image layout, a RelativeLayout holding one ImageView, to a typed field. Both
 * inflate overloads end in bind, which finds the ImageView by ID and fails with a
 * NullPointerException naming that ID if it is absent. Each public method except getRootLayout
 * first lets a Robust patch supply the result, and wraps its body in matching AppMethodBeat.i and
 * AppMethodBeat.o calls.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutItemHomeCardImageBinding implements ViewBinding {
    /**
     * Static redirect that PatchProxy.proxy checks on each call; when it offers no patch, every
     * method here runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Private; bind is the only caller, and it passes the ImageView only after a non-null lookup.
     */
    private LayoutItemHomeCardImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(73743);
        // Unlike the static methods below, this passes this as the receiver with isStatic false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14790, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(73743);
            return result;
        }
        RelativeLayout root = getRootLayout();
        AppMethodBeat.o(73743);
        return root;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutItemHomeCardImageBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(73740);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14787, new Class[]{LayoutInflater.class}, LayoutItemHomeCardImageBinding.class);
        if (proxy.isSupported) {
            LayoutItemHomeCardImageBinding result = (LayoutItemHomeCardImageBinding) proxy.result;
            AppMethodBeat.o(73740);
            return result;
        }
        // Equivalent to inflating with a null parent and attachToParent false, so the caller must
        // attach the returned root itself.
        LayoutItemHomeCardImageBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(73740);
        return binding;
    }

    @NonNull
    public static LayoutItemHomeCardImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(73741);
        ChangeQuickRedirect changeQuickRedirect = LayoutItemHomeCardImageBinding.changeQuickRedirect;
        // The boolean is carried to the patch as a Byte holding 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14788, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutItemHomeCardImageBinding.class);
        if (proxy.isSupported) {
            LayoutItemHomeCardImageBinding result = (LayoutItemHomeCardImageBinding) proxy.result;
            AppMethodBeat.o(73741);
            return result;
        }
        // false keeps the inflater from attaching even when parent is given, so the explicit
        // addView below is the only attach.
        View root = inflater.inflate(R.layout.layout_item_home_card_image, parent,  false);
        if (attachToParent) {
            // parent has to be non-null when attachToParent is true, otherwise addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        LayoutItemHomeCardImageBinding binding = bind(root);
        AppMethodBeat.o(73741);
        return binding;
    }

    @NonNull
    public static LayoutItemHomeCardImageBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(73742);
        ChangeQuickRedirect changeQuickRedirect = LayoutItemHomeCardImageBinding.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14789, new Class[]{View.class}, LayoutItemHomeCardImageBinding.class);
        if (proxy.isSupported) {
            LayoutItemHomeCardImageBinding result = (LayoutItemHomeCardImageBinding) proxy.result;
            AppMethodBeat.o(73742);
            return result;
        }
        // With only one view to find, the ID is used directly instead of being tracked in a
        // variable for the error path.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
        if (imageView != null) {
            // Throws ClassCastException if the layout's root is anything other than a
            // RelativeLayout.
            LayoutItemHomeCardImageBinding binding = new LayoutItemHomeCardImageBinding((RelativeLayout) rootView, imageView);
            AppMethodBeat.o(73742);
            return binding;
        }
        // Only reached when the ImageView lookup returned null, so the message always names
        // R.id.imageView.
        String resourceName = rootView.getResources().getResourceName(R.id.imageView);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // The trace is closed before the exception leaves the method, matching the o call on the
        // success path.
        AppMethodBeat.o(73742);
        throw e;
    }
}
