/*
 * Binds the layout_base_toolbar layout, a Toolbar root containing a toolbar_title text view, into
 * a typed holder. The inflate overloads inflate the layout and pass its root to bind, which casts
 * the root, finds the title and builds the holder. Every entry point first lets PatchProxy return
 * a patched result, and the static ones wrap their work in AppMethodBeat enter and exit calls that
 * share one id per method.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutBaseToolbarBinding implements ViewBinding {
    // Hotfix redirect hook used by PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final Toolbar rootView;

    /**
     * Refers to the same Toolbar as rootView; bind takes it from a cast of the root rather than by
     * id.
     */
    @NonNull
    public final Toolbar toolbarBase;

    @NonNull
    public final TPI18nTextView toolbarTitle;

    private LayoutBaseToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarBase,
            @NonNull TPI18nTextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbarBase = toolbarBase;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        // Unlike the static methods, passes this and false to the proxy, with empty arrays because
        // the method has no arguments.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22061,
                new Class[0]);
        if (result.isSupported) {
            return (Toolbar) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3009);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22058,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutBaseToolbarBinding patched = (LayoutBaseToolbarBinding) result.result;
            AppMethodBeat.o(3009);
            return patched;
        }
        LayoutBaseToolbarBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3009);
        return binding;
    }

    @NonNull
    public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3010);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 22059,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutBaseToolbarBinding patched = (LayoutBaseToolbarBinding) result.result;
            AppMethodBeat.o(3010);
            return patched;
        }
        // Inflated against parent without attaching, so bind gets the Toolbar root rather than the
        // parent; if attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_base_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutBaseToolbarBinding binding = bind(root);
        AppMethodBeat.o(3010);
        return binding;
    }

    @NonNull
    public static LayoutBaseToolbarBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3011);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22060,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutBaseToolbarBinding patched = (LayoutBaseToolbarBinding) result.result;
            AppMethodBeat.o(3011);
            return patched;
        }

        // A root that is not a Toolbar fails here with ClassCastException, before the title
        // lookup.
        Toolbar toolbarBase = (Toolbar) rootView;

        int id = R.id.toolbar_title;
        TPI18nTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        // Only one child is required, so the missing-id message is built and the exit mark
        // recorded right here before the throw.
        if (toolbarTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
            AppMethodBeat.o(3011);
            throw e;
        }

        // The root is cast a second time, so rootView and toolbarBase hold the same object.
        LayoutBaseToolbarBinding binding = new LayoutBaseToolbarBinding((Toolbar) rootView, toolbarBase,
                toolbarTitle);
        AppMethodBeat.o(3011);
        return binding;
    }
}
