/*
 * Binds the views of a layout whose root is a LinearLayout and which holds two matching groups of
 * views, one named for "dep" and one for "ret", each with a container, a clear icon and two text
 * views. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated root to bind(). bind() finds all eight child views by ID and keeps references
 * to them. Every public static method first offers the call to PatchProxy.proxy and returns its
 * result when that result is marked supported. Each method's exit paths call AppMethodBeat.o with
 * the same number its entry passed to AppMethodBeat.i.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightLayoutCalendarDateContainerWithCrossBinding implements ViewBinding {
    /**
     * Shared by every instance and passed to each PatchProxy.proxy call below; whenever that call
     * reports isSupported, the method returns proxy.result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dep and ret fields come in pairs of the same view types, and bind() looks them up in
     * that same pairwise order.
     */
    @NonNull
    public final ConstraintLayout cslDepContainer;
    @NonNull
    public final ConstraintLayout cslRetContainer;
    @NonNull
    public final FlightIconFontView ifvDepClear;
    @NonNull
    public final FlightIconFontView ifvRetClear;
    /**
     * Holds the exact view given to bind(), so getRoot() and getRootLayout() return the inflated
     * LinearLayout itself and never a parent.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FlightTextView tvCalendarSelectedDateDep;
    @NonNull
    public final FlightTextView tvCalendarSelectedDateRet;
    @NonNull
    public final FlightTextView tvDepTimeInLocal;
    @NonNull
    public final FlightTextView tvRetTimeInLocal;

    /**
     * Private, so bind() is the only way an instance is built; it only stores the references and
     * does no lookups or checks of its own.
     */
    private TripFlightLayoutCalendarDateContainerWithCrossBinding(@NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull FlightIconFontView flightIconFontView, @NonNull FlightIconFontView flightIconFontView2, @NonNull FlightTextView flightTextView, @NonNull FlightTextView flightTextView2, @NonNull FlightTextView flightTextView3, @NonNull FlightTextView flightTextView4) {
        this.rootView = linearLayout;
        this.cslDepContainer = constraintLayout;
        this.cslRetContainer = constraintLayout2;
        this.ifvDepClear = flightIconFontView;
        this.ifvRetClear = flightIconFontView2;
        this.tvCalendarSelectedDateDep = flightTextView;
        this.tvCalendarSelectedDateRet = flightTextView2;
        this.tvDepTimeInLocal = flightTextView3;
        this.tvRetTimeInLocal = flightTextView4;
    }

    /**
     * Returns the same object as getRoot() but typed as LinearLayout, and unlike getRoot() it does
     * not go through PatchProxy or AppMethodBeat.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and false, so the view comes back unattached, and by standard
     * LayoutInflater behaviour the layout params on the XML root are not applied.
     */
    @NonNull
    public static TripFlightLayoutCalendarDateContainerWithCrossBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(76978);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15421, new Class[]{LayoutInflater.class}, TripFlightLayoutCalendarDateContainerWithCrossBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutCalendarDateContainerWithCrossBinding tripFlightLayoutCalendarDateContainerWithCrossBinding = (TripFlightLayoutCalendarDateContainerWithCrossBinding) proxy.result;
            AppMethodBeat.o(76978);
            return tripFlightLayoutCalendarDateContainerWithCrossBinding;
        }
        // The proxy call inside this nested inflate runs separately, so one call here can hit
        // PatchProxy twice.
        TripFlightLayoutCalendarDateContainerWithCrossBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        AppMethodBeat.o(76978);
        return inflate;
    }

    /**
     * The parent is passed to LayoutInflater only for layout params, with attachToRoot false, so
     * bind() always receives the layout's own root and not the parent. When z is true the new view
     * is added to the end of viewGroup, so viewGroup must be non-null in that case.
     */
    @NonNull
    public static TripFlightLayoutCalendarDateContainerWithCrossBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(76979);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15422, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripFlightLayoutCalendarDateContainerWithCrossBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutCalendarDateContainerWithCrossBinding tripFlightLayoutCalendarDateContainerWithCrossBinding = (TripFlightLayoutCalendarDateContainerWithCrossBinding) proxy.result;
            AppMethodBeat.o(76979);
            return tripFlightLayoutCalendarDateContainerWithCrossBinding;
        }
        View inflate = layoutInflater.inflate(R.layout.trip_flight_layout_calendar_date_container_with_cross, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        TripFlightLayoutCalendarDateContainerWithCrossBinding bind = bind(inflate);
        AppMethodBeat.o(76979);
        return bind;
    }

    /**
     * Looks up eight views by ID in a fixed order and stops at the first one that is missing. The
     * variable i always holds the ID being looked up, so the exception names the missing view. For
     * example, if csl_dep_container is found but csl_ret_container is not, i still holds
     * R.id.csl_ret_container when the search ends, and the message becomes "Missing required view
     * with ID: " plus that ID's full resource name.
     */
    @NonNull
    public static TripFlightLayoutCalendarDateContainerWithCrossBinding bind(@NonNull View view) {
        AppMethodBeat.i(76980);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15423, new Class[]{View.class}, TripFlightLayoutCalendarDateContainerWithCrossBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutCalendarDateContainerWithCrossBinding tripFlightLayoutCalendarDateContainerWithCrossBinding = (TripFlightLayoutCalendarDateContainerWithCrossBinding) proxy.result;
            AppMethodBeat.o(76980);
            return tripFlightLayoutCalendarDateContainerWithCrossBinding;
        }
        // i is set before each findViewById so that it always matches the lookup that may fail.
        int i = R.id.csl_dep_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.csl_dep_container);
        if (constraintLayout != null) {
            i = R.id.csl_ret_container;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.csl_ret_container);
            if (constraintLayout2 != null) {
                i = R.id.ifv_dep_clear;
                FlightIconFontView flightIconFontView = (FlightIconFontView) view.findViewById(R.id.ifv_dep_clear);
                if (flightIconFontView != null) {
                    i = R.id.ifv_ret_clear;
                    FlightIconFontView flightIconFontView2 = (FlightIconFontView) view.findViewById(R.id.ifv_ret_clear);
                    if (flightIconFontView2 != null) {
                        i = R.id.tv_calendar_selected_date_dep;
                        FlightTextView flightTextView = (FlightTextView) view.findViewById(R.id.tv_calendar_selected_date_dep);
                        if (flightTextView != null) {
                            i = R.id.tv_calendar_selected_date_ret;
                            FlightTextView flightTextView2 = (FlightTextView) view.findViewById(R.id.tv_calendar_selected_date_ret);
                            if (flightTextView2 != null) {
                                i = R.id.tv_dep_time_in_local;
                                FlightTextView flightTextView3 = (FlightTextView) view.findViewById(R.id.tv_dep_time_in_local);
                                if (flightTextView3 != null) {
                                    i = R.id.tv_ret_time_in_local;
                                    FlightTextView flightTextView4 = (FlightTextView) view.findViewById(R.id.tv_ret_time_in_local);
                                    if (flightTextView4 != null) {
                                        // The view passed in must itself be a LinearLayout; any
                                        // other root type throws ClassCastException here, after
                                        // all eight lookups have succeeded.
                                        TripFlightLayoutCalendarDateContainerWithCrossBinding tripFlightLayoutCalendarDateContainerWithCrossBinding2 = new TripFlightLayoutCalendarDateContainerWithCrossBinding((LinearLayout) view, constraintLayout, constraintLayout2, flightIconFontView, flightIconFontView2, flightTextView, flightTextView2, flightTextView3, flightTextView4);
                                        AppMethodBeat.o(76980);
                                        return tripFlightLayoutCalendarDateContainerWithCrossBinding2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the ID. It runs only on the failure
        // path, after every nested check has fallen through.
        String str = view.getResources().getResourceName(i);
        // AppMethodBeat.o runs before the throw so the trace bracket opened at entry is closed
        // even on failure.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        AppMethodBeat.o(76980);
        throw nullPointerException;
    }

    /**
     * Unlike the static methods, this one passes this and false to PatchProxy.proxy, so a redirect
     * can act on the single instance.
     */
    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(76981);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15424, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(76981);
            return view;
        }
        LinearLayout rootLayout = getRootLayout();
        AppMethodBeat.o(76981);
        return rootLayout;
    }
}
