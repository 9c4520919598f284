/*
 * Binds the map date view layout to seven typed children: a clear icon, a week-day header, a
 * ListView, a button, a selected-date label, a divider and a quick-select date view. Instead of
 * returning a fresh root, inflate adds the layout's views into the given parent and then binds
 * against that parent, so the binding's root is the caller's own container. bind checks each child
 * in turn and throws on the first one missing. Both static methods first try the patch proxy and
 * wrap their work in entry and exit trace markers.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.module.mapsearch.view.QuickSelectDateView;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekView2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FlightMapDateViewNewBinding implements ViewBinding {
    /**
     * Shared by both PatchProxy.proxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as plain View because it is the caller's container; bind stores it without a cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FlightIconFontView ifvClear;

    @NonNull
    public final FlightCalendarWeekView2 llWeekDayHeader;

    @NonNull
    public final ListView rv;

    @NonNull
    public final FlightTextView tvBtn;

    @NonNull
    public final FlightTextView tvSelectedDate;

    /**
     * Held as a plain View, so bind applies no cast to this lookup.
     */
    @NonNull
    public final View vWeekDivider;

    @NonNull
    public final QuickSelectDateView viewQuickSelectDate;

    private FlightMapDateViewNewBinding(@NonNull View rootView, @NonNull FlightIconFontView ifvClear,
                                        @NonNull FlightCalendarWeekView2 llWeekDayHeader, @NonNull ListView rv, @NonNull FlightTextView tvBtn,
                                        @NonNull FlightTextView tvSelectedDate, @NonNull View vWeekDivider,
                                        @NonNull QuickSelectDateView viewQuickSelectDate) {
        this.rootView = rootView;
        this.ifvClear = ifvClear;
        this.llWeekDayHeader = llWeekDayHeader;
        this.rv = rv;
        this.tvBtn = tvBtn;
        this.tvSelectedDate = tvSelectedDate;
        this.vWeekDivider = vWeekDivider;
        this.viewQuickSelectDate = viewQuickSelectDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightMapDateViewNewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Entry trace marker, matched by an exit marker before every return and throw in this
        // method.
        AppMethodBeat.i(11804);
        // A supported proxy result replaces the whole method body, including the null check on
        // parent.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 31803, new Class[]{LayoutInflater.class, ViewGroup.class});
        if (proxyResult.isSupported) {
            FlightMapDateViewNewBinding patched = (FlightMapDateViewNewBinding) proxyResult.result;
            AppMethodBeat.o(11804);
            return patched;
        }
        // parent must be non-null; otherwise a NullPointerException with the message "parent" is
        // thrown, since the inflated views have nowhere to go.
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent, so its return value
            // is not needed and lookups start from parent.
            inflater.inflate(R.layout.flight_map_date_view_new, parent);
            // Binding parent means getRoot() later returns the caller's container, not a view
            // created here.
            FlightMapDateViewNewBinding bind = bind(parent);
            AppMethodBeat.o(11804);
            return bind;
        } else {
            NullPointerException nullPointerException = new NullPointerException("parent");
            AppMethodBeat.o(11804);
            throw nullPointerException;
        }
    }

    @NonNull
    public static FlightMapDateViewNewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11805);
        // When the proxy reports isSupported, its result is returned and no lookups run.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31804, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightMapDateViewNewBinding patched = (FlightMapDateViewNewBinding) proxyResult.result;
            AppMethodBeat.o(11805);
            return patched;
        }
        // Lookups run in a fixed order: clear icon, week header, list, button, date label,
        // divider, quick-select view; id always holds the id under lookup so a failure can be
        // reported by name.
        int id = R.id.ifv_clear;
        FlightIconFontView ifvClear = (FlightIconFontView) ViewBindings.findChildViewById(rootView, id);
        if (ifvClear != null) {
            id = R.id.ll_week_day_header;
            FlightCalendarWeekView2 llWeekDayHeader = (FlightCalendarWeekView2) ViewBindings.findChildViewById(rootView, id);
            if (llWeekDayHeader != null) {
                id = R.id.rv;
                ListView rv = (ListView) ViewBindings.findChildViewById(rootView, id);
                if (rv != null) {
                    id = R.id.tv_btn;
                    FlightTextView tvBtn = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvBtn != null) {
                        id = R.id.tv_selected_date;
                        FlightTextView tvSelectedDate = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvSelectedDate != null) {
                            id = R.id.v_week_divider;
                            View vWeekDivider = ViewBindings.findChildViewById(rootView, id);
                            if (vWeekDivider != null) {
                                id = R.id.view_quick_select_date;
                                QuickSelectDateView viewQuickSelectDate = (QuickSelectDateView) ViewBindings.findChildViewById(rootView, id);
                                if (viewQuickSelectDate != null) {
                                    // Reached only when all seven lookups succeed; rootView is
                                    // stored exactly as passed.
                                    FlightMapDateViewNewBinding flightMapDateViewNewBinding = new FlightMapDateViewNewBinding(rootView, ifvClear, llWeekDayHeader, rv, tvBtn, tvSelectedDate, vWeekDivider, viewQuickSelectDate);
                                    AppMethodBeat.o(11805);
                                    return flightMapDateViewNewBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first four lookups succeed and tv_selected_date is missing, id still
        // equals R.id.tv_selected_date and the message carries its full resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(11805);
        throw nullPointerException;
    }
}
