/*
 * Wraps an inflated flight calendar layout whose root is a ConstraintLayout. It holds its calendar
 * RecyclerView, headers, sticky top view, direct-flight switch, confirm button, price/date tip
 * text and shadow view. It also holds a nested binding for the date container child, built by
 * passing that child to LayoutFlightCalendarDateContainerWithCrossBinding.bind. Both inflate
 * overloads feed the inflated root into bind, which checks nine child IDs in a fixed order and
 * throws naming the first absent one. Every public method defers to the patch proxy when it
 * supplies a supported result, and static ones bracket each exit with AppMethodBeat.i/o.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightButton;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekView2;
import com.ctrip.ibu.flight.widget.stickytop.StickyTopView;
import com.ctrip.ibu.framework.baseview.widget.IBUSwitch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityFlightCalendarBinding implements ViewBinding {
    /**
     * Static hook read by every proxy check below; while no proxy result is supported, each method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final LayoutFlightCalendarDateContainerWithCrossBinding containerWithCross;

    @NonNull
    public final RecyclerView flightCalendarView;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final FlightCalendarWeekView2 llWeekDayHeader;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StickyTopView stickTopView;

    @NonNull
    public final IBUSwitch swDirectFlight;

    @NonNull
    public final FlightButton tvConfirm;

    @NonNull
    public final FlightTextView tvPriceDateTip;

    @NonNull
    public final View viewShadow;

    private ActivityFlightCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutFlightCalendarDateContainerWithCrossBinding containerWithCross, @NonNull RecyclerView flightCalendarView, @NonNull LinearLayout llHeader, @NonNull FlightCalendarWeekView2 llWeekDayHeader, @NonNull ConstraintLayout rootContainer, @NonNull StickyTopView stickTopView, @NonNull IBUSwitch swDirectFlight, @NonNull FlightButton tvConfirm, @NonNull FlightTextView tvPriceDateTip, @NonNull View viewShadow) {
        this.rootView = rootView;
        this.containerWithCross = containerWithCross;
        this.flightCalendarView = flightCalendarView;
        this.llHeader = llHeader;
        this.llWeekDayHeader = llWeekDayHeader;
        this.rootContainer = rootContainer;
        this.stickTopView = stickTopView;
        this.swDirectFlight = swDirectFlight;
        this.tvConfirm = tvConfirm;
        this.tvPriceDateTip = tvPriceDateTip;
        this.viewShadow = viewShadow;
    }

    @NonNull
    public static ActivityFlightCalendarBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11731);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31706, new Class[]{View.class});
        if (proxy.isSupported) {
            ActivityFlightCalendarBinding activityFlightCalendarBinding = (ActivityFlightCalendarBinding) proxy.result;
            AppMethodBeat.o(11731);
            return activityFlightCalendarBinding;
        }
        int i = R.ViewIds.container_with_cross;
        View findChildViewById = ViewBindings.findChildViewById(rootView, i);
        if (findChildViewById != null) {
            // The nested binding is built as soon as its container is found, before any later
            // lookup. A layout missing a later ID therefore still runs this nested bind first.
            LayoutFlightCalendarDateContainerWithCrossBinding bind = LayoutFlightCalendarDateContainerWithCrossBinding.bind(findChildViewById);
            i = R.ViewIds.flight_calendar_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (recyclerView != null) {
                i = R.ViewIds.ll_header;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout != null) {
                    i = R.ViewIds.ll_week_day_header;
                    FlightCalendarWeekView2 flightCalendarWeekView2 = (FlightCalendarWeekView2) ViewBindings.findChildViewById(rootView, i);
                    if (flightCalendarWeekView2 != null) {
                        // The root is cast here, between the week header and sticky view lookups;
                        // a non-ConstraintLayout root throws ClassCastException at this point.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        i = R.ViewIds.stickTopView;
                        StickyTopView stickyTopView = (StickyTopView) ViewBindings.findChildViewById(rootView, i);
                        if (stickyTopView != null) {
                            i = R.ViewIds.sw_direct_flight;
                            IBUSwitch iBUSwitch = (IBUSwitch) ViewBindings.findChildViewById(rootView, i);
                            if (iBUSwitch != null) {
                                i = R.ViewIds.tv_confirm;
                                FlightButton flightButton = (FlightButton) ViewBindings.findChildViewById(rootView, i);
                                if (flightButton != null) {
                                    i = R.ViewIds.tv_price_date_tip;
                                    FlightTextView flightTextView = (FlightTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (flightTextView != null) {
                                        i = R.ViewIds.view_shadow;
                                        View findChildViewById2 = ViewBindings.findChildViewById(rootView, i);
                                        if (findChildViewById2 != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // is passed twice, as rootView and as rootContainer.
                                            ActivityFlightCalendarBinding activityFlightCalendarBinding2 = new ActivityFlightCalendarBinding(constraintLayout, bind, recyclerView, linearLayout, flightCalendarWeekView2, constraintLayout, stickyTopView, iBUSwitch, flightButton, flightTextView, findChildViewById2);
                                            AppMethodBeat.o(11731);
                                            return activityFlightCalendarBinding2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the ID left in i, then closes the trace
        // before throwing so enter and exit stay paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(11731);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityFlightCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11729);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31704, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            ActivityFlightCalendarBinding activityFlightCalendarBinding = (ActivityFlightCalendarBinding) proxy.result;
            AppMethodBeat.o(11729);
            return activityFlightCalendarBinding;
        }
        ActivityFlightCalendarBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11729);
        return inflate;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Instance-level proxy check: passes this rather than null and false for the static flag,
        // with no arguments.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31707, new Class[0]);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static ActivityFlightCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11730);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31705, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            ActivityFlightCalendarBinding activityFlightCalendarBinding = (ActivityFlightCalendarBinding) proxy.result;
            AppMethodBeat.o(11730);
            return activityFlightCalendarBinding;
        }
        // The false flag makes inflate return this layout's own root, which bind needs in order to
        // search its children; parent only contributes layout params.
        View inflate = inflater.inflate(R.layout.activity_flight_calendar, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(inflate);
        }
        // All nine required IDs are validated here, after any attachment has already happened.
        ActivityFlightCalendarBinding bind = bind(inflate);
        AppMethodBeat.o(11730);
        return bind;
    }
}
