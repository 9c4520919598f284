/*
 * Binds the flight_layout_select_passenger_empty layout, a single LinearLayout root with no bound
 * children. The one-argument inflate forwards to the three-argument inflate, which inflates the
 * layout, adds it to the parent if asked to, and wraps it through bind. Each static method first
 * offers the call to PatchProxy.proxy and returns the proxy's result when isSupported is set.
 * Every exit path calls AppMethodBeat.o with the number passed to that method's AppMethodBeat.i.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FlightLayoutSelectPassengerEmptyBinding implements ViewBinding {
    /**
     * Read by each static method as the redirect argument to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    private FlightLayoutSelectPassengerEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightLayoutSelectPassengerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11792);
        // The proxy receives the inflater in a one-element array with a matching Class array and a
        // null target, since the call is static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31787, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightLayoutSelectPassengerEmptyBinding patched = (FlightLayoutSelectPassengerEmptyBinding) proxyResult.result;
            AppMethodBeat.o(11792);
            return patched;
        }
        // Passing a null parent and false yields a detached root; with no parent, the inflater
        // creates no layout params for it.
        FlightLayoutSelectPassengerEmptyBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11792);
        return inflate;
    }

    @NonNull
    public static FlightLayoutSelectPassengerEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11793);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31788, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FlightLayoutSelectPassengerEmptyBinding patched = (FlightLayoutSelectPassengerEmptyBinding) proxyResult.result;
            AppMethodBeat.o(11793);
            return patched;
        }
        // The root is inflated unattached and added manually, so bind always gets the layout root.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.flight_layout_select_passenger_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FlightLayoutSelectPassengerEmptyBinding bind = bind(root);
        AppMethodBeat.o(11793);
        return bind;
    }

    @NonNull
    public static FlightLayoutSelectPassengerEmptyBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11794);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31789, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightLayoutSelectPassengerEmptyBinding patched = (FlightLayoutSelectPassengerEmptyBinding) proxyResult.result;
            AppMethodBeat.o(11794);
            return patched;
        }
        // Null throws NullPointerException naming rootView, with the trace mark closed first. Any
        // non-null view that is not a LinearLayout throws ClassCastException at the cast.
        if (rootView == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(11794);
            throw nullPointerException;
        } else {
            FlightLayoutSelectPassengerEmptyBinding flightLayoutSelectPassengerEmptyBinding = new FlightLayoutSelectPassengerEmptyBinding((LinearLayout) rootView);
            AppMethodBeat.o(11794);
            return flightLayoutSelectPassengerEmptyBinding;
        }
    }
}
