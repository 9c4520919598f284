/*
 * View binding for the flight calendar layout: a LinearLayout root holding a calendar view, a
 * weekday header, a confirm text and a currency-type text. inflate with only an inflater calls the
 * three-argument form with no parent; that form inflates the layout, adds it to parent when asked,
 * and calls bind. bind resolves the four children in order and constructs the binding only when
 * all are present; otherwise it throws a NullPointerException naming the missing id. bind, both
 * inflate methods and getRoot first check the patch redirect and bracket their work with trace
 * entry and exit marks.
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

public final class TripFlightActivityCalendarBinding implements ViewBinding {
    /**
     * Patch redirect checked at the start of bind, inflate and getRoot; a supported result from a
     * patch is returned in place of the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null by construction: bind passes each view to the constructor only after its lookup has
     * succeeded.
     */
    @NonNull
    public final FlightCalendarView2 flightCalendarView;
    @NonNull
    public final FlightCalendarWeekView2 llWeekDayHeader;
    @NonNull
    public final FlightTextView tvConfirm;
    @NonNull
    public final FlightTextView tvFlightCurrencyType;
    @NonNull
    private final LinearLayout rootView;

    private TripFlightActivityCalendarBinding(@NonNull LinearLayout rootView, @NonNull FlightCalendarView2 flightCalendarView, @NonNull FlightCalendarWeekView2 llWeekDayHeader, @NonNull FlightTextView tvConfirm, @NonNull FlightTextView tvFlightCurrencyType) {
        this.rootView = rootView;
        this.flightCalendarView = flightCalendarView;
        this.llWeekDayHeader = llWeekDayHeader;
        this.tvConfirm = tvConfirm;
        this.tvFlightCurrencyType = tvFlightCurrencyType;
    }

    @NonNull
    public static TripFlightActivityCalendarBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(76858);
        // The null receiver and true flag mark this as a static call for the patch check.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 15301, new Class[]{View.class}, TripFlightActivityCalendarBinding.class);
        if (result.isSupported) {
            TripFlightActivityCalendarBinding tripFlightActivityCalendarBinding = (TripFlightActivityCalendarBinding) result.result;
            AppMethodBeat.o(76858);
            return tripFlightActivityCalendarBinding;
        }
        String str = "Missing required view with ID: ";
        // id of the view currently being looked up, reported if it is missing
        int missingId = 2131231800;
        FlightCalendarView2 flightCalendarView2 = (FlightCalendarView2) rootView.findViewById(2131231800);
        if (flightCalendarView2 != null) {
            // Each id is stored in missingId before its lookup. If the calendar view and weekday
            // header are found but the confirm text is not, missingId holds the confirm text's id
            // when the exception is built, and the currency text is never searched.
            missingId = 2131232551;
            FlightCalendarWeekView2 flightCalendarWeekView2 = (FlightCalendarWeekView2) rootView.findViewById(2131232551);
            if (flightCalendarWeekView2 != null) {
                missingId = 2131233957;
                FlightTextView flightTextView = (FlightTextView) rootView.findViewById(2131233957);
                if (flightTextView != null) {
                    missingId = 2131234035;
                    FlightTextView flightTextView2 = (FlightTextView) rootView.findViewById(2131234035);
                    if (flightTextView2 != null) {
                        // Cast to LinearLayout; a root of another type throws ClassCastException
                        // even after all four lookups succeed.
                        TripFlightActivityCalendarBinding tripFlightActivityCalendarBinding2 = new TripFlightActivityCalendarBinding((LinearLayout) rootView, flightCalendarView2, flightCalendarWeekView2, flightTextView, flightTextView2);
                        AppMethodBeat.o(76858);
                        return tripFlightActivityCalendarBinding2;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message; the exit
        // trace mark is written before the throw.
        NullPointerException nullPointerException = new NullPointerException(str.concat(rootView.getResources().getResourceName(missingId)));
        AppMethodBeat.o(76858);
        throw nullPointerException;
    }

    @NonNull
    public static TripFlightActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(76856);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 15299, new Class[]{LayoutInflater.class}, TripFlightActivityCalendarBinding.class);
        if (result.isSupported) {
            TripFlightActivityCalendarBinding tripFlightActivityCalendarBinding = (TripFlightActivityCalendarBinding) result.result;
            AppMethodBeat.o(76856);
            return tripFlightActivityCalendarBinding;
        }
        // Delegates with no parent and no attaching, so the caller gets a detached root without
        // parent layout params.
        TripFlightActivityCalendarBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(76856);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(76859);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15302, new Class[0], View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            AppMethodBeat.o(76859);
            return view;
        }
        // Same object getRoot_2 returns, typed as View for the ViewBinding contract.
        LinearLayout rootView2 = getRoot_2();
        AppMethodBeat.o(76859);
        return rootView2;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static TripFlightActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(76857);
        // attachToParent travels to the patch as a Byte of 1 or 0, with Boolean.TYPE as its
        // declared parameter type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 15300, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripFlightActivityCalendarBinding.class);
        if (result.isSupported) {
            TripFlightActivityCalendarBinding tripFlightActivityCalendarBinding = (TripFlightActivityCalendarBinding) result.result;
            AppMethodBeat.o(76857);
            return tripFlightActivityCalendarBinding;
        }
        // Inflated unattached; with attachToParent true the caller must supply a non-null parent,
        // since parent.addView is called on it directly.
        View inflate = inflater.inflate(2131428256, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // Binding happens after any attach, so a missing child throws while the view is already in
        // parent.
        TripFlightActivityCalendarBinding bind = bind(inflate);
        AppMethodBeat.o(76857);
        return bind;
    }
}
