/*
 * Binds a calendar day layout with two views, a FlightCalendarBackgroundLayout and a
 * FlightTextView. Its inflate method fills a required parent with the layout's content and then
 * binds that parent, so the binding's root is the caller's own ViewGroup. bind() finds both views
 * by ID and throws if either is missing. Both static methods first try PatchProxy.proxy and
 * bracket their work with AppMethodBeat.i and o.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarBackgroundLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightLayoutCalendarDayBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FlightCalendarBackgroundLayout flDayRoot;
    /**
     * Holds whatever view bind() was given; after inflate() this is the parent ViewGroup, not a
     * view created here.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final FlightTextView tvDay;

    private TripFlightLayoutCalendarDayBinding(@NonNull View view, @NonNull FlightCalendarBackgroundLayout flightCalendarBackgroundLayout, @NonNull FlightTextView flightTextView) {
        this.rootView = view;
        this.flDayRoot = flightCalendarBackgroundLayout;
        this.tvDay = flightTextView;
    }

    /**
     * Returns the field directly, with no PatchProxy or AppMethodBeat call.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no unattached variant. The two-argument LayoutInflater.inflate with a non-null root
     * attaches the layout's content into viewGroup, and bind() then searches that parent. Any
     * other child of viewGroup that shares fl_day_root or tv_day could therefore be matched first.
     * A null parent is rejected with NullPointerException("parent") after the trace bracket is
     * closed.
     */
    @NonNull
    public static TripFlightLayoutCalendarDayBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        AppMethodBeat.i(76982);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup}, null, changeQuickRedirect, true, 15425, new Class[]{LayoutInflater.class, ViewGroup.class}, TripFlightLayoutCalendarDayBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutCalendarDayBinding tripFlightLayoutCalendarDayBinding = (TripFlightLayoutCalendarDayBinding) proxy.result;
            AppMethodBeat.o(76982);
            return tripFlightLayoutCalendarDayBinding;
        } else if (viewGroup != null) {
            layoutInflater.inflate(R.layout.trip_flight_layout_calendar_day, viewGroup);
            TripFlightLayoutCalendarDayBinding bind = bind(viewGroup);
            AppMethodBeat.o(76982);
            return bind;
        } else {
            NullPointerException nullPointerException = new NullPointerException("parent");
            AppMethodBeat.o(76982);
            throw nullPointerException;
        }
    }

    /**
     * Looks up fl_day_root and then tv_day, and i records the ID being searched. If fl_day_root is
     * found but tv_day is not, the message names tv_day. The view is stored as a plain View, so it
     * can be any view type.
     */
    @NonNull
    public static TripFlightLayoutCalendarDayBinding bind(@NonNull View view) {
        AppMethodBeat.i(76983);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15426, new Class[]{View.class}, TripFlightLayoutCalendarDayBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutCalendarDayBinding tripFlightLayoutCalendarDayBinding = (TripFlightLayoutCalendarDayBinding) proxy.result;
            AppMethodBeat.o(76983);
            return tripFlightLayoutCalendarDayBinding;
        }
        int i = R.id.fl_day_root;
        FlightCalendarBackgroundLayout flightCalendarBackgroundLayout = (FlightCalendarBackgroundLayout) view.findViewById(R.id.fl_day_root);
        if (flightCalendarBackgroundLayout != null) {
            i = R.id.tv_day;
            FlightTextView flightTextView = (FlightTextView) view.findViewById(R.id.tv_day);
            if (flightTextView != null) {
                TripFlightLayoutCalendarDayBinding tripFlightLayoutCalendarDayBinding2 = new TripFlightLayoutCalendarDayBinding(view, flightCalendarBackgroundLayout, flightTextView);
                AppMethodBeat.o(76983);
                return tripFlightLayoutCalendarDayBinding2;
            }
        }
        String str = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        AppMethodBeat.o(76983);
        throw nullPointerException;
    }
}
