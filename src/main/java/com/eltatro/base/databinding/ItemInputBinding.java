/*
 * Binds the item_input layout, whose RelativeLayout root holds one TPI18nTextView named tvPoint.
 * inflate creates the view and passes its root to bind. bind looks up that single child and throws
 * a NullPointerException naming it when it is absent. getRoot and each static method first try
 * PatchProxy.proxy, and use its result instead of the normal body when supported.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemInputBinding implements ViewBinding {
    /**
     * Redirect handle passed to each PatchProxy.proxy call here. This class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPI18nTextView tvPoint;

    /**
     * Private. Only bind creates instances, once tvPoint has been found.
     */
    private ItemInputBinding(@NonNull RelativeLayout rootView, @NonNull TPI18nTextView tvPoint) {
        this.rootView = rootView;
        this.tvPoint = tvPoint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // A supported proxy result is cast to RelativeLayout and returned instead of rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22013, new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Entry marker, matched by an o call with the same id on each return.
        AppMethodBeat.i(2973);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22010, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemInputBinding patched = (ItemInputBinding) result.result;
            AppMethodBeat.o(2973);
            return patched;
        }
        // Calls the three-argument form with a null parent and false, giving a detached root.
        ItemInputBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(2973);
        return inflate;
    }

    @NonNull
    public static ItemInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        AppMethodBeat.i(2974);
        // attachToParent travels as the Byte 1 or 0 in the argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22011, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ItemInputBinding patched = (ItemInputBinding) result.result;
            AppMethodBeat.o(2974);
            return patched;
        }
        // Inflated detached so that bind gets the layout root and not the parent. A given parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_input, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemInputBinding bind = bind(root);
        AppMethodBeat.o(2974);
        return bind;
    }

    @NonNull
    public static ItemInputBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2975);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22012, new Class[]{View.class});
        if (result.isSupported) {
            ItemInputBinding patched = (ItemInputBinding) result.result;
            AppMethodBeat.o(2975);
            return patched;
        }
        int id;
        // Only one lookup. If it fails, the break leaves id as R.id.tv_point for the message.
        missingId:
        {
            id = R.id.tv_point;
            TPI18nTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            ItemInputBinding itemInputBinding = new ItemInputBinding((RelativeLayout) rootView, tvPoint);
            AppMethodBeat.o(2975);
            return itemInputBinding;
        }
        // Turns the missing id into its resource name for the exception. o runs before the throw,
        // so the trace markers stay paired.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2975);
        throw e;
    }
}
