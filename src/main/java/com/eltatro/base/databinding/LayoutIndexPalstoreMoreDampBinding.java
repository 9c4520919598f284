/*
 * Provides a binding for the damp variant of the palstore "more" layout, which exposes only its
 * RelativeLayout root. bind wraps that root without searching for children, and the inflate
 * overloads inflate the layout and route the result through bind. PatchProxy can replace the
 * result of any public method, and AppMethodBeat.i and AppMethodBeat.o mark entry and exit of each
 * static method with one number.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutIndexPalstoreMoreDampBinding implements ViewBinding {
    /**
     * Static hook that every PatchProxy.proxy call in this class receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutIndexPalstoreMoreDampBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutIndexPalstoreMoreDampBinding bind(@NonNull View view) {
        AppMethodBeat.i(3050);
        // A supported proxy result is returned directly, skipping the null check and the cast.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22112, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutIndexPalstoreMoreDampBinding result = (LayoutIndexPalstoreMoreDampBinding) proxy.result;
            AppMethodBeat.o(3050);
            return result;
        } else if (view != null) {
            // A view that is not a RelativeLayout fails this cast with ClassCastException.
            LayoutIndexPalstoreMoreDampBinding binding = new LayoutIndexPalstoreMoreDampBinding((RelativeLayout) view);
            AppMethodBeat.o(3050);
            return binding;
        } else {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(3050);
            throw nullPointerException;
        }
    }

    @NonNull
    public static LayoutIndexPalstoreMoreDampBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3048);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22110, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            LayoutIndexPalstoreMoreDampBinding result = (LayoutIndexPalstoreMoreDampBinding) proxy.result;
            AppMethodBeat.o(3048);
            return result;
        }
        // Uses the full overload with no parent and no attach.
        LayoutIndexPalstoreMoreDampBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3048);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22113, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Gives ViewBinding callers the same root that getRootLayout returns.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static LayoutIndexPalstoreMoreDampBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(3049);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22111, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutIndexPalstoreMoreDampBinding result = (LayoutIndexPalstoreMoreDampBinding) proxy.result;
            AppMethodBeat.o(3049);
            return result;
        }
        // Inflation stays unattached so bind receives the inflated root itself rather than the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.layout_index_palstore_more_damp, viewGroup, false);
        // This manual attach requires a non-null viewGroup when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LayoutIndexPalstoreMoreDampBinding bind = bind(inflate);
        AppMethodBeat.o(3049);
        return bind;
    }
}
