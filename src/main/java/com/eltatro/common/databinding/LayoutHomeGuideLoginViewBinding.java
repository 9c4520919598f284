/*
 * Binds the views of the layout_home_guide_login_view layout: a RelativeLayout root with two
 * ImageView children looked up by id. inflate builds the tree, and bind then finds the two images
 * and passes them with the root to the private constructor. The root fills both the private
 * rootView and the public layoutContent. Every public method except getRootLayout asks
 * PatchProxy.proxy first and uses its result when it is marked supported.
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
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutHomeGuideLoginViewBinding implements ViewBinding {
    /**
     * Static and mutable, read by each PatchProxy.proxy call here. The local bodies run whenever
     * the proxy says a call is unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    /**
     * Not looked up by id: bind assigns the root RelativeLayout itself, so this is the same object
     * that getRoot returns.
     */
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutHomeGuideLoginViewBinding(@NonNull RelativeLayout rootView2, @NonNull ImageView ivLeft2, @NonNull ImageView ivRight2, @NonNull RelativeLayout layoutContent2) {
        this.rootView = rootView2;
        this.ivLeft = ivLeft2;
        this.ivRight = ivRight2;
        this.layoutContent = layoutContent2;
    }

    @NonNull
    public static LayoutHomeGuideLoginViewBinding bind(@NonNull View rootView2) {
        AppMethodBeat.i(10396);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView2}, null, changeQuickRedirect, true, 30219, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutHomeGuideLoginViewBinding layoutHomeGuideLoginViewBinding = (LayoutHomeGuideLoginViewBinding) proxyResult.result;
            AppMethodBeat.o(10396);
            return layoutHomeGuideLoginViewBinding;
        }
        // id tracks the lookup in progress. If iv_left is missing the message names iv_left; if
        // only iv_right is missing it names iv_right.
        int id = R.id.iv_left;
        ImageView ivLeft2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_left);
        if (ivLeft2 != null) {
            id = R.id.iv_right;
            ImageView ivRight2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_right);
            if (ivRight2 != null) {
                // Casting the root throws ClassCastException if it is not a RelativeLayout. The
                // cast object is passed twice, as rootView and layoutContent.
                RelativeLayout relativeLayout = (RelativeLayout) rootView2;
                LayoutHomeGuideLoginViewBinding layoutHomeGuideLoginViewBinding2 = new LayoutHomeGuideLoginViewBinding(relativeLayout, ivLeft2, ivRight2, relativeLayout);
                AppMethodBeat.o(10396);
                return layoutHomeGuideLoginViewBinding2;
            }
        }
        // Only reached when one of the two lookups returned null, and the resource name of that id
        // goes into the thrown NullPointerException.
        String concat = "Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id));
        NullPointerException nullPointerException = new NullPointerException(concat);
        AppMethodBeat.o(10396);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutHomeGuideLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10394);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30217, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutHomeGuideLoginViewBinding layoutHomeGuideLoginViewBinding = (LayoutHomeGuideLoginViewBinding) proxyResult.result;
            AppMethodBeat.o(10394);
            return layoutHomeGuideLoginViewBinding;
        }
        // Uses no parent and no attaching, so the root carries no parent layout params.
        LayoutHomeGuideLoginViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10394);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30220, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static LayoutHomeGuideLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10395);
        // attachToParent travels to the proxy as a Byte of 1 or 0, with Boolean.TYPE in the class
        // array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 30218, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutHomeGuideLoginViewBinding layoutHomeGuideLoginViewBinding = (LayoutHomeGuideLoginViewBinding) proxyResult.result;
            AppMethodBeat.o(10395);
            return layoutHomeGuideLoginViewBinding;
        }
        // Inflates without attaching, so parent only provides layout params. The addView below
        // needs parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_home_guide_login_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        LayoutHomeGuideLoginViewBinding bind = bind(view);
        AppMethodBeat.o(10395);
        return bind;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
