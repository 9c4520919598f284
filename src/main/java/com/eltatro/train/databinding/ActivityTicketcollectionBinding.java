/*
 * Wraps the inflated activity_ticketcollection layout, whose LinearLayout root is itself the
 * mainLayout view, so bind needs no child lookup. The one-argument inflate calls the
 * three-argument inflate, which inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind builds the instance with the same view for both rootView and mainLayout.
 * Every public method except getRoot_2 is bracketed by AppMethodBeat.i/o and can return a
 * PatchProxy result instead of its own.
 */
package com.eltatro.train.databinding;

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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTicketcollectionBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout mainLayout;

    /**
     * When called from bind, both arguments are the same object.
     */
    private ActivityTicketcollectionBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout mainLayout) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80161);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18481, new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80161);
            return patched;
        }

        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80161);
        return root;
    }

    @NonNull
    public static ActivityTicketcollectionBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80158);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18478, new Class[]{LayoutInflater.class}, ActivityTicketcollectionBinding.class);
        if (result.isSupported) {
            ActivityTicketcollectionBinding patched = (ActivityTicketcollectionBinding) result.result;
            AppMethodBeat.o(80158);
            return patched;
        }

        // A null parent and false leave the root without a parent and without parent-derived
        // layout params.
        ActivityTicketcollectionBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80158);
        return binding;
    }

    @NonNull
    public static ActivityTicketcollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80159);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18479, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityTicketcollectionBinding.class);
        if (result.isSupported) {
            ActivityTicketcollectionBinding patched = (ActivityTicketcollectionBinding) result.result;
            AppMethodBeat.o(80159);
            return patched;
        }
        // Inflates with attachToRoot false, so the layout root, not the parent, is returned; any
        // attach happens by hand below.
        View root = inflater.inflate(R.layout.activity_ticketcollection, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        ActivityTicketcollectionBinding binding = bind(root);
        AppMethodBeat.o(80159);
        return binding;
    }

    @NonNull
    public static ActivityTicketcollectionBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80160);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18480, new Class[]{View.class}, ActivityTicketcollectionBinding.class);
        if (result.isSupported) {
            ActivityTicketcollectionBinding patched = (ActivityTicketcollectionBinding) result.result;
            AppMethodBeat.o(80160);
            return patched;
        }

        // Casting null does not throw, so without this check a null root would pass the cast below
        // and reach the constructor.
        if (rootView == null) {
            NullPointerException exception = new NullPointerException("rootView");
            AppMethodBeat.o(80160);
            throw exception;
        }

        // the root view itself is the main layout
        LinearLayout mainLayout = (LinearLayout) rootView;

        ActivityTicketcollectionBinding binding = new ActivityTicketcollectionBinding((LinearLayout) rootView, mainLayout);
        AppMethodBeat.o(80160);
        return binding;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
