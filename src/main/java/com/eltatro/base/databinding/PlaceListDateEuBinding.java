/*
 * Binding for the place_list_date_eu layout that holds only the root RelativeLayout and looks up
 * no child views. Both inflate overloads lead to bind, which rejects a null root and casts it.
 * Every public method first checks PatchProxy for a replacement result and closes its
 * AppMethodBeat marker on each exit, including the throw.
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
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class PlaceListDateEuBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root is the only field, so bind has no children to validate.
     */
    private PlaceListDateEuBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        AppMethodBeat.i(64087);
        // A supported proxy result is returned instead of rootView, with the trace marker closed
        // first.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5698, new Class[0], View.class);
        if (proxy.isSupported) {
            RelativeLayout patched = (RelativeLayout) proxy.result;
            AppMethodBeat.o(64087);
            return patched;
        }
        AppMethodBeat.o(64087);
        return rootView;
    }

    @NonNull
    public static PlaceListDateEuBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(64084);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5695, new Class[]{LayoutInflater.class}, PlaceListDateEuBinding.class);
        if (proxy.isSupported) {
            PlaceListDateEuBinding patched = (PlaceListDateEuBinding) proxy.result;
            AppMethodBeat.o(64084);
            return patched;
        }
        // Delegates with a null parent and no attaching.
        PlaceListDateEuBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(64084);
        return binding;
    }

    @NonNull
    public static PlaceListDateEuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(64085);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5696, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PlaceListDateEuBinding.class);
        if (proxy.isSupported) {
            PlaceListDateEuBinding patched = (PlaceListDateEuBinding) proxy.result;
            AppMethodBeat.o(64085);
            return patched;
        }
        // The parent is passed for layout params while attachToRoot is false; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.place_list_date_eu, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        PlaceListDateEuBinding binding = bind(root);
        AppMethodBeat.o(64085);
        return binding;
    }

    @NonNull
    public static PlaceListDateEuBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(64086);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5697, new Class[]{View.class}, PlaceListDateEuBinding.class);
        if (proxy.isSupported) {
            PlaceListDateEuBinding patched = (PlaceListDateEuBinding) proxy.result;
            AppMethodBeat.o(64086);
            return patched;
        }
        // The null check runs after the proxy check, so a replacement result can still be returned
        // for a null rootView; otherwise the exception message is "rootView".
        if (rootView == null) {
            AppMethodBeat.o(64086);
            throw new NullPointerException("rootView");
        }
        // A root that is not a RelativeLayout throws ClassCastException here.
        PlaceListDateEuBinding binding = new PlaceListDateEuBinding((RelativeLayout) rootView);
        AppMethodBeat.o(64086);
        return binding;
    }
}
