/*
 * Inflates or wraps the order guide-login layout and exposes its right-hand image and its root
 * container as typed fields. Both inflate overloads reach bind, which needs only one child,
 * iv_right, and treats the root RelativeLayout as the content layout. Every public method first
 * asks PatchProxy whether to hand back a substitute result and returns it when support is
 * reported. AppMethodBeat.i and AppMethodBeat.o are called in pairs with a matching number on
 * every exit, including the missing-view throw.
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

public final class LayoutOrderGuideLoginViewBinding implements ViewBinding {
    /**
     * Consulted by every PatchProxy.proxy call in the class: the static ones pass null as target,
     * and getRoot passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivRight;
    /**
     * The root itself rather than a looked-up child, so it is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutOrderGuideLoginViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRight, @NonNull RelativeLayout layoutContent) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.layoutContent = layoutContent;
    }

    /**
     * Finds iv_right first; only after it is found is the root cast to RelativeLayout. A missing
     * iv_right therefore throws the missing-view error even when the root has some other type.
     */
    @NonNull
    public static LayoutOrderGuideLoginViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75899);
        Object[] objArr = new Object[]{rootView};
        Class[] clsArr = new Class[1];
        clsArr[0] = View.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14421, clsArr, LayoutOrderGuideLoginViewBinding.class);
        if (proxy.isSupported) {
            LayoutOrderGuideLoginViewBinding result = (LayoutOrderGuideLoginViewBinding) proxy.result;
            AppMethodBeat.o(75899);
            return result;
        }
        ImageView ivRight = (ImageView) rootView.findViewById(R.id.iv_right);
        if (ivRight != null) {
            RelativeLayout layoutContent = (RelativeLayout) rootView;
            // The root fills both rootView and layoutContent.
            LayoutOrderGuideLoginViewBinding layoutOrderGuideLoginViewBinding = new LayoutOrderGuideLoginViewBinding(layoutContent, ivRight, layoutContent);
            AppMethodBeat.o(75899);
            return layoutOrderGuideLoginViewBinding;
        }
        // With a single lookup there is no tracking variable, so the message always names
        // iv_right, in the package:type/entry form getResourceName returns.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_right)));
        AppMethodBeat.o(75899);
        throw nullPointerException;
    }

    /**
     * Delegates with a null parent and false, so the result is left detached.
     */
    @NonNull
    public static LayoutOrderGuideLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75897);
        Object[] objArr = new Object[]{inflater};
        Class[] clsArr = new Class[1];
        clsArr[0] = LayoutInflater.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14419, clsArr, LayoutOrderGuideLoginViewBinding.class);
        if (proxy.isSupported) {
            LayoutOrderGuideLoginViewBinding result = (LayoutOrderGuideLoginViewBinding) proxy.result;
            AppMethodBeat.o(75897);
            return result;
        }
        LayoutOrderGuideLoginViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(75897);
        return inflate;
    }

    /**
     * A true attachToParent requires a non-null parent, because the root is added to it by hand.
     */
    @NonNull
    public static LayoutOrderGuideLoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75898);
        Object[] objArr = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)};
        Class[] clsArr = new Class[3];
        clsArr[0] = LayoutInflater.class;
        clsArr[1] = ViewGroup.class;
        clsArr[2] = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14420, clsArr, LayoutOrderGuideLoginViewBinding.class);
        if (proxy.isSupported) {
            LayoutOrderGuideLoginViewBinding result = (LayoutOrderGuideLoginViewBinding) proxy.result;
            AppMethodBeat.o(75898);
            return result;
        }
        // False makes inflate return the layout root itself, which bind expects to be the
        // RelativeLayout it casts.
        View root = inflater.inflate(R.layout.layout_order_guide_login_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutOrderGuideLoginViewBinding bind = bind(root);
        AppMethodBeat.o(75898);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75900);
        Object[] objArr = new Object[0];
        Class[] clsArr = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 14422, clsArr, View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(75900);
            return result;
        }
        RelativeLayout rootView = getRoot_2();
        AppMethodBeat.o(75900);
        return rootView;
    }

    /**
     * Typed root access that skips the proxy check and tracing.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
