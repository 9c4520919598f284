/*
 * Binds the price-trend item layout. inflate builds the view tree from its resource, optionally
 * adds it to a parent, and passes the root to bind. bind checks eight children of the LinearLayout
 * root in a fixed order and throws, naming the first one that is absent. Otherwise the private
 * constructor keeps the children as final fields, three of them typed only as plain View. Each
 * public method can instead be served by PatchProxy when changeQuickRedirect yields a supported
 * result, and AppMethodBeat entry and exit calls with matching numbers bracket each body.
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

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightItemPriceTrendBinding implements ViewBinding {
    /**
     * The item's root. getRoot returns it as View, and getRoot_2 returns it as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flPillarRoot;
    @NonNull
    public final LinearLayout llDateContainer;
    /**
     * bind looks up tvDateBottom before tvDateTop, so if both are missing, the error names
     * tvDateBottom.
     */
    @NonNull
    public final FlightTextView tvDateBottom;
    @NonNull
    public final FlightTextView tvDateTop;
    @NonNull
    public final FlightTextView tvPrice;
    /**
     * vBottomLine, vLowPriceLine and viewPillar are typed as plain View. bind therefore stores
     * them without a cast, and any view class under those ids is accepted.
     */
    @NonNull
    public final View vBottomLine;
    @NonNull
    public final View vLowPriceLine;
    @NonNull
    public final View viewPillar;

    /**
     * Takes the root plus eight children, in the order bind found them. It is private, so no
     * binding can be built with unchecked views.
     */
    private TripFlightItemPriceTrendBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPillarRoot, @NonNull LinearLayout llDateContainer, @NonNull FlightTextView tvDateBottom, @NonNull FlightTextView tvDateTop, @NonNull FlightTextView tvPrice, @NonNull View vBottomLine, @NonNull View vLowPriceLine, @NonNull View viewPillar) {
        this.rootView = rootView;
        this.flPillarRoot = flPillarRoot;
        this.llDateContainer = llDateContainer;
        this.tvDateBottom = tvDateBottom;
        this.tvDateTop = tvDateTop;
        this.tvPrice = tvPrice;
        this.vBottomLine = vBottomLine;
        this.vLowPriceLine = vLowPriceLine;
        this.viewPillar = viewPillar;
    }

    /**
     * Shared by all methods, and given to PatchProxy on every call. As a static field it stays
     * null unless something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(76973);
        // Passes this with the static flag false. On a supported result, the proxied View is
        // returned and getRoot_2 is never called.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15416, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(76973);
            return view;
        }
        // The normal path returns the stored LinearLayout through getRoot_2, typed here as View.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(76973);
        return root;
    }

    // Root view with its concrete layout type
    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static TripFlightItemPriceTrendBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(76970);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15413, new Class[]{LayoutInflater.class}, TripFlightItemPriceTrendBinding.class);
        if (proxy.isSupported) {
            TripFlightItemPriceTrendBinding binding = (TripFlightItemPriceTrendBinding) proxy.result;
            AppMethodBeat.o(76970);
            return binding;
        }
        TripFlightItemPriceTrendBinding binding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(76970);
        return binding;
    }

    @NonNull
    public static TripFlightItemPriceTrendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z2) {
        AppMethodBeat.i(76971);
        // z2 is boxed as a Byte holding 1 or 0 for the proxy call, while the matching class entry
        // is Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z2 ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15414, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripFlightItemPriceTrendBinding.class);
        if (proxy.isSupported) {
            TripFlightItemPriceTrendBinding binding = (TripFlightItemPriceTrendBinding) proxy.result;
            AppMethodBeat.o(76971);
            return binding;
        }
        // Inflated with attachToRoot false, so the result is the item root. Passing true would
        // make inflate return viewGroup, and bind would then search and cast the parent.
        View inflate = layoutInflater.inflate(R.layout.trip_flight_item_price_trend, viewGroup, false);
        if (z2) {
            // The root is attached by hand before bind runs, so the views are already in the
            // parent when the binding is built.
            viewGroup.addView(inflate);
        }
        TripFlightItemPriceTrendBinding binding = bind(inflate);
        AppMethodBeat.o(76971);
        return binding;
    }

    @NonNull
    public static TripFlightItemPriceTrendBinding bind(@NonNull View view) {
        AppMethodBeat.i(76972);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15415, new Class[]{View.class}, TripFlightItemPriceTrendBinding.class);
        if (proxy.isSupported) {
            TripFlightItemPriceTrendBinding binding = (TripFlightItemPriceTrendBinding) proxy.result;
            AppMethodBeat.o(76972);
            return binding;
        }
        // Holds the id under test, overwritten at each step, so the error message reports the
        // exact view that was not found.
        int i = R.id.flPillarRoot;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.flPillarRoot);
        if (frameLayout != null) {
            i = R.id.llDateContainer;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llDateContainer);
            if (linearLayout != null) {
                i = R.id.tvDateBottom;
                FlightTextView flightTextView = (FlightTextView) view.findViewById(R.id.tvDateBottom);
                if (flightTextView != null) {
                    i = R.id.tvDateTop;
                    FlightTextView flightTextView2 = (FlightTextView) view.findViewById(R.id.tvDateTop);
                    if (flightTextView2 != null) {
                        i = R.id.tvPrice;
                        FlightTextView flightTextView3 = (FlightTextView) view.findViewById(R.id.tvPrice);
                        if (flightTextView3 != null) {
                            i = R.id.vBottomLine;
                            // These three lookups keep the plain findViewById result with no cast,
                            // matching the View-typed fields.
                            View findViewById = view.findViewById(R.id.vBottomLine);
                            if (findViewById != null) {
                                i = R.id.vLowPriceLine;
                                View findViewById2 = view.findViewById(R.id.vLowPriceLine);
                                if (findViewById2 != null) {
                                    i = R.id.viewPillar;
                                    View findViewById3 = view.findViewById(R.id.viewPillar);
                                    if (findViewById3 != null) {
                                        // The root is cast to LinearLayout only after all eight
                                        // children are found. A root of another type throws
                                        // ClassCastException here.
                                        TripFlightItemPriceTrendBinding binding = new TripFlightItemPriceTrendBinding((LinearLayout) view, frameLayout, linearLayout, flightTextView, flightTextView2, flightTextView3, findViewById, findViewById2, findViewById3);
                                        AppMethodBeat.o(76972);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if flPillarRoot, llDateContainer and the three text views are found but
        // vBottomLine is absent, i is left at R.id.vBottomLine. The message then ends with that
        // resource name, and no later id is checked.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Recording the exit before throwing keeps this method's entry and exit markers paired.
        AppMethodBeat.o(76972);
        throw exception;
    }
}
