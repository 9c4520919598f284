/*
 * Binds the layout_order_valid_empty layout, whose RelativeLayout root is exposed both as the root
 * and as emptyView, together with one required RecyclerView child. inflate inflates the resource
 * and hands its root to bind. bind casts the root, looks up the RecyclerView by id and throws a
 * NullPointerException with that id's resource name when it is absent. Each public method first
 * gives PatchProxy the chance to supply the result.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutOrderValidEmptyBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set by bind to the root itself, so it is the same RelativeLayout that getRoot_2 returns.
     */
    @NonNull
    public final RelativeLayout emptyView;

    @NonNull
    public final RecyclerView recommendRecyclerView;

    private LayoutOrderValidEmptyBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout emptyView, @NonNull RecyclerView recommendRecyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recommendRecyclerView = recommendRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75920);
        // If the PatchProxy result is supported, it is returned as the root and getRoot_2 is not
        // called.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14442,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(75920);
            return patched;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(75920);
        return root;
    }

    @NonNull
    public static LayoutOrderValidEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75917);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14439,
                new Class[]{LayoutInflater.class}, LayoutOrderValidEmptyBinding.class);
        if (result.isSupported) {
            LayoutOrderValidEmptyBinding patched = (LayoutOrderValidEmptyBinding) result.result;
            AppMethodBeat.o(75917);
            return patched;
        }
        // Inflates with no parent and does not attach.
        LayoutOrderValidEmptyBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(75917);
        return binding;
    }

    @NonNull
    public static LayoutOrderValidEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75918);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14440,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutOrderValidEmptyBinding.class);
        if (result.isSupported) {
            LayoutOrderValidEmptyBinding patched = (LayoutOrderValidEmptyBinding) result.result;
            AppMethodBeat.o(75918);
            return patched;
        }
        // Inflated with attachToRoot false, so the layout root is what bind receives; when a
        // parent is given, layout parameters still come from it.
        View root = inflater.inflate(R.layout.layout_order_valid_empty, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutOrderValidEmptyBinding binding = bind(root);
        AppMethodBeat.o(75918);
        return binding;
    }

    @NonNull
    public static LayoutOrderValidEmptyBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75919);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14441,
                new Class[]{View.class}, LayoutOrderValidEmptyBinding.class);
        if (result.isSupported) {
            LayoutOrderValidEmptyBinding patched = (LayoutOrderValidEmptyBinding) result.result;
            AppMethodBeat.o(75919);
            return patched;
        }
        // No lookup for the empty view: the root is cast directly, so a root of another type
        // throws ClassCastException.
        RelativeLayout emptyView = (RelativeLayout) rootView;

        int id = R.id.recommend_recyclerView;
        RecyclerView recommendRecyclerView = rootView.findViewById(id);
        // With only one required child there is no labelled block, so the message is built here,
        // ending in the resource name of R.id.recommend_recyclerView, and AppMethodBeat.o is
        // called before throwing.
        if (recommendRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException(
                    "Missing required view with ID: ".concat(missingId));
            AppMethodBeat.o(75919);
            throw exception;
        }

        LayoutOrderValidEmptyBinding binding = new LayoutOrderValidEmptyBinding((RelativeLayout) rootView,
                emptyView, recommendRecyclerView);
        AppMethodBeat.o(75919);
        return binding;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
