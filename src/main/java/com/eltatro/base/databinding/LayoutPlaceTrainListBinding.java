/*
 * Wraps the root LinearLayout of an inflated layout as a ViewBinding that exposes no child views.
 * inflate(LayoutInflater) forwards to the three-argument inflate with a null parent. That overload
 * inflates the layout resource, adds it to the parent on request, and passes the view to bind,
 * which checks for null and casts. Public methods other than getRoot_2 let the Robust PatchProxy
 * return a patch result when one is supported. Each exit path closes the Matrix AppMethodBeat.i
 * call with the matching o.
 */
package com.eltatro.base.databinding;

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

public final class LayoutPlaceTrainListBinding implements ViewBinding {
    /**
     * Static hook read by each PatchProxy.proxy call; the flag is true for static calls, which
     * pass null as receiver, and false for getRoot, which passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    private LayoutPlaceTrainListBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static LayoutPlaceTrainListBinding bind(@NonNull View view) {
        AppMethodBeat.i(66387);
        // Robust hotfix hook: an installed patch may supply the result instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5513, new Class[]{View.class}, LayoutPlaceTrainListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceTrainListBinding patched = (LayoutPlaceTrainListBinding) proxy.result;
            AppMethodBeat.o(66387);
            return patched;
        }
        // Null gives NullPointerException("rootView"); a root of another type gives
        // ClassCastException at the cast.
        if (view != null) {
            LayoutPlaceTrainListBinding binding = new LayoutPlaceTrainListBinding((LinearLayout) view);
            AppMethodBeat.o(66387);
            return binding;
        }
        // The o call runs before the throw so the Matrix trace is balanced on this path.
        NullPointerException exception = new NullPointerException("rootView");
        AppMethodBeat.o(66387);
        throw exception;
    }

    @NonNull
    public static LayoutPlaceTrainListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66385);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5511, new Class[]{LayoutInflater.class}, LayoutPlaceTrainListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceTrainListBinding patched = (LayoutPlaceTrainListBinding) proxy.result;
            AppMethodBeat.o(66385);
            return patched;
        }
        // A null parent with false yields a detached view with no parent layout params.
        LayoutPlaceTrainListBinding binding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66385);
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66388);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5514, new Class[0], View.class);
        if (proxy.isSupported) {
            View patched = (View) proxy.result;
            AppMethodBeat.o(66388);
            return patched;
        }
        // Interface accessor; returns the same LinearLayout as getRoot_2.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(66388);
        return root;
    }

    @NonNull
    public static LayoutPlaceTrainListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66386);
        // attachToParent is boxed as byte 1 or 0 for the proxy's argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5512, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutPlaceTrainListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceTrainListBinding patched = (LayoutPlaceTrainListBinding) proxy.result;
            AppMethodBeat.o(66386);
            return patched;
        }
        // attachToRoot is false so that inflate returns the layout root for bind; a given
        // viewGroup only shapes the layout params.
        View view = layoutInflater.inflate(2131428060, viewGroup, false);
        // Requires a non-null viewGroup when true, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        LayoutPlaceTrainListBinding binding = bind(view);
        AppMethodBeat.o(66386);
        return binding;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
