/*
 * Binds a layout with a LinearLayout root holding three FlightTextViews, an IconFontView and two
 * inner LinearLayouts, exposed as public final fields. bind runs six id lookups in order and
 * builds the binding only when all are found. Otherwise it throws NullPointerException naming the
 * missing id, and the inflate overloads funnel into bind. Each public method except getRootLayout
 * checks PatchProxy for a replacement result first and brackets its work with AppMethodBeat calls.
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
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripIbuBaseviewCountryItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout ibuBaseviewCountryItemNameContainer;
    @NonNull
    public final FlightTextView ibuBaseviewCountryItemPhoneCode;
    /**
     * Found by id like the other children and kept apart from rootView; it is the same object only
     * if the root carries this id, since findViewById also checks the view it is called on.
     */
    @NonNull
    public final LinearLayout ibuBaseviewCountryItemRoot;
    @NonNull
    public final IconFontView ibuBaseviewCountryItemSelection;
    @NonNull
    public final FlightTextView ibuBaseviewCountryItemSubtitle;
    @NonNull
    public final FlightTextView ibuBaseviewCountryItemTitle;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter order follows bind's lookup order; three FlightTextViews share a type, so swapped
     * arguments compile but mislabel views.
     */
    private TripIbuBaseviewCountryItemBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull FlightTextView flightTextView, @NonNull LinearLayout linearLayout3, @NonNull IconFontView iconFontView, @NonNull FlightTextView flightTextView2, @NonNull FlightTextView flightTextView3) {
        this.rootView = linearLayout;
        this.ibuBaseviewCountryItemNameContainer = linearLayout2;
        this.ibuBaseviewCountryItemPhoneCode = flightTextView;
        this.ibuBaseviewCountryItemRoot = linearLayout3;
        this.ibuBaseviewCountryItemSelection = iconFontView;
        this.ibuBaseviewCountryItemSubtitle = flightTextView2;
        this.ibuBaseviewCountryItemTitle = flightTextView3;
    }

    @NonNull
    public static TripIbuBaseviewCountryItemBinding bind(@NonNull View view) {
        AppMethodBeat.i(77088);
        // When PatchProxy says the call is supported, its result is returned and the lookups are
        // skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15531, new Class[]{View.class}, TripIbuBaseviewCountryItemBinding.class);
        if (proxy.isSupported) {
            TripIbuBaseviewCountryItemBinding patched = (TripIbuBaseviewCountryItemBinding) proxy.result;
            AppMethodBeat.o(77088);
            return patched;
        }
        // i tracks the lookup in progress for the error message; if the title alone is missing, i
        // ends at 2131231984.
        int i = 2131231979;
        LinearLayout linearLayout = view.findViewById(2131231979);
        if (linearLayout != null) {
            i = 2131231980;
            FlightTextView flightTextView = view.findViewById(2131231980);
            if (flightTextView != null) {
                i = 2131231981;
                LinearLayout linearLayout2 = view.findViewById(2131231981);
                if (linearLayout2 != null) {
                    i = 2131231982;
                    IconFontView iconFontView = view.findViewById(2131231982);
                    if (iconFontView != null) {
                        i = 2131231983;
                        FlightTextView flightTextView2 = view.findViewById(2131231983);
                        if (flightTextView2 != null) {
                            i = 2131231984;
                            FlightTextView flightTextView3 = view.findViewById(2131231984);
                            if (flightTextView3 != null) {
                                // Constructed only after all six lookups succeed; the bound view
                                // must itself be a LinearLayout or the cast throws
                                // ClassCastException.
                                TripIbuBaseviewCountryItemBinding tripIbuBaseviewCountryItemBinding = new TripIbuBaseviewCountryItemBinding((LinearLayout) view, linearLayout, flightTextView, linearLayout2, iconFontView, flightTextView2, flightTextView3);
                                AppMethodBeat.o(77088);
                                return tripIbuBaseviewCountryItemBinding;
                            }
                        }
                    }
                }
            }
        }
        // The message uses the name of id i, and AppMethodBeat.o runs first so the trace bracket
        // closes even on failure.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(77088);
        throw nullPointerException;
    }

    @NonNull
    public static TripIbuBaseviewCountryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(77086);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15529, new Class[]{LayoutInflater.class}, TripIbuBaseviewCountryItemBinding.class);
        if (proxy.isSupported) {
            TripIbuBaseviewCountryItemBinding patched = (TripIbuBaseviewCountryItemBinding) proxy.result;
            AppMethodBeat.o(77086);
            return patched;
        }
        // Same as inflating with a null parent and no attaching.
        TripIbuBaseviewCountryItemBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(77086);
        return inflate;
    }

    @NonNull
    public static TripIbuBaseviewCountryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(77087);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15530, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripIbuBaseviewCountryItemBinding.class);
        if (proxy.isSupported) {
            TripIbuBaseviewCountryItemBinding patched = (TripIbuBaseviewCountryItemBinding) proxy.result;
            AppMethodBeat.o(77087);
            return patched;
        }
        // Inflated unattached so bind sees the layout's own root; a non-null viewGroup still
        // shapes its layout params.
        View inflate = layoutInflater.inflate(2131428317, viewGroup, false);
        if (z) {
            // Requires a non-null viewGroup when z is true; otherwise this throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        // If addView succeeded but a lookup fails, bind throws while the view stays attached to
        // viewGroup.
        TripIbuBaseviewCountryItemBinding bind = bind(inflate);
        AppMethodBeat.o(77087);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(77089);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15532, new Class[0], View.class);
        if (proxy.isSupported) {
            View patched = (View) proxy.result;
            AppMethodBeat.o(77089);
            return patched;
        }
        // The root returned here is the view bind received, typed as View for the interface.
        LinearLayout linearLayout = getRootLayout();
        AppMethodBeat.o(77089);
        return linearLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the LinearLayout root directly, with no patch check or trace bracket.
        return this.rootView;
    }
}
