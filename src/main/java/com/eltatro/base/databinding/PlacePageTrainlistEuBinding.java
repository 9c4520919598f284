/*
 * Binding for the place_page_trainlist_eu layout whose loadingView field is the root LinearLayout
 * itself, so getRoot and loadingView return the same object. Both inflate overloads lead to bind,
 * which rejects a null root, casts it once and passes it as both constructor arguments. Each
 * public method first asks PatchProxy for a replacement result and closes its AppMethodBeat marker
 * on every exit.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class PlacePageTrainlistEuBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    /**
     * No findViewById lookup fills this field; bind sets it to the root view.
     */
    @NonNull
    public final LinearLayout loadingView;

    /**
     * bind passes the same LinearLayout for both parameters.
     */
    private PlacePageTrainlistEuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        AppMethodBeat.i(64103);
        // When isSupported is true, proxy.result is returned instead of rootView, and .o is called
        // on both paths.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5714, new Class[0], View.class);
        if (proxy.isSupported) {
            LinearLayout patched = (LinearLayout) proxy.result;
            AppMethodBeat.o(64103);
            return patched;
        }
        AppMethodBeat.o(64103);
        return rootView;
    }

    @NonNull
    public static PlacePageTrainlistEuBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(64100);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5711, new Class[]{LayoutInflater.class}, PlacePageTrainlistEuBinding.class);
        if (proxy.isSupported) {
            PlacePageTrainlistEuBinding patched = (PlacePageTrainlistEuBinding) proxy.result;
            AppMethodBeat.o(64100);
            return patched;
        }
        // Null parent with no attaching, so the root gets no layout params from a parent.
        PlacePageTrainlistEuBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(64100);
        return binding;
    }

    @NonNull
    public static PlacePageTrainlistEuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(64101);
        // attachToParent is boxed as a Byte, 1 or 0, because the argument array holds Objects.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5712, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PlacePageTrainlistEuBinding.class);
        if (proxy.isSupported) {
            PlacePageTrainlistEuBinding patched = (PlacePageTrainlistEuBinding) proxy.result;
            AppMethodBeat.o(64101);
            return patched;
        }
        // The parent supplies layout params without attaching; addView below attaches when asked.
        View root = inflater.inflate(R.layout.place_page_trainlist_eu, parent, false);
        // A null parent with attachToParent set to true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        PlacePageTrainlistEuBinding binding = bind(root);
        AppMethodBeat.o(64101);
        return binding;
    }

    @NonNull
    public static PlacePageTrainlistEuBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(64102);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5713, new Class[]{View.class}, PlacePageTrainlistEuBinding.class);
        if (proxy.isSupported) {
            PlacePageTrainlistEuBinding patched = (PlacePageTrainlistEuBinding) proxy.result;
            AppMethodBeat.o(64102);
            return patched;
        }
        // A null rootView throws NullPointerException with the message "rootView" after the trace
        // marker is closed.
        if (rootView == null) {
            AppMethodBeat.o(64102);
            throw new NullPointerException("rootView");
        }
        // A single cast feeds both fields, so a root that is not a LinearLayout throws
        // ClassCastException here.
        LinearLayout linearLayout = (LinearLayout) rootView;
        PlacePageTrainlistEuBinding binding = new PlacePageTrainlistEuBinding(linearLayout, linearLayout);
        AppMethodBeat.o(64102);
        return binding;
    }
}
