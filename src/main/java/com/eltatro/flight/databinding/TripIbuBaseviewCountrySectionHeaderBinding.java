/*
 * Binds a layout with a LinearLayout root and one FlightTextView, tvTitle. bind makes a single id
 * lookup and throws NullPointerException naming that id when it is absent, and both inflate
 * overloads finish in bind. Every public method except getRootLayout first lets PatchProxy supply
 * a result and wraps its body in AppMethodBeat.i and AppMethodBeat.o.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripIbuBaseviewCountrySectionHeaderBinding implements ViewBinding {
    /**
     * Static and passed to each PatchProxy.proxy call; no code in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FlightTextView tvTitle;

    /**
     * Private, so a binding exists only once bind has found tvTitle.
     */
    private TripIbuBaseviewCountrySectionHeaderBinding(@NonNull LinearLayout linearLayout, @NonNull FlightTextView flightTextView) {
        this.rootView = linearLayout;
        this.tvTitle = flightTextView;
    }

    @NonNull
    public static TripIbuBaseviewCountrySectionHeaderBinding bind(@NonNull View view) {
        AppMethodBeat.i(77092);
        // A supported proxy result is returned before any lookup, after closing the trace.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15535, new Class[]{View.class}, TripIbuBaseviewCountrySectionHeaderBinding.class);
        if (proxy.isSupported) {
            TripIbuBaseviewCountrySectionHeaderBinding patched = (TripIbuBaseviewCountrySectionHeaderBinding) proxy.result;
            AppMethodBeat.o(77092);
            return patched;
        }
        // With only one lookup no tracking variable is needed; the error path below repeats the
        // same literal id.
        FlightTextView flightTextView = view.findViewById(2131234315);
        if (flightTextView != null) {
            // The cast requires the bound view to be a LinearLayout; another type throws
            // ClassCastException.
            TripIbuBaseviewCountrySectionHeaderBinding tripIbuBaseviewCountrySectionHeaderBinding = new TripIbuBaseviewCountrySectionHeaderBinding((LinearLayout) view, flightTextView);
            AppMethodBeat.o(77092);
            return tripIbuBaseviewCountrySectionHeaderBinding;
        }
        // The trace bracket is closed before the throw so the i and o calls stay paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131234315)));
        AppMethodBeat.o(77092);
        throw nullPointerException;
    }

    @NonNull
    public static TripIbuBaseviewCountrySectionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(77090);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15533, new Class[]{LayoutInflater.class}, TripIbuBaseviewCountrySectionHeaderBinding.class);
        if (proxy.isSupported) {
            TripIbuBaseviewCountrySectionHeaderBinding patched = (TripIbuBaseviewCountrySectionHeaderBinding) proxy.result;
            AppMethodBeat.o(77090);
            return patched;
        }
        // Null parent and attach false: the result is detached.
        TripIbuBaseviewCountrySectionHeaderBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(77090);
        return inflate;
    }

    @NonNull
    public static TripIbuBaseviewCountrySectionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(77091);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15534, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripIbuBaseviewCountrySectionHeaderBinding.class);
        if (proxy.isSupported) {
            TripIbuBaseviewCountrySectionHeaderBinding patched = (TripIbuBaseviewCountrySectionHeaderBinding) proxy.result;
            AppMethodBeat.o(77091);
            return patched;
        }
        // Attach is false so bind gets the inflated root rather than viewGroup.
        View inflate = layoutInflater.inflate(2131428318, viewGroup, false);
        // z true with a null viewGroup makes addView throw NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        // The binding returned wraps the inflated root, whether or not it was attached.
        TripIbuBaseviewCountrySectionHeaderBinding bind = bind(inflate);
        AppMethodBeat.o(77091);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(77093);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15536, new Class[0], View.class);
        if (proxy.isSupported) {
            View patched = (View) proxy.result;
            AppMethodBeat.o(77093);
            return patched;
        }
        // Returns the stored root widened to View, as the ViewBinding interface requires.
        LinearLayout linearLayout = getRootLayout();
        AppMethodBeat.o(77093);
        return linearLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
