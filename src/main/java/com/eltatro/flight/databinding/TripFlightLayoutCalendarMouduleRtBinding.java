/*
 * Binds a calendar screen layout whose root is a RelativeLayout. It holds a ViewStub, a calendar
 * view, a weekday header, a confirm area with its containers, and a currency text view. The
 * inflate methods produce the root view, and bind() finds the seven children by ID and keeps
 * references to them. A missing child raises NullPointerException naming that child's resource.
 * Each public method except getRootLayout first offers the call to PatchProxy.proxy, and every
 * exit path closes the AppMethodBeat bracket it opened.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarView2;
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekView2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightLayoutCalendarMouduleRtBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The ViewStub is kept as found at bind time. By standard ViewStub behaviour, after it is
     * inflated it is removed from the hierarchy and this field still points to the stub, not to
     * the content that replaced it.
     */
    @NonNull
    public final ViewStub calendarCeilDateContainer;
    @NonNull
    public final FrameLayout flConfirmContainer;
    @NonNull
    public final FlightCalendarView2 flightCalendarView;
    @NonNull
    public final LinearLayout llConfirmContainer;
    @NonNull
    public final FlightCalendarWeekView2 llWeekDayHeader;
    /**
     * The exact view passed to bind(), cast to RelativeLayout; getRoot() and getRootLayout() both
     * return it.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FlightTextView tvConfirm;
    @NonNull
    public final FlightTextView tvFlightCurrencyType;

    /**
     * Private, so only bind() creates instances, after every lookup has succeeded.
     */
    private TripFlightLayoutCalendarMouduleRtBinding(@NonNull RelativeLayout relativeLayout, @NonNull ViewStub viewStub, @NonNull FrameLayout frameLayout, @NonNull FlightCalendarView2 flightCalendarView2, @NonNull LinearLayout linearLayout, @NonNull FlightCalendarWeekView2 flightCalendarWeekView2, @NonNull FlightTextView flightTextView, @NonNull FlightTextView flightTextView2) {
        this.rootView = relativeLayout;
        this.calendarCeilDateContainer = viewStub;
        this.flConfirmContainer = frameLayout;
        this.flightCalendarView = flightCalendarView2;
        this.llConfirmContainer = linearLayout;
        this.llWeekDayHeader = flightCalendarWeekView2;
        this.tvConfirm = flightTextView;
        this.tvFlightCurrencyType = flightTextView2;
    }

    /**
     * Same object as getRoot(), typed as RelativeLayout and returned without the PatchProxy or
     * AppMethodBeat calls.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the result is unattached and the XML root's layout params
     * are dropped by LayoutInflater.
     */
    @NonNull
    public static TripFlightLayoutCalendarMouduleRtBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(76984);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15427, new Class[]{LayoutInflater.class}, TripFlightLayoutCalendarMouduleRtBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutCalendarMouduleRtBinding tripFlightLayoutCalendarMouduleRtBinding = (TripFlightLayoutCalendarMouduleRtBinding) proxy.result;
            AppMethodBeat.o(76984);
            return tripFlightLayoutCalendarMouduleRtBinding;
        }
        TripFlightLayoutCalendarMouduleRtBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        AppMethodBeat.o(76984);
        return inflate;
    }

    /**
     * Inflates with attachToRoot false and attaches manually only when z is true, which keeps
     * bind() working on the layout root rather than on viewGroup. z true needs a non-null
     * viewGroup, because addView is called on it.
     */
    @NonNull
    public static TripFlightLayoutCalendarMouduleRtBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(76985);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15428, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripFlightLayoutCalendarMouduleRtBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutCalendarMouduleRtBinding tripFlightLayoutCalendarMouduleRtBinding = (TripFlightLayoutCalendarMouduleRtBinding) proxy.result;
            AppMethodBeat.o(76985);
            return tripFlightLayoutCalendarMouduleRtBinding;
        }
        View inflate = layoutInflater.inflate(R.layout.trip_flight_layout_calendar_moudule_rt, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        TripFlightLayoutCalendarMouduleRtBinding bind = bind(inflate);
        AppMethodBeat.o(76985);
        return bind;
    }

    /**
     * Looks up seven IDs in a fixed order: ceil date container, confirm frame, calendar view,
     * confirm linear container, weekday header, confirm text, currency text. i is updated before
     * each lookup, so a failure at the weekday header reports ll_week_day_header even though the
     * first four lookups succeeded.
     */
    @NonNull
    public static TripFlightLayoutCalendarMouduleRtBinding bind(@NonNull View view) {
        AppMethodBeat.i(76986);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15429, new Class[]{View.class}, TripFlightLayoutCalendarMouduleRtBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutCalendarMouduleRtBinding tripFlightLayoutCalendarMouduleRtBinding = (TripFlightLayoutCalendarMouduleRtBinding) proxy.result;
            AppMethodBeat.o(76986);
            return tripFlightLayoutCalendarMouduleRtBinding;
        }
        int i = R.id.calendar_ceil_date_container;
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.calendar_ceil_date_container);
        if (viewStub != null) {
            i = R.id.fl_confirm_container;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_confirm_container);
            if (frameLayout != null) {
                i = R.id.flight_calendar_view;
                FlightCalendarView2 flightCalendarView2 = (FlightCalendarView2) view.findViewById(R.id.flight_calendar_view);
                if (flightCalendarView2 != null) {
                    i = R.id.ll_confirm_container;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_confirm_container);
                    if (linearLayout != null) {
                        i = R.id.ll_week_day_header;
                        FlightCalendarWeekView2 flightCalendarWeekView2 = (FlightCalendarWeekView2) view.findViewById(R.id.ll_week_day_header);
                        if (flightCalendarWeekView2 != null) {
                            i = R.id.tv_confirm;
                            FlightTextView flightTextView = (FlightTextView) view.findViewById(R.id.tv_confirm);
                            if (flightTextView != null) {
                                i = R.id.tv_flight_currency_type;
                                FlightTextView flightTextView2 = (FlightTextView) view.findViewById(R.id.tv_flight_currency_type);
                                if (flightTextView2 != null) {
                                    // Reached only when all seven lookups are non-null. The root
                                    // cast requires the bound view to be a RelativeLayout.
                                    TripFlightLayoutCalendarMouduleRtBinding tripFlightLayoutCalendarMouduleRtBinding2 = new TripFlightLayoutCalendarMouduleRtBinding((RelativeLayout) view, viewStub, frameLayout, flightCalendarView2, linearLayout, flightCalendarWeekView2, flightTextView, flightTextView2);
                                    AppMethodBeat.o(76986);
                                    return tripFlightLayoutCalendarMouduleRtBinding2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the full resource name of whichever ID i held when the nested
        // checks stopped.
        String str = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        AppMethodBeat.o(76986);
        throw nullPointerException;
    }

    /**
     * Instance call: passes this and false to PatchProxy.proxy, then falls back to
     * getRootLayout().
     */
    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(76987);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15430, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(76987);
            return view;
        }
        RelativeLayout rootLayout = getRootLayout();
        AppMethodBeat.o(76987);
        return rootLayout;
    }
}
