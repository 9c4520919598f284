/*
 * Binds the material_refresh_header layout, whose FrameLayout root is the only view it holds. The
 * one-argument inflate delegates to the three-argument one with no parent. That method inflates
 * the layout, optionally adds the view to the parent and passes it to bind, which rejects null and
 * casts. Each public method first tries PatchProxy.proxy with the static changeQuickRedirect and
 * returns its result when it is marked supported. The static methods pair AppMethodBeat.i and o
 * under one number per method.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class MaterialRefreshHeaderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so instances come only from bind after its null check and cast.
     */
    private MaterialRefreshHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Instance call, so this and false go to PatchProxy; otherwise the stored root is
        // returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22261, new Class[0]);
        if (result.isSupported) {
            return (FrameLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static MaterialRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3159);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22258, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            MaterialRefreshHeaderBinding patched = (MaterialRefreshHeaderBinding) result.result;
            AppMethodBeat.o(3159);
            return patched;
        }
        MaterialRefreshHeaderBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3159);
        return binding;
    }

    @NonNull
    public static MaterialRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3160);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22259, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            MaterialRefreshHeaderBinding patched = (MaterialRefreshHeaderBinding) result.result;
            AppMethodBeat.o(3160);
            return patched;
        }
        // attachToRoot is false so the inflated root, not the parent, comes back. parent only
        // supplies layout params, and the attaching below needs parent to be non-null.
        View root = inflater.inflate(R.layout.material_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        MaterialRefreshHeaderBinding binding = bind(root);
        AppMethodBeat.o(3160);
        return binding;
    }

    @NonNull
    public static MaterialRefreshHeaderBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3161);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22260, new Class[]{View.class});
        if (result.isSupported) {
            MaterialRefreshHeaderBinding patched = (MaterialRefreshHeaderBinding) result.result;
            AppMethodBeat.o(3161);
            return patched;
        }
        // With no child lookups, a null root is the only input rejected before the cast, and the
        // message is just rootView.
        if (rootView == null) {
            NullPointerException throwable = new NullPointerException("rootView");
            AppMethodBeat.o(3161);
            throw throwable;
        }

        // A root that is not a FrameLayout fails here with ClassCastException rather than with the
        // NullPointerException above.
        MaterialRefreshHeaderBinding offsetRet =  new MaterialRefreshHeaderBinding((FrameLayout) rootView);
        AppMethodBeat.o(3161);
        return offsetRet;
    }
}
