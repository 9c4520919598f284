/*
 * Binds a layout whose RelativeLayout root is itself the layoutInvalid view and which holds one
 * required text view, tv_more_tickets. inflate builds the tree and passes it to bind, which casts
 * the root, looks up the text view and builds the binding. Each public method first lets a Robust
 * patch answer the call and wraps its body in matching AppMethodBeat marks.
 */
package com.eltatro.common.databinding;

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
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EmptyInvalidOrderBinding implements ViewBinding {
    // Robust hot-patch hook; when set, calls may be redirected to a patch
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * rootView and layoutInvalid are the same object, because bind passes the one root view for
     * both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutInvalid;

    @NonNull
    public final TPI18nTextView tvMoreTickets;

    /**
     * Receives the root twice, once as rootView and once as layoutInvalid.
     */
    private EmptyInvalidOrderBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutInvalid, @NonNull TPI18nTextView tvMoreTickets) {
        this.rootView = rootView;
        this.layoutInvalid = layoutInvalid;
        this.tvMoreTickets = tvMoreTickets;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75728);
        // When a patch is installed and supports this call, its result is returned in place of the
        // stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14250,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(75728);
            return patched;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(75728);
        return root;
    }

    /**
     * Returns the root typed as RelativeLayout, bypassing the patch hook.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static EmptyInvalidOrderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75725);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14247,
                new Class[]{LayoutInflater.class}, EmptyInvalidOrderBinding.class);
        if (result.isSupported) {
            EmptyInvalidOrderBinding patched = (EmptyInvalidOrderBinding) result.result;
            AppMethodBeat.o(75725);
            return patched;
        }
        // Delegates with no parent, so the result is not attached to any hierarchy.
        EmptyInvalidOrderBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(75725);
        return binding;
    }

    @NonNull
    public static EmptyInvalidOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75726);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14248,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, EmptyInvalidOrderBinding.class);
        if (result.isSupported) {
            EmptyInvalidOrderBinding patched = (EmptyInvalidOrderBinding) result.result;
            AppMethodBeat.o(75726);
            return patched;
        }
        // Attachment happens through the explicit addView below rather than through the inflater,
        // so the returned view is always the layout root. A true attachToParent with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.empty_invalid_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EmptyInvalidOrderBinding binding = bind(root);
        AppMethodBeat.o(75726);
        return binding;
    }

    @NonNull
    public static EmptyInvalidOrderBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75727);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14249,
                new Class[]{View.class}, EmptyInvalidOrderBinding.class);
        if (result.isSupported) {
            EmptyInvalidOrderBinding patched = (EmptyInvalidOrderBinding) result.result;
            AppMethodBeat.o(75727);
            return patched;
        }
        // The root needs no lookup because it is the layoutInvalid view. This cast runs first, so
        // a root that is not a RelativeLayout throws ClassCastException before the text view is
        // checked.
        RelativeLayout layoutInvalid = (RelativeLayout) rootView;

        int id = R.id.tv_more_tickets;
        TPI18nTextView tvMoreTickets = rootView.findViewById(id);
        // With only one lookup no labeled block is needed: the missing-id error is built inline
        // and the trace mark is closed before throwing.
        if (tvMoreTickets == null) {
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
            AppMethodBeat.o(75727);
            throw e;
        }

        EmptyInvalidOrderBinding binding = new EmptyInvalidOrderBinding((RelativeLayout) rootView, layoutInvalid,
                tvMoreTickets);
        AppMethodBeat.o(75727);
        return binding;
    }
}
