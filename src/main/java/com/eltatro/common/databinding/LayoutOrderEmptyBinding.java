/*
 * Inflates or wraps the order-empty layout and exposes its root as a typed binding. Both inflate
 * overloads end in bind, which builds the binding from the root alone and looks up no children.
 * Every public method first offers the call to PatchProxy and returns the proxy's result when it
 * reports support. Each exit path, including the throw, pairs AppMethodBeat.i with AppMethodBeat.o
 * using the same number.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutOrderEmptyBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in this class: the static ones pass null as the
     * target, and getRoot passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same object as rootView, because the layout's root is itself the empty view.
     */
    @NonNull
    public final RelativeLayout emptyView;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutOrderEmptyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    /**
     * Casts the given root straight to RelativeLayout and stores it in both fields, so a root of
     * any other type fails with ClassCastException. A null root raises a NullPointerException
     * whose message is rootView, and AppMethodBeat.o runs before that throw.
     */
    @NonNull
    public static LayoutOrderEmptyBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75891);
        Object[] objArr = new Object[]{rootView};
        Class[] clsArr = new Class[1];
        clsArr[0] = View.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14413, clsArr, LayoutOrderEmptyBinding.class);
        if (proxy.isSupported) {
            LayoutOrderEmptyBinding result = (LayoutOrderEmptyBinding) proxy.result;
            AppMethodBeat.o(75891);
            return result;
        }
        if (rootView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            LayoutOrderEmptyBinding layoutOrderEmptyBinding = new LayoutOrderEmptyBinding(relativeLayout, relativeLayout);
            AppMethodBeat.o(75891);
            return layoutOrderEmptyBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        AppMethodBeat.o(75891);
        throw nullPointerException;
    }

    /**
     * Delegates with a null parent and false, so the returned root is not attached to any view
     * group.
     */
    @NonNull
    public static LayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75889);
        Object[] objArr = new Object[]{inflater};
        Class[] clsArr = new Class[1];
        clsArr[0] = LayoutInflater.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14411, clsArr, LayoutOrderEmptyBinding.class);
        if (proxy.isSupported) {
            LayoutOrderEmptyBinding result = (LayoutOrderEmptyBinding) proxy.result;
            AppMethodBeat.o(75889);
            return result;
        }
        LayoutOrderEmptyBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(75889);
        return inflate;
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it by
     * hand after inflating.
     */
    @NonNull
    public static LayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75890);
        Object[] objArr = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)};
        Class[] clsArr = new Class[3];
        clsArr[0] = LayoutInflater.class;
        clsArr[1] = ViewGroup.class;
        clsArr[2] = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14412, clsArr, LayoutOrderEmptyBinding.class);
        if (proxy.isSupported) {
            LayoutOrderEmptyBinding result = (LayoutOrderEmptyBinding) proxy.result;
            AppMethodBeat.o(75890);
            return result;
        }
        // Passing false makes inflate return the layout's own root rather than parent, which bind
        // needs in order to cast it.
        View root = inflater.inflate(R.layout.layout_order_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutOrderEmptyBinding bind = bind(root);
        AppMethodBeat.o(75890);
        return bind;
    }

    /**
     * Routes through PatchProxy as an instance call. Otherwise it returns the typed root from
     * getRoot_2, widened to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75892);
        Object[] objArr = new Object[0];
        Class[] clsArr = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 14414, clsArr, View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(75892);
            return result;
        }
        RelativeLayout rootView = getRoot_2();
        AppMethodBeat.o(75892);
        return rootView;
    }

    /**
     * Returns the same root as RelativeLayout, without the proxy check or tracing that getRoot
     * adds.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
