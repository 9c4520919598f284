/*
 * Binds the palstore "more" layout, whose root RelativeLayout is its only exposed view, so bind
 * needs no child lookups. The inflate overloads create the tree and pass its root to bind. As in
 * the other bindings, PatchProxy may supply each result first, and each static method closes its
 * AppMethodBeat bracket before it returns or throws.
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

public final class LayoutIndexPalstoreMoreBinding implements ViewBinding {
    /**
     * Static hook read by all PatchProxy.proxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutIndexPalstoreMoreBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutIndexPalstoreMoreBinding bind(@NonNull View view) {
        AppMethodBeat.i(3047);
        // A supported proxy result ends the method before the null check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22108, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutIndexPalstoreMoreBinding result = (LayoutIndexPalstoreMoreBinding) proxy.result;
            AppMethodBeat.o(3047);
            return result;
        } else if (view != null) {
            // The cast fails with ClassCastException if the view is not a RelativeLayout.
            LayoutIndexPalstoreMoreBinding binding = new LayoutIndexPalstoreMoreBinding((RelativeLayout) view);
            AppMethodBeat.o(3047);
            return binding;
        } else {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(3047);
            throw nullPointerException;
        }
    }

    @NonNull
    public static LayoutIndexPalstoreMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3045);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22106, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            LayoutIndexPalstoreMoreBinding result = (LayoutIndexPalstoreMoreBinding) proxy.result;
            AppMethodBeat.o(3045);
            return result;
        }
        // Delegates with a null parent and attachToParent false.
        LayoutIndexPalstoreMoreBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3045);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22109, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Returns the root as a View by way of getRootLayout.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static LayoutIndexPalstoreMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(3046);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22107, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutIndexPalstoreMoreBinding result = (LayoutIndexPalstoreMoreBinding) proxy.result;
            AppMethodBeat.o(3046);
            return result;
        }
        // Inflates unattached so the returned view is this layout's root, not viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_index_palstore_more, viewGroup, false);
        // When attachToParent is true, viewGroup must not be null for this addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LayoutIndexPalstoreMoreBinding bind = bind(inflate);
        AppMethodBeat.o(3046);
        return bind;
    }
}
