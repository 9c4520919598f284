/*
 * Binds the layout_order_viewpager layout, whose root is itself a TPOrderTabLinearLayout with no
 * required children, so both fields of the binding refer to that root. inflate inflates the
 * resource and hands the root to bind, which only checks for null and casts. As in the other
 * bindings, each public method first gives PatchProxy the chance to supply the result and brackets
 * its body with AppMethodBeat.i and AppMethodBeat.o.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.eltatro.common.business.order.view.TPOrderTabLinearLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutOrderViewpagerBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final TPOrderTabLinearLayout rootView;

    /**
     * Same object as rootView, because bind stores the root in both fields.
     */
    @NonNull
    public final TPOrderTabLinearLayout tabLinearlayout;

    private LayoutOrderViewpagerBinding(@NonNull TPOrderTabLinearLayout rootView,
            @NonNull TPOrderTabLinearLayout tabLinearlayout) {
        this.rootView = rootView;
        this.tabLinearlayout = tabLinearlayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75924);
        // When PatchProxy reports isSupported, the patched View is returned in place of the typed
        // root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14446,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(75924);
            return patched;
        }
        TPOrderTabLinearLayout root = getRoot_2();
        AppMethodBeat.o(75924);
        return root;
    }

    @NonNull
    public static LayoutOrderViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75921);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14443,
                new Class[]{LayoutInflater.class}, LayoutOrderViewpagerBinding.class);
        if (result.isSupported) {
            LayoutOrderViewpagerBinding patched = (LayoutOrderViewpagerBinding) result.result;
            AppMethodBeat.o(75921);
            return patched;
        }
        // Shortcut for inflating with no parent and no attachment.
        LayoutOrderViewpagerBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(75921);
        return binding;
    }

    @NonNull
    public static LayoutOrderViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75922);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14444,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutOrderViewpagerBinding.class);
        if (result.isSupported) {
            LayoutOrderViewpagerBinding patched = (LayoutOrderViewpagerBinding) result.result;
            AppMethodBeat.o(75922);
            return patched;
        }
        // attachToRoot is false, so inflate returns the layout root itself, which is what bind
        // must receive for its cast to succeed.
        View root = inflater.inflate(R.layout.layout_order_viewpager, parent, false);
        // With attachToParent true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutOrderViewpagerBinding binding = bind(root);
        AppMethodBeat.o(75922);
        return binding;
    }

    @NonNull
    public static LayoutOrderViewpagerBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75923);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14445,
                new Class[]{View.class}, LayoutOrderViewpagerBinding.class);
        if (result.isSupported) {
            LayoutOrderViewpagerBinding patched = (LayoutOrderViewpagerBinding) result.result;
            AppMethodBeat.o(75923);
            return patched;
        }
        // Since no ids are looked up, a null root is the only case reported by a
        // NullPointerException here, with the message "rootView".
        if (rootView == null) {
            NullPointerException exception = new NullPointerException("rootView");
            AppMethodBeat.o(75923);
            throw exception;
        }

        // A root of any type other than TPOrderTabLinearLayout throws ClassCastException here
        // rather than a NullPointerException.
        TPOrderTabLinearLayout tabLinearlayout = (TPOrderTabLinearLayout) rootView;

        LayoutOrderViewpagerBinding binding = new LayoutOrderViewpagerBinding((TPOrderTabLinearLayout) rootView,
                tabLinearlayout);
        AppMethodBeat.o(75923);
        return binding;
    }

    @NonNull
    public TPOrderTabLinearLayout getRoot_2() {
        return rootView;
    }
}
