/*
 * Binds the flight_map_calendar_view_new layout, whose root element is itself a
 * FlightMapDateView2, so the root and the one exposed field are the same view. The one-argument
 * inflate calls the three-argument inflate, which inflates the layout, optionally adds it to a
 * parent, and passes the root to bind, which casts it and stores it twice. Each static method
 * first returns PatchProxy.proxy's result when that result is marked supported. Each
 * AppMethodBeat.i has a matching AppMethodBeat.o before every return or throw.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.view.FlightMapDateView2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FlightMapCalendarViewNewBinding implements ViewBinding {
    /**
     * Static redirect passed to PatchProxy.proxy by all three static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FlightMapDateView2 rootView;

    /**
     * This is the same object as rootView, because the layout's root is the date view. It is kept
     * as a named field for callers that want the typed view.
     */
    @NonNull
    public final FlightMapDateView2 dateView;

    private FlightMapCalendarViewNewBinding(@NonNull FlightMapDateView2 rootView,
                                            @NonNull FlightMapDateView2 dateView) {
        this.rootView = rootView;
        this.dateView = dateView;
    }

    @NonNull
    @Override
    public FlightMapDateView2 getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightMapCalendarViewNewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11798);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31795, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightMapCalendarViewNewBinding patched = (FlightMapCalendarViewNewBinding) proxyResult.result;
            AppMethodBeat.o(11798);
            return patched;
        }
        // A null parent with no attach leaves the root detached, without layout params from a
        // parent.
        FlightMapCalendarViewNewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11798);
        return inflate;
    }

    @NonNull
    public static FlightMapCalendarViewNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11799);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31796, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FlightMapCalendarViewNewBinding patched = (FlightMapCalendarViewNewBinding) proxyResult.result;
            AppMethodBeat.o(11799);
            return patched;
        }
        // The view is inflated unattached and added by hand, so bind receives the
        // FlightMapDateView2 root and not the parent. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.flight_map_calendar_view_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FlightMapCalendarViewNewBinding bind = bind(root);
        AppMethodBeat.o(11799);
        return bind;
    }

    @NonNull
    public static FlightMapCalendarViewNewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11800);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31797, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightMapCalendarViewNewBinding patched = (FlightMapCalendarViewNewBinding) proxyResult.result;
            AppMethodBeat.o(11800);
            return patched;
        }
        // A null view throws NullPointerException with the message rootView, after the trace mark
        // is closed.
        if (rootView == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(11800);
            throw nullPointerException;
        } else {
            // Any view that is not a FlightMapDateView2 throws ClassCastException here. The single
            // reference then fills both constructor arguments.
            FlightMapDateView2 flightMapDateView2 = (FlightMapDateView2) rootView;
            FlightMapCalendarViewNewBinding flightMapCalendarViewNewBinding = new FlightMapCalendarViewNewBinding(flightMapDateView2, flightMapDateView2);
            AppMethodBeat.o(11800);
            return flightMapCalendarViewNewBinding;
        }
    }
}
