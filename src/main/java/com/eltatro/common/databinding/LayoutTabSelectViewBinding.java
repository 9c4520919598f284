/*
 * Binds the layout_tab_select_view layout, whose LinearLayout root is the only view this binding
 * exposes, held under both rootView and layoutTab. The two inflate overloads end in bind, and bind
 * looks up no children: after the patch check it only null-checks and casts the view it is given.
 * inflate, bind and getRoot each consult Robust's PatchProxy first and return a supported patch
 * result instead of running their own body.
 */
package com.eltatro.common.databinding;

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

public final class LayoutTabSelectViewBinding implements ViewBinding {
    /**
     * Static Robust hook read by every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout layoutTab;
    @NonNull
    private final LinearLayout rootView;

    private LayoutTabSelectViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTab) {
        this.rootView = rootView;
        this.layoutTab = layoutTab;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTabSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Matrix trace entry; each exit path calls AppMethodBeat.o with the matching value.
        AppMethodBeat.i(10418);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30249, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            LayoutTabSelectViewBinding layoutTabSelectViewBinding = (LayoutTabSelectViewBinding) proxy.result;
            AppMethodBeat.o(10418);
            return layoutTabSelectViewBinding;
        }
        LayoutTabSelectViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10418);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30252, new Class[0]);
        // Without a patch result this returns the LinearLayout that getRootView also returns.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LayoutTabSelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10419);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30250, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutTabSelectViewBinding layoutTabSelectViewBinding = (LayoutTabSelectViewBinding) proxy.result;
            AppMethodBeat.o(10419);
            return layoutTabSelectViewBinding;
        }
        // attachToRoot stays false so inflate returns the layout root and not parent, which
        // matters because bind casts its argument to LinearLayout.
        View inflate = inflater.inflate(R.layout.layout_tab_select_view, parent, false);
        // attachToParent true needs a non-null parent; addView on a null parent throws.
        if (attachToParent) {
            parent.addView(inflate);
        }
        LayoutTabSelectViewBinding bind = bind(inflate);
        AppMethodBeat.o(10419);
        return bind;
    }

    @NonNull
    public static LayoutTabSelectViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10420);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30251, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutTabSelectViewBinding layoutTabSelectViewBinding = (LayoutTabSelectViewBinding) proxy.result;
            AppMethodBeat.o(10420);
            return layoutTabSelectViewBinding;
        } else if (rootView == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(10420);
            throw nullPointerException;
        } else {
            // rootView must be a LinearLayout; any other type throws ClassCastException on this
            // cast.
            LinearLayout linearLayout = (LinearLayout) rootView;
            LayoutTabSelectViewBinding layoutTabSelectViewBinding2 = new LayoutTabSelectViewBinding(linearLayout, linearLayout);
            AppMethodBeat.o(10420);
            return layoutTabSelectViewBinding2;
        }
    }
}
