/*
 * Holds typed references to an inflated layout's LinearLayout root, its FrameLayout and its
 * IBUToolbar. Both inflate overloads end in bind, which looks up each child by id and throws when
 * one is missing. Each public method except getRootLayout first asks PatchProxy for a replacement
 * result and returns it when supported. Each of those methods also brackets its work with
 * AppMethodBeat.i and AppMethodBeat.o under one per-method number.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.framework.baseview.widget.IBUToolbar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripIbuBaseviewActivityCountryBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FrameLayout ibuBaseviewActivityCountryFragmentContainer;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final IBUToolbar toolbar;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private TripIbuBaseviewActivityCountryBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull IBUToolbar toolbar) {
        this.rootView = linearLayout;
        this.ibuBaseviewActivityCountryFragmentContainer = frameLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static TripIbuBaseviewActivityCountryBinding bind(@NonNull View view) {
        AppMethodBeat.i(77080);
        // A supported proxy result replaces the whole lookup below; the argument values, their
        // parameter types and the return type are passed together.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15523, new Class[]{View.class}, TripIbuBaseviewActivityCountryBinding.class);
        if (proxy.isSupported) {
            TripIbuBaseviewActivityCountryBinding patched = (TripIbuBaseviewActivityCountryBinding) proxy.result;
            AppMethodBeat.o(77080);
            return patched;
        }
        // i is reset before each lookup so the exception names the view that failed; a found
        // FrameLayout with a missing toolbar leaves i at the toolbar's id.
        int i = 2131231975;
        FrameLayout frameLayout = view.findViewById(2131231975);
        if (frameLayout != null) {
            i = 2131233821;
            IBUToolbar iBUToolbar = view.findViewById(2131233821);
            if (iBUToolbar != null) {
                // The cast means a root of any other type fails with ClassCastException instead of
                // the missing-view error.
                TripIbuBaseviewActivityCountryBinding tripIbuBaseviewActivityCountryBinding = new TripIbuBaseviewActivityCountryBinding((LinearLayout) view, frameLayout, iBUToolbar);
                AppMethodBeat.o(77080);
                return tripIbuBaseviewActivityCountryBinding;
            }
        }
        // getResourceName turns the failing id into a readable name, and AppMethodBeat.o runs
        // before the throw to close the trace bracket.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(77080);
        throw nullPointerException;
    }

    @NonNull
    public static TripIbuBaseviewActivityCountryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(77078);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15521, new Class[]{LayoutInflater.class}, TripIbuBaseviewActivityCountryBinding.class);
        if (proxy.isSupported) {
            TripIbuBaseviewActivityCountryBinding patched = (TripIbuBaseviewActivityCountryBinding) proxy.result;
            AppMethodBeat.o(77078);
            return patched;
        }
        // No parent and no attaching, so the root comes back detached.
        TripIbuBaseviewActivityCountryBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(77078);
        return inflate;
    }

    @NonNull
    public static TripIbuBaseviewActivityCountryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(77079);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15522, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripIbuBaseviewActivityCountryBinding.class);
        if (proxy.isSupported) {
            TripIbuBaseviewActivityCountryBinding patched = (TripIbuBaseviewActivityCountryBinding) proxy.result;
            AppMethodBeat.o(77079);
            return patched;
        }
        // Inflated with attach false so bind gets the layout's own root, not the parent; a given
        // parent still supplies layout params.
        View inflate = layoutInflater.inflate(2131428315, viewGroup, false);
        // Attaching needs a non-null viewGroup; z true with a null parent throws
        // NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        TripIbuBaseviewActivityCountryBinding bind = bind(inflate);
        AppMethodBeat.o(77079);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(77081);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15524, new Class[0], View.class);
        if (proxy.isSupported) {
            View patched = (View) proxy.result;
            AppMethodBeat.o(77081);
            return patched;
        }
        // Returns the typed root widened to View for the ViewBinding interface.
        LinearLayout linearLayout = getRootLayout();
        AppMethodBeat.o(77081);
        return linearLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
