/*
 * Binds the item_pkpass layout, whose single required child is a TPPkPassView, to a typed field.
 * Both inflate methods end in bind, which looks up that child and throws a NullPointerException
 * naming its ID when it is absent. Each public method except getRootLayout first offers
 * PatchProxy.proxy a chance to supply a substitute result, and the static ones pair
 * AppMethodBeat.i and o calls around their work.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.business.pkpass.TPPkPassView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding for layout {@code item_pkpass} view.
 */
public final class ItemPkpassBinding implements ViewBinding {
    /**
     * Static and never assigned here; handed to every PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under pkpass_view; non-null because the private constructor is only called after
     * bind's null check.
     */
    @NonNull
    public final TPPkPassView pkpassView;

    private ItemPkpassBinding(@NonNull ConstraintLayout rootView, @NonNull TPPkPassView pkpassView) {
        this.rootView = rootView;
        this.pkpassView = pkpassView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // An instance call, so this is the receiver and the static flag is false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31303, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemPkpassBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10000);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31300, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            ItemPkpassBinding itemPkpassBinding = (ItemPkpassBinding) proxy.result;
            AppMethodBeat.o(10000);
            return itemPkpassBinding;
        } else {
            ItemPkpassBinding inflate = inflate(inflater, null, false);
            AppMethodBeat.o(10000);
            return inflate;
        }
    }

    @NonNull
    public static ItemPkpassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10001);
        // The boolean goes into the argument array as a Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31301, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            ItemPkpassBinding itemPkpassBinding = (ItemPkpassBinding) proxy.result;
            AppMethodBeat.o(10001);
            return itemPkpassBinding;
        } else {
            // Layout params come from parent, while attachment is left to the explicit addView
            // below.
            View root = inflater.inflate(R.layout.item_pkpass, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            ItemPkpassBinding bind = bind(root);
            AppMethodBeat.o(10001);
            return bind;
        }
    }

    @NonNull
    public static ItemPkpassBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10002);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31302, new Class[]{View.class});
        if (proxy.isSupported) {
            ItemPkpassBinding itemPkpassBinding = (ItemPkpassBinding) proxy.result;
            AppMethodBeat.o(10002);
            return itemPkpassBinding;
        }
        // Only one lookup is needed, so the ID in the message below is fixed rather than tracked
        // in a variable.
        TPPkPassView pkpassView = (TPPkPassView) ViewBindings.findChildViewById(rootView, R.IdRes.pkpass_view);
        if (pkpassView != null) {
            // The root is cast to ConstraintLayout after the child check, so a root of another
            // class throws ClassCastException here.
            ItemPkpassBinding binding = new ItemPkpassBinding((ConstraintLayout) rootView, pkpassView);
            AppMethodBeat.o(10002);
            return binding;
        }
        // Exit mark is recorded before throwing, keeping it paired with the entry mark.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.IdRes.pkpass_view)));
        AppMethodBeat.o(10002);
        throw nullPointerException;
    }
}
