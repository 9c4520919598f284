/*
 * Inflates or wraps the order list header layout and exposes its guide-login view as a typed
 * field. Both inflate overloads pass the inflated root to bind, which requires exactly one child,
 * guide_login_view, and casts the root to RelativeLayout. Every public method first offers the
 * call to PatchProxy and returns the proxy's result when it reports support. AppMethodBeat.i and
 * AppMethodBeat.o are paired with the same number on each return and before the missing-view
 * throw.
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
import com.eltatro.common.business.order.view.TPOrderGuideLoginView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutOrderListHeaderBinding implements ViewBinding {
    /**
     * Read by every PatchProxy.proxy call in the class: the static ones pass null as target, and
     * getRoot passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only child the binding holds. It is found by id and cast to TPOrderGuideLoginView, so a
     * view of another type under that id fails with ClassCastException.
     */
    @NonNull
    public final TPOrderGuideLoginView guideLoginView;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutOrderListHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TPOrderGuideLoginView guideLoginView) {
        this.rootView = rootView;
        this.guideLoginView = guideLoginView;
    }

    /**
     * Looks up guide_login_view before casting the root. A missing child therefore reports the
     * missing-view error even when the root is not a RelativeLayout.
     */
    @NonNull
    public static LayoutOrderListHeaderBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75907);
        Object[] objArr = new Object[]{rootView};
        Class[] clsArr = new Class[1];
        clsArr[0] = View.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14429, clsArr, LayoutOrderListHeaderBinding.class);
        if (proxy.isSupported) {
            LayoutOrderListHeaderBinding result = (LayoutOrderListHeaderBinding) proxy.result;
            AppMethodBeat.o(75907);
            return result;
        }
        TPOrderGuideLoginView guideLoginView = (TPOrderGuideLoginView) rootView.findViewById(R.id.guide_login_view);
        if (guideLoginView != null) {
            LayoutOrderListHeaderBinding layoutOrderListHeaderBinding = new LayoutOrderListHeaderBinding((RelativeLayout) rootView, guideLoginView);
            AppMethodBeat.o(75907);
            return layoutOrderListHeaderBinding;
        }
        // Only one id is ever looked up, so the message always names guide_login_view, in
        // package:type/entry form.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.guide_login_view)));
        AppMethodBeat.o(75907);
        throw nullPointerException;
    }

    /**
     * Delegates with a null parent and false, so the header comes back detached.
     */
    @NonNull
    public static LayoutOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75905);
        Object[] objArr = new Object[]{inflater};
        Class[] clsArr = new Class[1];
        clsArr[0] = LayoutInflater.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14427, clsArr, LayoutOrderListHeaderBinding.class);
        if (proxy.isSupported) {
            LayoutOrderListHeaderBinding result = (LayoutOrderListHeaderBinding) proxy.result;
            AppMethodBeat.o(75905);
            return result;
        }
        LayoutOrderListHeaderBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(75905);
        return inflate;
    }

    /**
     * A true attachToParent requires a non-null parent, because the root is added to it manually.
     */
    @NonNull
    public static LayoutOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75906);
        Object[] objArr = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)};
        Class[] clsArr = new Class[3];
        clsArr[0] = LayoutInflater.class;
        clsArr[1] = ViewGroup.class;
        clsArr[2] = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14428, clsArr, LayoutOrderListHeaderBinding.class);
        if (proxy.isSupported) {
            LayoutOrderListHeaderBinding result = (LayoutOrderListHeaderBinding) proxy.result;
            AppMethodBeat.o(75906);
            return result;
        }
        // False makes inflate return the header's own root rather than parent, which bind then
        // casts to RelativeLayout.
        View root = inflater.inflate(R.layout.layout_order_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutOrderListHeaderBinding bind = bind(root);
        AppMethodBeat.o(75906);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75908);
        Object[] objArr = new Object[0];
        Class[] clsArr = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 14430, clsArr, View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(75908);
            return result;
        }
        RelativeLayout rootView = getRoot_2();
        AppMethodBeat.o(75908);
        return rootView;
    }

    /**
     * Typed root access that bypasses the proxy check and tracing.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
