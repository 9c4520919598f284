/*
 * Binds the view_favourite_time layout, whose root is a LinearLayout, to typed references for its
 * two TPFavouriteDateView children and one TPFavouriteWeekView. Both inflate overloads inflate the
 * layout, attach it if asked, and then hand it to bind. bind looks up each child by id and either
 * builds the binding or throws, naming the first id it did not find. Each public method except
 * getRootLayout first offers the call to the Robust PatchProxy, and wraps its work in
 * AppMethodBeat entry and exit marks.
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
import com.eltatro.train.business.pin.view.TPFavouriteDateView;
import com.eltatro.train.business.pin.view.TPFavouriteWeekView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewFavouriteTimeBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the proxy checks it to
     * decide whether a patch handles the call instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPFavouriteDateView inboundDateView;

    @NonNull
    public final TPFavouriteDateView outboundDateView;

    @NonNull
    public final TPFavouriteWeekView weekView;

    /**
     * Private, so instances come only from bind, after every child lookup has passed its null
     * check.
     */
    private ViewFavouriteTimeBinding(@NonNull LinearLayout rootView,
            @NonNull TPFavouriteDateView inboundDateView,
            @NonNull TPFavouriteDateView outboundDateView,
            @NonNull TPFavouriteWeekView weekView) {
        this.rootView = rootView;
        this.inboundDateView = inboundDateView;
        this.outboundDateView = outboundDateView;
        this.weekView = weekView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Tracing entry mark. Every return path, including the patched one, ends with
        // AppMethodBeat.o using the same number, so the entry and exit marks stay paired.
        AppMethodBeat.i(80489);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18809,
                new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(80489);
            return patched;
        }
        LinearLayout root = getRootLayout();
        AppMethodBeat.o(80489);
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ViewFavouriteTimeBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80486);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                18806, new Class[]{LayoutInflater.class}, ViewFavouriteTimeBinding.class);
        if (proxyResult.isSupported) {
            ViewFavouriteTimeBinding patched = (ViewFavouriteTimeBinding) proxyResult.result;
            AppMethodBeat.o(80486);
            return patched;
        }
        // A null parent with attachToParent false gives a detached view that takes no layout
        // params from any parent.
        ViewFavouriteTimeBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80486);
        return binding;
    }

    @NonNull
    public static ViewFavouriteTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80487);
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18807,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ViewFavouriteTimeBinding.class);
        if (proxyResult.isSupported) {
            ViewFavouriteTimeBinding patched = (ViewFavouriteTimeBinding) proxyResult.result;
            AppMethodBeat.o(80487);
            return patched;
        }
        // attachToRoot is false, so a non-null parent only supplies layout params, and attaching
        // is done afterwards by addView. If attachToParent is true and parent is null, addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_favourite_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ViewFavouriteTimeBinding binding = bind(root);
        AppMethodBeat.o(80487);
        return binding;
    }

    @NonNull
    public static ViewFavouriteTimeBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80488);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                18808, new Class[]{View.class}, ViewFavouriteTimeBinding.class);
        if (proxyResult.isSupported) {
            ViewFavouriteTimeBinding patched = (ViewFavouriteTimeBinding) proxyResult.result;
            AppMethodBeat.o(80488);
            return patched;
        }
        // id always holds the resource id most recently looked up. Breaking out of the labelled
        // block therefore leaves it naming the view that was not found.
        int id;
        missingId: {
            // Lookups run inbound, outbound, then week. If several views are missing, only the
            // first in that order is reported.
            id = R.id.inboundDateView;
            TPFavouriteDateView inboundDateView = rootView.findViewById(id);
            if (inboundDateView == null) {
                break missingId;
            }

            id = R.id.outboundDateView;
            TPFavouriteDateView outboundDateView = rootView.findViewById(id);
            if (outboundDateView == null) {
                break missingId;
            }

            id = R.id.weekView;
            TPFavouriteWeekView weekView = rootView.findViewById(id);
            if (weekView == null) {
                break missingId;
            }

            // If the layout root is not a LinearLayout, this cast throws a ClassCastException.
            ViewFavouriteTimeBinding binding = new ViewFavouriteTimeBinding((LinearLayout) rootView,
                    inboundDateView, outboundDateView, weekView);
            AppMethodBeat.o(80488);
            return binding;
        }
        // getResourceName returns the package:type/entry form, so a missing week view gives a
        // message ending in id/weekView. The exit mark is recorded before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80488);
        throw exception;
    }
}
