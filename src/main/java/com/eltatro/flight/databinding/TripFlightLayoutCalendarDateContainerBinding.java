/*
 * Binds the calendar date container layout. inflate builds it from its resource, optionally
 * attaching it to a parent. bind finds two required text views inside the LinearLayout root and
 * passes them, with the root, to the private constructor. If either view cannot be found, bind
 * raises a NullPointerException naming the missing id. Every public method first checks PatchProxy
 * through changeQuickRedirect and returns the proxied result when it is supported, and
 * AppMethodBeat entry and exit calls bracket each body.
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
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightLayoutCalendarDateContainerBinding implements ViewBinding {
    /**
     * The root LinearLayout that contains both date text views. Both getRoot methods return it.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Found by tv_calendar_selected_date_dep, which bind checks first. It is non-null once the
     * binding exists.
     */
    @NonNull
    public final FlightTextView tvCalendarSelectedDateDep;
    @NonNull
    public final FlightTextView tvCalendarSelectedDateRet;

    /**
     * Private. bind calls it only after both text views are found.
     */
    private TripFlightLayoutCalendarDateContainerBinding(@NonNull LinearLayout rootView, @NonNull FlightTextView tvCalendarSelectedDateDep, @NonNull FlightTextView tvCalendarSelectedDateRet) {
        this.rootView = rootView;
        this.tvCalendarSelectedDateDep = tvCalendarSelectedDateDep;
        this.tvCalendarSelectedDateRet = tvCalendarSelectedDateRet;
    }

    /**
     * Consulted by every method through PatchProxy.proxy. When the proxy result is supported, that
     * value replaces the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(76977);
        // An instance call with no arguments, so it passes this, false and empty arrays. A
        // supported result is returned in place of the stored root.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15420, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(76977);
            return view;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(76977);
        return root;
    }

    // Root view with its concrete layout type
    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static TripFlightLayoutCalendarDateContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(76974);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15417, new Class[]{LayoutInflater.class}, TripFlightLayoutCalendarDateContainerBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutCalendarDateContainerBinding binding = (TripFlightLayoutCalendarDateContainerBinding) proxy.result;
            AppMethodBeat.o(76974);
            return binding;
        }
        TripFlightLayoutCalendarDateContainerBinding binding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(76974);
        return binding;
    }

    @NonNull
    public static TripFlightLayoutCalendarDateContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z2) {
        AppMethodBeat.i(76975);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z2 ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15418, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripFlightLayoutCalendarDateContainerBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutCalendarDateContainerBinding binding = (TripFlightLayoutCalendarDateContainerBinding) proxy.result;
            AppMethodBeat.o(76975);
            return binding;
        }
        // attachToRoot stays false, so the call returns the layout's own root for bind. Attaching
        // is handled separately just below.
        View inflate = layoutInflater.inflate(R.layout.trip_flight_layout_calendar_date_container, viewGroup, false);
        if (z2) {
            viewGroup.addView(inflate);
        }
        TripFlightLayoutCalendarDateContainerBinding binding = bind(inflate);
        AppMethodBeat.o(76975);
        return binding;
    }

    @NonNull
    public static TripFlightLayoutCalendarDateContainerBinding bind(@NonNull View view) {
        AppMethodBeat.i(76976);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15419, new Class[]{View.class}, TripFlightLayoutCalendarDateContainerBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutCalendarDateContainerBinding binding = (TripFlightLayoutCalendarDateContainerBinding) proxy.result;
            AppMethodBeat.o(76976);
            return binding;
        }
        // i names the lookup in progress, so the error points at the first missing view.
        int i = R.id.tv_calendar_selected_date_dep;
        FlightTextView flightTextView = (FlightTextView) view.findViewById(R.id.tv_calendar_selected_date_dep);
        if (flightTextView != null) {
            i = R.id.tv_calendar_selected_date_ret;
            FlightTextView flightTextView2 = (FlightTextView) view.findViewById(R.id.tv_calendar_selected_date_ret);
            if (flightTextView2 != null) {
                // The root is cast to LinearLayout only once both text views exist. A root of
                // another type throws ClassCastException here.
                TripFlightLayoutCalendarDateContainerBinding binding = new TripFlightLayoutCalendarDateContainerBinding((LinearLayout) view, flightTextView, flightTextView2);
                AppMethodBeat.o(76976);
                return binding;
            }
        }
        // Example: if the departure text view is present and the return one is missing, i holds
        // R.id.tv_calendar_selected_date_ret, and the message ends with its resource name.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // The exit marker is recorded before the throw, so the tracing calls stay balanced on
        // failure.
        AppMethodBeat.o(76976);
        throw exception;
    }
}
