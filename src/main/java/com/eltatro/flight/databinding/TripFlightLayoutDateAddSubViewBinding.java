/*
 * Binds a date stepper layout with add and subtract icon views, a date text view and a title text
 * view. inflate() adds the layout's content into a required parent and binds that parent, so the
 * binding's root is the caller's ViewGroup. bind() finds the four children by ID in a fixed order
 * and throws NullPointerException naming the first one that is missing. Every static method first
 * tries PatchProxy.proxy and closes its AppMethodBeat bracket on each return or throw.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightLayoutDateAddSubViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FlightIconFontView ifvAddBtn;
    @NonNull
    public final FlightIconFontView ifvSubBtn;
    /**
     * Holds the view passed to bind(); after inflate() this is the parent, so getRoot() hands back
     * the caller's own container.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final FlightTextView tvDate;
    @NonNull
    public final FlightTextView tvTitle;

    private TripFlightLayoutDateAddSubViewBinding(@NonNull View view, @NonNull FlightIconFontView flightIconFontView, @NonNull FlightIconFontView flightIconFontView2, @NonNull FlightTextView flightTextView, @NonNull FlightTextView flightTextView2) {
        this.rootView = view;
        this.ifvAddBtn = flightIconFontView;
        this.ifvSubBtn = flightIconFontView2;
        this.tvDate = flightTextView;
        this.tvTitle = flightTextView2;
    }

    /**
     * Plain field return with no proxy or tracing, unlike the static methods.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Uses the two-argument LayoutInflater.inflate, which attaches the content into viewGroup
     * because the root is non-null. bind() then searches viewGroup, so it finds the first matching
     * ID among all of its children, including ones that were there before. A null viewGroup throws
     * NullPointerException("parent").
     */
    @NonNull
    public static TripFlightLayoutDateAddSubViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        AppMethodBeat.i(76988);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup}, null, changeQuickRedirect, true, 15431, new Class[]{LayoutInflater.class, ViewGroup.class}, TripFlightLayoutDateAddSubViewBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutDateAddSubViewBinding tripFlightLayoutDateAddSubViewBinding = (TripFlightLayoutDateAddSubViewBinding) proxy.result;
            AppMethodBeat.o(76988);
            return tripFlightLayoutDateAddSubViewBinding;
        } else if (viewGroup != null) {
            layoutInflater.inflate(R.layout.trip_flight_layout_date_add_sub_view, viewGroup);
            TripFlightLayoutDateAddSubViewBinding bind = bind(viewGroup);
            AppMethodBeat.o(76988);
            return bind;
        } else {
            NullPointerException nullPointerException = new NullPointerException("parent");
            AppMethodBeat.o(76988);
            throw nullPointerException;
        }
    }

    /**
     * Checks ifv_add_btn, ifv_sub_btn, tv_date and tv_title in that order. For example, if the two
     * icons and tv_date are found but tv_title is missing, i holds R.id.tv_title and the exception
     * message ends with that ID's resource name. The root is kept as a plain View, so it is not
     * cast.
     */
    @NonNull
    public static TripFlightLayoutDateAddSubViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(76989);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15432, new Class[]{View.class}, TripFlightLayoutDateAddSubViewBinding.class);
        if (proxy.isSupported) {
            TripFlightLayoutDateAddSubViewBinding tripFlightLayoutDateAddSubViewBinding = (TripFlightLayoutDateAddSubViewBinding) proxy.result;
            AppMethodBeat.o(76989);
            return tripFlightLayoutDateAddSubViewBinding;
        }
        int i = R.id.ifv_add_btn;
        FlightIconFontView flightIconFontView = (FlightIconFontView) view.findViewById(R.id.ifv_add_btn);
        if (flightIconFontView != null) {
            i = R.id.ifv_sub_btn;
            FlightIconFontView flightIconFontView2 = (FlightIconFontView) view.findViewById(R.id.ifv_sub_btn);
            if (flightIconFontView2 != null) {
                i = R.id.tv_date;
                FlightTextView flightTextView = (FlightTextView) view.findViewById(R.id.tv_date);
                if (flightTextView != null) {
                    i = R.id.tv_title;
                    FlightTextView flightTextView2 = (FlightTextView) view.findViewById(R.id.tv_title);
                    if (flightTextView2 != null) {
                        TripFlightLayoutDateAddSubViewBinding tripFlightLayoutDateAddSubViewBinding2 = new TripFlightLayoutDateAddSubViewBinding(view, flightIconFontView, flightIconFontView2, flightTextView, flightTextView2);
                        AppMethodBeat.o(76989);
                        return tripFlightLayoutDateAddSubViewBinding2;
                    }
                }
            }
        }
        // Reached only after a null lookup; the successful path returns inside the innermost
        // check.
        String str = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        AppMethodBeat.o(76989);
        throw nullPointerException;
    }
}
