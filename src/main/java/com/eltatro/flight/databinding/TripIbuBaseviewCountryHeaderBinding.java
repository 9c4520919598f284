/*
 * Binds a layout whose RelativeLayout root contains four FlightTextViews, an IconFontView and a
 * LinearLayout, storing each as a public final field. inflate(LayoutInflater) delegates to the
 * three-argument inflate, which inflates the layout and hands its root to bind. bind performs six
 * id lookups in a fixed order and builds the binding only if all succeed. Patch checks and trace
 * brackets wrap each public method except getRootLayout, the same way in every method.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripIbuBaseviewCountryHeaderBinding implements ViewBinding {
    /**
     * Static and shared; this class only reads it, passing it to each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FlightTextView ibuBaseviewCountryHeaderCurrentCountry;
    @NonNull
    public final FlightTextView ibuBaseviewCountryHeaderCurrentTitle;
    @NonNull
    public final IconFontView ibuBaseviewCountryHeaderSelection;
    @NonNull
    public final LinearLayout ibuBaseviewCountryItemNameContainer;
    @NonNull
    public final FlightTextView ibuBaseviewCountryItemPhoneCode;
    @NonNull
    public final FlightTextView ibuBaseviewCountryItemSubtitle;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Arguments arrive in the order bind looks views up; since four are FlightTextViews,
     * reordering either side swaps fields without any compile error.
     */
    private TripIbuBaseviewCountryHeaderBinding(@NonNull RelativeLayout relativeLayout, @NonNull FlightTextView flightTextView, @NonNull FlightTextView flightTextView2, @NonNull IconFontView iconFontView, @NonNull LinearLayout linearLayout, @NonNull FlightTextView flightTextView3, @NonNull FlightTextView flightTextView4) {
        this.rootView = relativeLayout;
        this.ibuBaseviewCountryHeaderCurrentCountry = flightTextView;
        this.ibuBaseviewCountryHeaderCurrentTitle = flightTextView2;
        this.ibuBaseviewCountryHeaderSelection = iconFontView;
        this.ibuBaseviewCountryItemNameContainer = linearLayout;
        this.ibuBaseviewCountryItemPhoneCode = flightTextView3;
        this.ibuBaseviewCountryItemSubtitle = flightTextView4;
    }

    @NonNull
    public static TripIbuBaseviewCountryHeaderBinding bind(@NonNull View view) {
        AppMethodBeat.i(77084);
        // A supported proxy result is returned in place of the lookups, still closing the trace
        // first.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15527, new Class[]{View.class}, TripIbuBaseviewCountryHeaderBinding.class);
        if (proxy.isSupported) {
            TripIbuBaseviewCountryHeaderBinding patched = (TripIbuBaseviewCountryHeaderBinding) proxy.result;
            AppMethodBeat.o(77084);
            return patched;
        }
        // i is set before each lookup so the message names the first missing view; with the first
        // four found and the fifth missing, i stays 2131231980 and that name is reported.
        int i = 2131231976;
        FlightTextView flightTextView = view.findViewById(2131231976);
        if (flightTextView != null) {
            i = 2131231977;
            FlightTextView flightTextView2 = view.findViewById(2131231977);
            if (flightTextView2 != null) {
                i = 2131231978;
                IconFontView iconFontView = view.findViewById(2131231978);
                if (iconFontView != null) {
                    i = 2131231979;
                    // This id and the ids used for the phone code and subtitle are the same ones
                    // the item binding looks up for its fields of the same names.
                    LinearLayout linearLayout = view.findViewById(2131231979);
                    if (linearLayout != null) {
                        i = 2131231980;
                        FlightTextView flightTextView3 = view.findViewById(2131231980);
                        if (flightTextView3 != null) {
                            i = 2131231983;
                            FlightTextView flightTextView4 = view.findViewById(2131231983);
                            if (flightTextView4 != null) {
                                // Only reached when all six lookups returned non-null, and the
                                // cast requires the bound view itself to be a RelativeLayout.
                                TripIbuBaseviewCountryHeaderBinding tripIbuBaseviewCountryHeaderBinding = new TripIbuBaseviewCountryHeaderBinding((RelativeLayout) view, flightTextView, flightTextView2, iconFontView, linearLayout, flightTextView3, flightTextView4);
                                AppMethodBeat.o(77084);
                                return tripIbuBaseviewCountryHeaderBinding;
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here; getResourceName gives the name for id i and the
        // trace is closed before throwing.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(77084);
        throw nullPointerException;
    }

    @NonNull
    public static TripIbuBaseviewCountryHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(77082);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15525, new Class[]{LayoutInflater.class}, TripIbuBaseviewCountryHeaderBinding.class);
        if (proxy.isSupported) {
            TripIbuBaseviewCountryHeaderBinding patched = (TripIbuBaseviewCountryHeaderBinding) proxy.result;
            AppMethodBeat.o(77082);
            return patched;
        }
        // Passes a null parent with attach false, so the view is neither attached nor given parent
        // layout params.
        TripIbuBaseviewCountryHeaderBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(77082);
        return inflate;
    }

    @NonNull
    public static TripIbuBaseviewCountryHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(77083);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15526, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripIbuBaseviewCountryHeaderBinding.class);
        if (proxy.isSupported) {
            TripIbuBaseviewCountryHeaderBinding patched = (TripIbuBaseviewCountryHeaderBinding) proxy.result;
            AppMethodBeat.o(77083);
            return patched;
        }
        // Attach is always false here so bind receives the inflated root and not the parent it
        // might be added to.
        View inflate = layoutInflater.inflate(2131428316, viewGroup, false);
        // With z true the caller must pass a non-null viewGroup, or addView throws
        // NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        TripIbuBaseviewCountryHeaderBinding bind = bind(inflate);
        AppMethodBeat.o(77083);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(77085);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15528, new Class[0], View.class);
        if (proxy.isSupported) {
            View patched = (View) proxy.result;
            AppMethodBeat.o(77085);
            return patched;
        }
        // getRoot returns the same object as getRootLayout, typed only as View.
        RelativeLayout relativeLayout = getRootLayout();
        AppMethodBeat.o(77085);
        return relativeLayout;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
