/*
 * Binds the floating product view layout, a RelativeLayout root with a single price TextView, to
 * typed fields. The inflate overloads create the view tree and pass its root to bind. bind checks
 * that the price view exists and otherwise throws with the missing ID's resource name. Each public
 * method gives a Robust patch the chance to supply its result first, and every exit is closed by
 * an AppMethodBeat o call matching the entry.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutXProductFloatViewBinding implements ViewBinding {
    // Hotfix hook; when a patch supports a method, its result replaces the original body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor and returned by both root accessors.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private. bind is the only caller, and only after it has found tvPrice.
     */
    private LayoutXProductFloatViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Trace entry. Both return paths call o with this same number.
        AppMethodBeat.i(80465);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18785,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80465);
            return patched;
        }
        // When no patch applies, this returns the same object as getRoot_2.
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(80465);
        return root;
    }

    @NonNull
    public static LayoutXProductFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80462);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18782,
                new Class[]{LayoutInflater.class}, LayoutXProductFloatViewBinding.class);
        if (result.isSupported) {
            LayoutXProductFloatViewBinding patched = (LayoutXProductFloatViewBinding) result.result;
            AppMethodBeat.o(80462);
            return patched;
        }
        // Equivalent to passing a null parent with false, so the view is created detached.
        LayoutXProductFloatViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80462);
        return binding;
    }

    @NonNull
    public static LayoutXProductFloatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80463);
        // The flag is carried as a Byte of 1 or 0 in the argument array, and boolean.class is
        // listed in the type array.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18783,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutXProductFloatViewBinding.class);
        if (result.isSupported) {
            LayoutXProductFloatViewBinding patched = (LayoutXProductFloatViewBinding) result.result;
            AppMethodBeat.o(80463);
            return patched;
        }
        // Inflates without attaching so that bind receives the layout root and not the parent. If
        // attachToParent is true, the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_x_product_float_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutXProductFloatViewBinding binding = bind(root);
        AppMethodBeat.o(80463);
        return binding;
    }

    @NonNull
    public static LayoutXProductFloatViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80464);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18784,
                new Class[]{View.class}, LayoutXProductFloatViewBinding.class);
        if (result.isSupported) {
            LayoutXProductFloatViewBinding patched = (LayoutXProductFloatViewBinding) result.result;
            AppMethodBeat.o(80464);
            return patched;
        }

        int id;
        // The block holds a single lookup. If tv_price is absent, the break leaves id as
        // R.id.tv_price for the error message below.
        missingId: {
            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, or it throws ClassCastException.
            LayoutXProductFloatViewBinding binding = new LayoutXProductFloatViewBinding(
                    (RelativeLayout) rootView, tvPrice);
            AppMethodBeat.o(80464);
            return binding;
        }
        // Only reached through the break. The ID is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80464);
        throw exception;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
