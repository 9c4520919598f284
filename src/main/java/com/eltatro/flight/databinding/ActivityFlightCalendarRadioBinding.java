/*
 * Binds the views of the activity_flight_calendar_radio layout to typed fields: a calendar list, a
 * week-day header, a sticky top view, a direct-flight switch, a confirm button and a price/date
 * tip text. The one-argument inflate delegates to the three-argument inflate, which inflates the
 * layout detached, optionally adds it to the parent and hands the view to bind. bind looks up each
 * child by ID and builds the instance only when all six are found; otherwise it throws. bind, both
 * inflate methods and getRoot first ask PatchProxy for a replacement result and return it instead
 * of running their own body when it is supported.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightButton;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekView2;
import com.ctrip.ibu.flight.widget.stickytop.StickyTopView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityFlightCalendarRadioBinding implements ViewBinding {
    /**
     * Static redirect passed into every PatchProxy.proxy call of this class, so one value governs
     * all instances and the static factories alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final RecyclerView flightCalendarView;

    @NonNull
    public final FlightCalendarWeekView2 llWeekDayHeader;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StickyTopView stickTopView;

    @NonNull
    public final SwitchMaterial swDirectFlight;

    @NonNull
    public final FlightButton tvConfirm;

    @NonNull
    public final FlightTextView tvPriceDateTip;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null before it reaches this constructor.
     */
    private ActivityFlightCalendarRadioBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull FlightCalendarWeekView2 flightCalendarWeekView2, @NonNull StickyTopView stickyTopView, @NonNull SwitchMaterial switchMaterial, @NonNull FlightButton flightButton, @NonNull FlightTextView flightTextView) {
        this.rootView = linearLayout;
        this.flightCalendarView = recyclerView;
        this.llWeekDayHeader = flightCalendarWeekView2;
        this.stickTopView = stickyTopView;
        this.swDirectFlight = switchMaterial;
        this.tvConfirm = flightButton;
        this.tvPriceDateTip = flightTextView;
    }

    @NonNull
    public static ActivityFlightCalendarRadioBinding bind(@NonNull View view) {
        // This AppMethodBeat.i is matched by an AppMethodBeat.o with the same argument on each of
        // the three exits: the patched return, the normal return and the throw.
        AppMethodBeat.i(11734);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31710, new Class[]{View.class});
        // When the proxy reports a supported result, that object is returned as the binding and no
        // views are looked up.
        if (result.isSupported) {
            ActivityFlightCalendarRadioBinding activityFlightCalendarRadioBinding = (ActivityFlightCalendarRadioBinding) result.result;
            AppMethodBeat.o(11734);
            return activityFlightCalendarRadioBinding;
        }
        // i always holds the ID of the lookup in progress, so a null result leaves the exception
        // below naming that view; for example, if flight_calendar_view is found but
        // ll_week_day_header is not, i is R.id.ll_week_day_header when control falls through.
        int i = R.id.flight_calendar_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.flight_calendar_view);
        if (recyclerView != null) {
            i = R.id.ll_week_day_header;
            FlightCalendarWeekView2 flightCalendarWeekView2 = (FlightCalendarWeekView2) ViewBindings.findChildViewById(view, R.id.ll_week_day_header);
            if (flightCalendarWeekView2 != null) {
                i = R.id.stickTopView;
                StickyTopView stickyTopView = (StickyTopView) ViewBindings.findChildViewById(view, R.id.stickTopView);
                if (stickyTopView != null) {
                    i = R.id.sw_direct_flight;
                    SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.sw_direct_flight);
                    if (switchMaterial != null) {
                        i = R.id.tv_confirm;
                        FlightButton flightButton = (FlightButton) ViewBindings.findChildViewById(view, R.id.tv_confirm);
                        if (flightButton != null) {
                            i = R.id.tv_price_date_tip;
                            FlightTextView flightTextView = (FlightTextView) ViewBindings.findChildViewById(view, R.id.tv_price_date_tip);
                            if (flightTextView != null) {
                                // The root is cast to LinearLayout only after all six children are
                                // found, so a root of another type fails here with
                                // ClassCastException rather than the missing-view error.
                                ActivityFlightCalendarRadioBinding activityFlightCalendarRadioBinding2 = new ActivityFlightCalendarRadioBinding((LinearLayout) view, recyclerView, flightCalendarWeekView2, stickyTopView, switchMaterial, flightButton, flightTextView);
                                AppMethodBeat.o(11734);
                                return activityFlightCalendarRadioBinding2;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the numeric ID held in i
        // into its resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(11734);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityFlightCalendarRadioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11732);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31708, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityFlightCalendarRadioBinding activityFlightCalendarRadioBinding = (ActivityFlightCalendarRadioBinding) result.result;
            AppMethodBeat.o(11732);
            return activityFlightCalendarRadioBinding;
        }
        // Passes no parent and no attachment, so the layout root gets no parent layout params.
        ActivityFlightCalendarRadioBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11732);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Unlike the static methods, this proxy call passes this as the receiver and false for the
        // static flag, and records no AppMethodBeat pair.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31711, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public static ActivityFlightCalendarRadioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(11733);
        // The boolean flag travels to the proxy boxed as a Byte of 1 or 0, while the declared
        // parameter type stays Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31709, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ActivityFlightCalendarRadioBinding activityFlightCalendarRadioBinding = (ActivityFlightCalendarRadioBinding) result.result;
            AppMethodBeat.o(11733);
            return activityFlightCalendarRadioBinding;
        }
        // attachToRoot is always false, so the returned view is the layout root rather than the
        // parent and the parent only supplies layout params; attaching is done separately below
        // when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_flight_calendar_radio, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ActivityFlightCalendarRadioBinding bind = bind(inflate);
        AppMethodBeat.o(11733);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        // Returns the same object as getRoot, typed as LinearLayout, without going through the
        // patch proxy.
        return this.rootView;
    }
}
