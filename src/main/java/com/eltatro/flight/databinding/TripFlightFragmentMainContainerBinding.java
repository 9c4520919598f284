/*
 * Binds the trip_flight_fragment_main_container layout, whose root is itself a FlightMainRootView,
 * so bind does no child lookup and only casts the given view. The rootView and flightHomeRootView
 * fields hold that same object. Both inflate methods end in bind. Each method except getRootView
 * first consults PatchProxy with the shared changeQuickRedirect and returns the replacement's
 * result when isSupported is true.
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

public final class TripFlightFragmentMainContainerBinding implements ViewBinding {
    /**
     * Static and shared; handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FlightMainRootView rootView;
    @NonNull
    public final FlightMainRootView flightHomeRootView;

    private TripFlightFragmentMainContainerBinding(@NonNull FlightMainRootView rootView,
                                                   @NonNull FlightMainRootView flightHomeRootView) {
        this.rootView = rootView;
        this.flightHomeRootView = flightHomeRootView;
    }

    @NonNull
    public static TripFlightFragmentMainContainerBinding bind(@NonNull View view) {
        // Each exit, including the throw, calls AppMethodBeat.o with this same number to keep
        // entry and exit paired.
        AppMethodBeat.i(11921);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31957, new Class[]{View.class});
        if (proxy.isSupported) {
            TripFlightFragmentMainContainerBinding tripRet = (TripFlightFragmentMainContainerBinding) proxy.result;
            AppMethodBeat.o(11921);
            return tripRet;
        }
        // A null view skips binding and falls through to a NullPointerException whose message is
        // just rootView, not the resource-name message the other bindings build.
        if (view != null) {
            // A non-null view that is not a FlightMainRootView throws ClassCastException here.
            FlightMainRootView flightMainRootView = (FlightMainRootView) view;
            TripFlightFragmentMainContainerBinding tripFlightFragmentMainContainerBinding = new TripFlightFragmentMainContainerBinding(flightMainRootView,
                    flightMainRootView);
            AppMethodBeat.o(11921);
            return tripFlightFragmentMainContainerBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        AppMethodBeat.o(11921);
        throw nullPointerException;
    }

    @NonNull
    public static TripFlightFragmentMainContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11919);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31955, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            TripFlightFragmentMainContainerBinding tripRet = (TripFlightFragmentMainContainerBinding) proxy.result;
            AppMethodBeat.o(11919);
            return tripRet;
        }
        // Inflates with no parent and no attaching, leaving the returned root detached.
        TripFlightFragmentMainContainerBinding tripInflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11919);
        return tripInflate;
    }

    @NonNull
    public static TripFlightFragmentMainContainerBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                                 @Nullable ViewGroup viewGroup,
                                                                 boolean attachToRoot) {
        AppMethodBeat.i(11920);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup,
                new Byte(attachToRoot ? 1 : (byte) 0)}, null, changeQuickRedirect, true, 31956,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxy.isSupported) {
            TripFlightFragmentMainContainerBinding tripRet = (TripFlightFragmentMainContainerBinding) proxy.result;
            AppMethodBeat.o(11920);
            return tripRet;
        }
        // Always passes false to LayoutInflater so the root view itself is returned; viewGroup
        // only supplies layout params.
        View view = layoutInflater.inflate(R.layout.trip_flight_fragment_main_container, viewGroup, false);
        // When true, viewGroup must be non-null for the addView call.
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        TripFlightFragmentMainContainerBinding tripBind = bind(view);
        AppMethodBeat.o(11920);
        return tripBind;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance method, so this and false are passed; the unpatched path returns the stored
        // FlightMainRootView.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31958, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public FlightMainRootView getRootView() {
        return this.rootView;
    }
}
