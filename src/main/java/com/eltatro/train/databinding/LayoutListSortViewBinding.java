/*
 * Binds the layout_list_sort_view layout, whose root LinearLayout is itself the layoutTab field,
 * so binding needs no child lookups. The inflate overloads hand the inflated root to bind, which
 * wraps it. Every method except getRoot_2 first offers the call to Robust's PatchProxy and returns
 * the patched result when one is supported. AppMethodBeat.i and AppMethodBeat.o calls with a
 * matching id mark entry and each exit.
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

public final class LayoutListSortViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout layoutTab;
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind passes the same object for rootView and layoutTab, so the two fields always refer to
     * one view.
     */
    private LayoutListSortViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTab) {
        this.rootView = rootView;
        this.layoutTab = layoutTab;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutListSortViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(78456);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19303, new Class[]{LayoutInflater.class}, LayoutListSortViewBinding.class);
        if (proxy.isSupported) {
            LayoutListSortViewBinding result = (LayoutListSortViewBinding) proxy.result;
            AppMethodBeat.o(78456);
            return result;
        }
        // Delegates with no parent and no attaching, so the root receives no parent layout params.
        LayoutListSortViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(78456);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(78459);
        // A supported patch result replaces the body; otherwise the LinearLayout root is returned
        // as a plain View.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19306, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(78459);
            return result;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(78459);
        return root;
    }

    @NonNull
    public static LayoutListSortViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(78457);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19304, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutListSortViewBinding.class);
        if (proxy.isSupported) {
            LayoutListSortViewBinding result = (LayoutListSortViewBinding) proxy.result;
            AppMethodBeat.o(78457);
            return result;
        }
        // Inflating with attachToRoot false makes the inflater return the inflated root itself,
        // which bind needs. Attaching happens afterwards with addView, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_list_sort_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutListSortViewBinding binding = bind(root);
        AppMethodBeat.o(78457);
        return binding;
    }

    @NonNull
    public static LayoutListSortViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(78458);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19305, new Class[]{View.class}, LayoutListSortViewBinding.class);
        if (proxy.isSupported) {
            LayoutListSortViewBinding result = (LayoutListSortViewBinding) proxy.result;
            AppMethodBeat.o(78458);
            return result;
        }
        // With no children to find, this explicit check is the only guard against a null root,
        // which would otherwise pass through the casts into the constructor unchanged.
        if (rootView == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(78458);
            throw nullPointerException;
        }
        // The same view fills both fields, and a root that is not a LinearLayout fails here with a
        // ClassCastException.
        LayoutListSortViewBinding layoutListSortViewBinding = new LayoutListSortViewBinding((LinearLayout) rootView, (LinearLayout) rootView);
        AppMethodBeat.o(78458);
        return layoutListSortViewBinding;
    }
}
