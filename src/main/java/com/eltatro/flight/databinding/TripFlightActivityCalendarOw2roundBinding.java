/*
 * View binding for a calendar layout whose LinearLayout root holds two frame containers, the
 * calendar view, a popup indicator image, a confirm container, a return-tip layout, the weekday
 * header, a confirm text and a currency-type text. The one-argument inflate calls the
 * three-argument inflate with no parent; that inflates the layout, attaches it when asked, and
 * hands the root to bind. bind looks up all nine children in a fixed nested order, builds the
 * binding only if every one is found, and otherwise throws a NullPointerException naming the first
 * missing id. getRoot returns the stored root through getRoot_2; bind, both inflate methods and
 * getRoot first offer the call to the patch redirect and pair trace entry and exit marks on every
 * return or throw.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class TripFlightActivityCalendarOw2roundBinding implements ViewBinding {
    /**
     * Patch redirect read by PatchProxy.proxy in bind, inflate and getRoot; when a patch supports
     * the call, its result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All nine view fields are assigned only in the private constructor, which bind reaches only
     * after every lookup returned a non-null view.
     */
    @NonNull
    public final FrameLayout calendarContainer;
    @NonNull
    public final FrameLayout flConfirmContainer;
    @NonNull
    public final FlightCalendarView2 flightCalendarView;
    @NonNull
    public final ImageView ivPopupIndicator;
    @NonNull
    public final LinearLayout llConfirmContainer;
    @NonNull
    public final LinearLayout llReturnTip;
    @NonNull
    public final FlightCalendarWeekView2 llWeekDayHeader;
    @NonNull
    public final FlightTextView tvConfirm;
    @NonNull
    public final FlightTextView tvFlightCurrencyType;
    @NonNull
    private final LinearLayout rootView;

    private TripFlightActivityCalendarOw2roundBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout calendarContainer, @NonNull FrameLayout flConfirmContainer, @NonNull FlightCalendarView2 flightCalendarView, @NonNull ImageView ivPopupIndicator, @NonNull LinearLayout llConfirmContainer, @NonNull LinearLayout llReturnTip, @NonNull FlightCalendarWeekView2 llWeekDayHeader, @NonNull FlightTextView tvConfirm, @NonNull FlightTextView tvFlightCurrencyType) {
        this.rootView = rootView;
        this.calendarContainer = calendarContainer;
        this.flConfirmContainer = flConfirmContainer;
        this.flightCalendarView = flightCalendarView;
        this.ivPopupIndicator = ivPopupIndicator;
        this.llConfirmContainer = llConfirmContainer;
        this.llReturnTip = llReturnTip;
        this.llWeekDayHeader = llWeekDayHeader;
        this.tvConfirm = tvConfirm;
        this.tvFlightCurrencyType = tvFlightCurrencyType;
    }

    @NonNull
    public static TripFlightActivityCalendarOw2roundBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(76862);
        // bind is static, so the patch check is given a null receiver and the static flag true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 15305, new Class[]{View.class}, TripFlightActivityCalendarOw2roundBinding.class);
        if (result.isSupported) {
            TripFlightActivityCalendarOw2roundBinding tripFlightActivityCalendarOw2roundBinding = (TripFlightActivityCalendarOw2roundBinding) result.result;
            AppMethodBeat.o(76862);
            return tripFlightActivityCalendarOw2roundBinding;
        }
        String str = "Missing required view with ID: ";
        // id of the view currently being looked up, reported if it is missing
        int missingId = 2131231075;
        // The nine lookups run in field order, each nested inside the previous success, so the
        // first missing view ends the search at that point.
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(2131231075);
        if (frameLayout != null) {
            // missingId is set before each lookup. For example, if both frame containers are found
            // but the calendar view is missing, missingId already holds the calendar view's id
            // when the exception message is built.
            missingId = 2131231782;
            FrameLayout frameLayout2 = (FrameLayout) rootView.findViewById(2131231782);
            if (frameLayout2 != null) {
                // This id, and the ids used below for the weekday header, confirm text and
                // currency text, are the same ones TripFlightActivityCalendarBinding looks up for
                // its matching fields.
                missingId = 2131231800;
                FlightCalendarView2 flightCalendarView2 = (FlightCalendarView2) rootView.findViewById(2131231800);
                if (flightCalendarView2 != null) {
                    missingId = 2131232209;
                    ImageView imageView = (ImageView) rootView.findViewById(2131232209);
                    if (imageView != null) {
                        missingId = 2131232507;
                        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(2131232507);
                        if (linearLayout != null) {
                            missingId = 2131232539;
                            LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(2131232539);
                            if (linearLayout2 != null) {
                                missingId = 2131232551;
                                FlightCalendarWeekView2 flightCalendarWeekView2 = (FlightCalendarWeekView2) rootView.findViewById(2131232551);
                                if (flightCalendarWeekView2 != null) {
                                    missingId = 2131233957;
                                    FlightTextView flightTextView = (FlightTextView) rootView.findViewById(2131233957);
                                    if (flightTextView != null) {
                                        missingId = 2131234035;
                                        FlightTextView flightTextView2 = (FlightTextView) rootView.findViewById(2131234035);
                                        if (flightTextView2 != null) {
                                            // The root is cast to LinearLayout, so a root of
                                            // another type throws ClassCastException here even
                                            // though every child was found.
                                            TripFlightActivityCalendarOw2roundBinding tripFlightActivityCalendarOw2roundBinding2 = new TripFlightActivityCalendarOw2roundBinding((LinearLayout) rootView, frameLayout, frameLayout2, flightCalendarView2, imageView, linearLayout, linearLayout2, flightCalendarWeekView2, flightTextView, flightTextView2);
                                            AppMethodBeat.o(76862);
                                            return tripFlightActivityCalendarOw2roundBinding2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName converts missingId into a resource
        // name for the message, and the trace exit mark is written before the throw.
        NullPointerException nullPointerException = new NullPointerException(str.concat(rootView.getResources().getResourceName(missingId)));
        AppMethodBeat.o(76862);
        throw nullPointerException;
    }

    @NonNull
    public static TripFlightActivityCalendarOw2roundBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(76860);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 15303, new Class[]{LayoutInflater.class}, TripFlightActivityCalendarOw2roundBinding.class);
        if (result.isSupported) {
            TripFlightActivityCalendarOw2roundBinding tripFlightActivityCalendarOw2roundBinding = (TripFlightActivityCalendarOw2roundBinding) result.result;
            AppMethodBeat.o(76860);
            return tripFlightActivityCalendarOw2roundBinding;
        }
        // Passes a null parent and false, so the returned root is detached and carries no layout
        // params from a parent.
        TripFlightActivityCalendarOw2roundBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(76860);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(76863);
        // getRoot is an instance method, so the patch check receives this and the static flag
        // false.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15306, new Class[0], View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            AppMethodBeat.o(76863);
            return view;
        }
        // Returns the LinearLayout from getRoot_2 widened to View, as the ViewBinding interface
        // requires.
        LinearLayout rootView2 = getRoot_2();
        AppMethodBeat.o(76863);
        return rootView2;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static TripFlightActivityCalendarOw2roundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(76861);
        // attachToParent is boxed as a Byte of 1 or 0 for the patch argument array, with
        // Boolean.TYPE recording its declared type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 15304, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripFlightActivityCalendarOw2roundBinding.class);
        if (result.isSupported) {
            TripFlightActivityCalendarOw2roundBinding tripFlightActivityCalendarOw2roundBinding = (TripFlightActivityCalendarOw2roundBinding) result.result;
            AppMethodBeat.o(76861);
            return tripFlightActivityCalendarOw2roundBinding;
        }
        // Inflated with attachToParent false so the root is added explicitly below; a true flag
        // with a null parent makes parent.addView throw NullPointerException.
        View inflate = inflater.inflate(2131428257, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after any attach, so if a required child is missing the exception is thrown
        // while the view is already in parent.
        TripFlightActivityCalendarOw2roundBinding bind = bind(inflate);
        AppMethodBeat.o(76861);
        return bind;
    }
}
