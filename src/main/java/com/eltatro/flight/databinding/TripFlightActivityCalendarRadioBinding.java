/*
 * Holds typed references to the children of a calendar layout whose root is a LinearLayout: a
 * calendar view, a weekday header and two text views. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order, then either builds the binding or throws, naming the
 * first id it could not find. Every public method first passes its arguments to PatchProxy.proxy
 * through the shared static changeQuickRedirect. When that result is supported, it is returned and
 * the normal body is skipped. AppMethodBeat.i and o bracket each method, and o runs on every
 * return and on the throw.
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
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarView2;
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekView2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightActivityCalendarRadioBinding implements ViewBinding {
    /**
     * Static and shared by every method of the class as the redirect passed to PatchProxy.proxy,
     * so one value governs all calls regardless of instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FlightCalendarView2 flightCalendarView;
    @NonNull
    public final FlightCalendarWeekView2 llWeekDayHeader;
    @NonNull
    public final FlightTextView tvConfirm;
    @NonNull
    public final FlightTextView tvFlightCurrencyType;

    /**
     * Private, so instances come only from bind, which has already checked that all four children
     * exist.
     */
    private TripFlightActivityCalendarRadioBinding(@NonNull LinearLayout linearLayout, @NonNull FlightCalendarView2 flightCalendarView2, @NonNull FlightCalendarWeekView2 flightCalendarWeekView2, @NonNull FlightTextView flightTextView, @NonNull FlightTextView flightTextView2) {
        this.rootView = linearLayout;
        this.flightCalendarView = flightCalendarView2;
        this.llWeekDayHeader = flightCalendarWeekView2;
        this.tvConfirm = flightTextView;
        this.tvFlightCurrencyType = flightTextView2;
    }

    @NonNull
    public static TripFlightActivityCalendarRadioBinding bind(@NonNull View view) {
        // Matched by AppMethodBeat.o(76866) on each of the three exits below, including the throw,
        // so the entry and exit marks stay paired.
        AppMethodBeat.i(76866);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15309, new Class[]{View.class}, TripFlightActivityCalendarRadioBinding.class);
        // If the proxy handles the call, its result is returned unchanged and none of the lookups
        // below run.
        if (proxy.isSupported) {
            TripFlightActivityCalendarRadioBinding tripFlightActivityCalendarRadioBinding = (TripFlightActivityCalendarRadioBinding) proxy.result;
            AppMethodBeat.o(76866);
            return tripFlightActivityCalendarRadioBinding;
        }
        // i is reassigned before each lookup so that, when a lookup yields null, the exception
        // reports exactly that id; for example, a missing week header leaves i at 2131232551 when
        // control falls out of the nested ifs.
        int i = 2131231800;
        FlightCalendarView2 flightCalendarView2 = (FlightCalendarView2) view.findViewById(i);
        if (flightCalendarView2 != null) {
            i = 2131232551;
            FlightCalendarWeekView2 flightCalendarWeekView2 = (FlightCalendarWeekView2) view.findViewById(i);
            if (flightCalendarWeekView2 != null) {
                i = 2131233957;
                FlightTextView flightTextView = (FlightTextView) view.findViewById(i);
                if (flightTextView != null) {
                    i = 2131234035;
                    FlightTextView flightTextView2 = (FlightTextView) view.findViewById(i);
                    if (flightTextView2 != null) {
                        // The root is cast without a check, so bind must be given the layout's own
                        // root, which has to be a LinearLayout, or a ClassCastException follows.
                        TripFlightActivityCalendarRadioBinding tripFlightActivityCalendarRadioBinding2 = new TripFlightActivityCalendarRadioBinding((LinearLayout) view, flightCalendarView2, flightCalendarWeekView2, flightTextView, flightTextView2);
                        AppMethodBeat.o(76866);
                        return tripFlightActivityCalendarRadioBinding2;
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the last id held in i
        // into a readable resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(76866);
        throw nullPointerException;
    }

    @NonNull
    public static TripFlightActivityCalendarRadioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(76864);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15307, new Class[]{LayoutInflater.class}, TripFlightActivityCalendarRadioBinding.class);
        if (proxy.isSupported) {
            TripFlightActivityCalendarRadioBinding tripFlightActivityCalendarRadioBinding = (TripFlightActivityCalendarRadioBinding) proxy.result;
            AppMethodBeat.o(76864);
            return tripFlightActivityCalendarRadioBinding;
        }
        // Delegates with no parent and no attaching, so the returned root has no parent and
        // default layout params until the caller adds it somewhere.
        TripFlightActivityCalendarRadioBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(76864);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(76867);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15310, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(76867);
            return view;
        }
        // The normal path returns the same LinearLayout that getRoot_2 gives, typed as View to
        // meet the ViewBinding contract.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(76867);
        return root;
    }

    @NonNull
    public static TripFlightActivityCalendarRadioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(76865);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15308, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripFlightActivityCalendarRadioBinding.class);
        if (proxy.isSupported) {
            TripFlightActivityCalendarRadioBinding tripFlightActivityCalendarRadioBinding = (TripFlightActivityCalendarRadioBinding) proxy.result;
            AppMethodBeat.o(76865);
            return tripFlightActivityCalendarRadioBinding;
        }
        // attachToRoot is false so that inflate returns the layout's own root, not the parent,
        // which is what bind expects; a non-null parent still supplies the layout params.
        View inflate = layoutInflater.inflate(2131428258, viewGroup, false);
        // Attaching is done here by hand instead, and it requires a non-null viewGroup whenever z
        // is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        TripFlightActivityCalendarRadioBinding bind = bind(inflate);
        AppMethodBeat.o(76865);
        return bind;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
