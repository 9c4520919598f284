/*
 * Holds the root LinearLayout of an inflated layout and hands it out as a ViewBinding. The
 * single-argument inflate calls the three-argument inflate with no parent. That overload inflates
 * the layout resource, adds the view to the parent only on request, and then calls bind, which
 * only checks for null and casts. Every public method except getRoot_2 lets the Robust PatchProxy
 * take over when a patch supports the call. Every exit path closes the Matrix AppMethodBeat.i with
 * its o.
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

public final class LayoutPlaceHeadListBinding implements ViewBinding {
    /**
     * Shared by all PatchProxy.proxy calls below; static methods pass null as receiver with true,
     * getRoot passes this with false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    private LayoutPlaceHeadListBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static LayoutPlaceHeadListBinding bind(@NonNull View view) {
        AppMethodBeat.i(66375);
        // Robust hotfix hook: an installed patch may supply the result instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5501, new Class[]{View.class}, LayoutPlaceHeadListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceHeadListBinding patched = (LayoutPlaceHeadListBinding) proxy.result;
            AppMethodBeat.o(66375);
            return patched;
        }
        // Null input throws NullPointerException("rootView"); any other root type than
        // LinearLayout throws ClassCastException at the cast.
        if (view != null) {
            LayoutPlaceHeadListBinding binding = new LayoutPlaceHeadListBinding((LinearLayout) view);
            AppMethodBeat.o(66375);
            return binding;
        }
        // The o call comes before throw so the Matrix trace closes on this path too.
        NullPointerException exception = new NullPointerException("rootView");
        AppMethodBeat.o(66375);
        throw exception;
    }

    @NonNull
    public static LayoutPlaceHeadListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66373);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5499, new Class[]{LayoutInflater.class}, LayoutPlaceHeadListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceHeadListBinding patched = (LayoutPlaceHeadListBinding) proxy.result;
            AppMethodBeat.o(66373);
            return patched;
        }
        // No parent and no attach: the view is inflated without parent layout params.
        LayoutPlaceHeadListBinding binding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66373);
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66376);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5502, new Class[0], View.class);
        if (proxy.isSupported) {
            View patched = (View) proxy.result;
            AppMethodBeat.o(66376);
            return patched;
        }
        // getRoot returns the same object as getRoot_2, only widened to View.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(66376);
        return root;
    }

    @NonNull
    public static LayoutPlaceHeadListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66374);
        // The boolean is boxed as a byte, 1 for true and 0 for false, inside the argument array
        // given to the patch proxy.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5500, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutPlaceHeadListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceHeadListBinding patched = (LayoutPlaceHeadListBinding) proxy.result;
            AppMethodBeat.o(66374);
            return patched;
        }
        // Inflates with attachToRoot false so that the returned view is the layout root that bind
        // expects; viewGroup only shapes its layout params.
        View view = layoutInflater.inflate(2131428057, viewGroup, false);
        // Calling this with true and a null viewGroup fails at addView.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        LayoutPlaceHeadListBinding binding = bind(view);
        AppMethodBeat.o(66374);
        return binding;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
