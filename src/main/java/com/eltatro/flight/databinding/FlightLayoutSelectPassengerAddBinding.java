/*
 * Binds the flight_layout_select_passenger_add layout, whose root is a LinearLayout, and holds no
 * child views, so the binding carries only that root. The one-argument inflate calls the
 * three-argument inflate, which inflates the layout and passes the new view to bind, which wraps
 * it. Each static entry point first asks PatchProxy.proxy and, when the result reports
 * isSupported, returns that result and skips its own body. Matching AppMethodBeat.i and
 * AppMethodBeat.o calls with the same number enclose every return and throw.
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

public final class FlightLayoutSelectPassengerAddBinding implements ViewBinding {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    private FlightLayoutSelectPassengerAddBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightLayoutSelectPassengerAddBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11786);
        // The argument array and the Class array list one LayoutInflater in signature order, and
        // the target is null because the method is static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31779, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightLayoutSelectPassengerAddBinding patched = (FlightLayoutSelectPassengerAddBinding) proxyResult.result;
            AppMethodBeat.o(11786);
            return patched;
        }
        FlightLayoutSelectPassengerAddBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11786);
        return inflate;
    }

    @NonNull
    public static FlightLayoutSelectPassengerAddBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11787);
        // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false, while the
        // Class array still names Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31780, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FlightLayoutSelectPassengerAddBinding patched = (FlightLayoutSelectPassengerAddBinding) proxyResult.result;
            AppMethodBeat.o(11787);
            return patched;
        }
        // The view is inflated unattached and added by hand, so bind receives the layout's own
        // root and not the parent. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.flight_layout_select_passenger_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FlightLayoutSelectPassengerAddBinding bind = bind(root);
        AppMethodBeat.o(11787);
        return bind;
    }

    @NonNull
    public static FlightLayoutSelectPassengerAddBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11788);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31781, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightLayoutSelectPassengerAddBinding patched = (FlightLayoutSelectPassengerAddBinding) proxyResult.result;
            AppMethodBeat.o(11788);
            return patched;
        }
        // A null view throws NullPointerException with the message rootView after the trace mark
        // is closed. A non-null view that is not a LinearLayout fails the cast below with
        // ClassCastException.
        if (rootView == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(11788);
            throw nullPointerException;
        } else {
            FlightLayoutSelectPassengerAddBinding flightLayoutSelectPassengerAddBinding = new FlightLayoutSelectPassengerAddBinding((LinearLayout) rootView);
            AppMethodBeat.o(11788);
            return flightLayoutSelectPassengerAddBinding;
        }
    }
}
