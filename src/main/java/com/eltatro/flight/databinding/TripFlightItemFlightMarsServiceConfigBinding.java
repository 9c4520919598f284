/*
 * Wraps a service-config row layout whose ConstraintLayout root holds a delete Button, a platform
 * Switch (android.widget.Switch, not SwitchCompat) and a FlightTextView, exposed as typed final
 * fields. Both inflate overloads inflate the row and hand it to bind. bind finds the three
 * children by id in a fixed order and throws naming the first missing one. Each method first lets
 * PatchProxy, through the static changeQuickRedirect, supply its result, and runs its own body
 * only when that call is not supported.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightItemFlightMarsServiceConfigBinding implements ViewBinding {
    /**
     * Static hook read by PatchProxy in every method; while it supports no call, the plain bodies
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final Button btnDelete;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Switch swServiceSwitch;
    @NonNull
    public final FlightTextView tvServiceCode;

    /**
     * Private; only bind calls it, after every lookup has returned a view, so no field is ever
     * null.
     */
    private TripFlightItemFlightMarsServiceConfigBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Switch serviceSwitch, @NonNull FlightTextView flightTextView) {
        this.rootView = constraintLayout;
        this.btnDelete = button;
        this.swServiceSwitch = serviceSwitch;
        this.tvServiceCode = flightTextView;
    }

    @NonNull
    public static TripFlightItemFlightMarsServiceConfigBinding bind(@NonNull View view) {
        // Opens a Matrix trace section with this id; each return and the throw close it with
        // AppMethodBeat.o and the same id, and any added exit must keep that pairing.
        AppMethodBeat.i(11942);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31985, new Class[]{View.class});
        if (proxy.isSupported) {
            TripFlightItemFlightMarsServiceConfigBinding tripFlightItemFlightMarsServiceConfigBinding = (TripFlightItemFlightMarsServiceConfigBinding) proxy.result;
            AppMethodBeat.o(11942);
            return tripFlightItemFlightMarsServiceConfigBinding;
        }
        // i follows the id being looked up, so a null result leaves the exception naming that
        // view; e.g. if btn_delete is found but sw_service_switch is not, i holds
        // sw_service_switch and tv_service_code is never searched.
        int i = R.ViewIds.btn_delete;
        Button button = (Button) ViewBindings.findChildViewById(view, R.ViewIds.btn_delete);
        if (button != null) {
            i = R.ViewIds.sw_service_switch;
            Switch serviceSwitch = (Switch) ViewBindings.findChildViewById(view, R.ViewIds.sw_service_switch);
            if (serviceSwitch != null) {
                i = R.ViewIds.tv_service_code;
                FlightTextView flightTextView = (FlightTextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_service_code);
                if (flightTextView != null) {
                    // The root must be a ConstraintLayout for this cast; any other root type
                    // throws ClassCastException here instead of the missing-view error.
                    TripFlightItemFlightMarsServiceConfigBinding tripFlightItemFlightMarsServiceConfigBinding2 = new TripFlightItemFlightMarsServiceConfigBinding((ConstraintLayout) view, button, serviceSwitch, flightTextView);
                    AppMethodBeat.o(11942);
                    return tripFlightItemFlightMarsServiceConfigBinding2;
                }
            }
        }
        // Only reached after a failed lookup; the message is the fixed prefix plus the resource
        // name of i, thrown once the trace section is closed.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(11942);
        throw nullPointerException;
    }

    @NonNull
    public static TripFlightItemFlightMarsServiceConfigBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Trace section for the single-argument overload, closed on both return paths.
        AppMethodBeat.i(11940);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31983, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            TripFlightItemFlightMarsServiceConfigBinding tripFlightItemFlightMarsServiceConfigBinding = (TripFlightItemFlightMarsServiceConfigBinding) proxy.result;
            AppMethodBeat.o(11940);
            return tripFlightItemFlightMarsServiceConfigBinding;
        }
        // Uses a null parent and no attach, so the inflated root has no parent-derived layout
        // params.
        TripFlightItemFlightMarsServiceConfigBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11940);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Instance call passing this as the receiver with the static flag false; there is no trace
        // section around it.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31986, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static TripFlightItemFlightMarsServiceConfigBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(11941);
        // attachToParent is boxed to a Byte of 1 or 0 in the argument array, while its declared
        // class is Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31984, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            TripFlightItemFlightMarsServiceConfigBinding tripFlightItemFlightMarsServiceConfigBinding = (TripFlightItemFlightMarsServiceConfigBinding) proxy.result;
            AppMethodBeat.o(11941);
            return tripFlightItemFlightMarsServiceConfigBinding;
        }
        // Giving LayoutInflater the parent with attachToRoot false lets it build layout params
        // from that parent without adding the view.
        View inflate = layoutInflater.inflate(R.layout.trip_flight_item_flight_mars_service_config, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional attach, so a missing child throws with the row already
        // added to the parent.
        TripFlightItemFlightMarsServiceConfigBinding bind = bind(inflate);
        AppMethodBeat.o(11941);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Same root as getRoot, typed as ConstraintLayout and returned without a proxy check.
        return this.rootView;
    }
}
