/*
 * Binds the search-main layout, whose top view is itself the only bound view, a
 * FlightMainRootView. inflate builds R.layout.trip_flight_activity_search_main and passes the root
 * to bind, which does no child lookups and only casts the root, so both fields refer to the same
 * object. Each public method first consults PatchProxy and returns its result when supported, and
 * the static methods pair AppMethodBeat.i and o on every exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.module.main.view.widget.FlightMainRootView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightActivitySearchMainBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same object as rootView, because bind passes the cast root as both constructor arguments.
     */
    @NonNull
    public final FlightMainRootView flightHomeRootView;
    @NonNull
    private final FlightMainRootView rootView;

    private TripFlightActivitySearchMainBinding(@NonNull FlightMainRootView rootView, @NonNull FlightMainRootView flightHomeRootView) {
        this.rootView = rootView;
        this.flightHomeRootView = flightHomeRootView;
    }

    @Override
    @NonNull
    public FlightMainRootView getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31942, new Class[0]);
        if (result.isSupported) {
            return (FlightMainRootView) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public FlightMainRootView getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TripFlightActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11907);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31939,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            TripFlightActivitySearchMainBinding patched = (TripFlightActivitySearchMainBinding) result.result;
            AppMethodBeat.o(11907);
            return patched;
        }
        // Detached inflation: the null parent and false mean no parent layout parameters and no
        // attach.
        TripFlightActivitySearchMainBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11907);
        return binding;
    }

    @NonNull
    public static TripFlightActivitySearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11908);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31940,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            TripFlightActivitySearchMainBinding patched = (TripFlightActivitySearchMainBinding) result.result;
            AppMethodBeat.o(11908);
            return patched;
        }
        // Inflates without attaching and then adds the view manually, so a non-null parent is
        // required whenever attachToParent is true.
        View root = inflater.inflate(R.layout.trip_flight_activity_search_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TripFlightActivitySearchMainBinding binding = bind(root);
        AppMethodBeat.o(11908);
        return binding;
    }

    @NonNull
    public static TripFlightActivitySearchMainBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11909);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31941,
                new Class[]{View.class});
        if (result.isSupported) {
            TripFlightActivitySearchMainBinding patched = (TripFlightActivitySearchMainBinding) result.result;
            AppMethodBeat.o(11909);
            return patched;
        }
        // With no child ids to look up, a null root is the only input this method rejects by name,
        // with the message rootView; the matching trace exit is recorded before the throw.
        if (rootView == null) {
            NullPointerException exception = new NullPointerException("rootView");
            AppMethodBeat.o(11909);
            throw exception;
        }

        // A root of any other view type fails here with ClassCastException.
        FlightMainRootView flightHomeRootView = (FlightMainRootView) rootView;

        TripFlightActivitySearchMainBinding binding = new TripFlightActivitySearchMainBinding(flightHomeRootView, flightHomeRootView);
        AppMethodBeat.o(11909);
        return binding;
    }
}
