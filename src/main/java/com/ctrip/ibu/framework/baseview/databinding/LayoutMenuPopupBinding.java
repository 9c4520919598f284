/*
 * Binds the layout_menu_popup layout, rooted in a LinearLayout, to a holder for its recyclerView
 * list. Callers can inflate with no parent, inflate against a parent with optional attaching, or
 * bind an existing view. Every route ends in bind, which finds recyclerView and casts the root.
 * The static methods and getRoot each first call PatchProxy.proxy and return its result whenever
 * isSupported is set.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class LayoutMenuPopupBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutMenuPopupBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Goes through the proxy with this instance and an empty argument array before falling
        // back to the stored root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 6037, new Class[0]);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 6034, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (LayoutMenuPopupBinding) proxyResult.result;
        }
        // Creates the view detached; no parent is read or modified.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null,
                changeQuickRedirect, true, 6035,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (LayoutMenuPopupBinding) proxyResult.result;
        }
        // Passing parent with attachToRoot false lets the root take layout params from parent,
        // while leaving the add to the next step.
        View root = inflater.inflate(R.layout.layout_menu_popup, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; the one-argument inflate never reaches this branch
            // because it passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuPopupBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 6036, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (LayoutMenuPopupBinding) proxyResult.result;
        }
        int id;
        missingId: {
            // A null result records the id and breaks to the error path.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, ViewIds.recyclerView);
            if (recyclerView == null) {
                id = ViewIds.recyclerView;
                break missingId;
            }

            // Throws ClassCastException when bind is given a root that is not a LinearLayout.
            return new LayoutMenuPopupBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
