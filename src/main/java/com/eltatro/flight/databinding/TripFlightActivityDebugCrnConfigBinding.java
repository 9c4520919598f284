/*
 * Binds the CRN configuration debug layout, rooted in a ScrollView, to three switches and a
 * content container. The one-argument inflate forwards to the three-argument inflate, which
 * inflates the layout, optionally adds it to a parent and passes the root to bind. bind resolves
 * each child by id, throws on the first one it cannot find, and then builds the instance through
 * the private constructor. Each public method first offers the call to PatchProxy and returns its
 * result when supported, and the static methods wrap their work in paired AppMethodBeat.i and
 * AppMethodBeat.o calls.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightActivityDebugCrnConfigBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call here; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final SwitchCompat crnListSwitch;
    @NonNull
    public final SwitchCompat flightStatusSwitch;
    @NonNull
    public final SwitchCompat flightSubscribeSwitch;
    @NonNull
    public final LinearLayout llFlightBaseContent;

    /**
     * Private so that only bind, after its null checks, can create an instance.
     */
    private TripFlightActivityDebugCrnConfigBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat crnListSwitch, @NonNull SwitchCompat flightStatusSwitch, @NonNull SwitchCompat flightSubscribeSwitch, @NonNull LinearLayout llFlightBaseContent) {
        this.rootView = rootView;
        this.crnListSwitch = crnListSwitch;
        this.flightStatusSwitch = flightStatusSwitch;
        this.flightSubscribeSwitch = flightSubscribeSwitch;
        this.llFlightBaseContent = llFlightBaseContent;
    }

    @NonNull
    public static TripFlightActivityDebugCrnConfigBinding bind(@NonNull View rootView) {
        // Every exit from bind, including each throw, calls AppMethodBeat.o with the tag opened
        // here.
        AppMethodBeat.i(11888);
        // A supported proxy result is returned in place of the lookups below; the null target and
        // true flag match bind being static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31913, new Class[]{View.class});
        if (proxyResult.isSupported) {
            TripFlightActivityDebugCrnConfigBinding patched = (TripFlightActivityDebugCrnConfigBinding) proxyResult.result;
            AppMethodBeat.o(11888);
            return patched;
        }
        int id;
        String missingId;
        id = R.ViewIds.crn_list_switch;
        // Lookups run in the order crn_list_switch, flight_status_switch, flight_subscribe_switch,
        // ll_flight_base_content; if the first two are found but flight_subscribe_switch is not,
        // the message names flight_subscribe_switch and ll_flight_base_content is never looked up.
        SwitchCompat crnListSwitch = ViewBindings.findChildViewById(rootView, id);
        if (crnListSwitch == null) {
            // id holds whichever lookup just failed, and getResourceName turns it into a readable
            // name for the message.
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11888);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.flight_status_switch;
        SwitchCompat flightStatusSwitch = ViewBindings.findChildViewById(rootView, id);
        if (flightStatusSwitch == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11888);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.flight_subscribe_switch;
        SwitchCompat flightSubscribeSwitch = ViewBindings.findChildViewById(rootView, id);
        if (flightSubscribeSwitch == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11888);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.ll_flight_base_content;
        LinearLayout llFlightBaseContent = ViewBindings.findChildViewById(rootView, id);
        if (llFlightBaseContent == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11888);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when all four views were found; the cast throws ClassCastException if the
        // layout root is not a ScrollView.
        TripFlightActivityDebugCrnConfigBinding tripFlightActivityDebugCrnConfigBinding = new TripFlightActivityDebugCrnConfigBinding((ScrollView) rootView, crnListSwitch, flightStatusSwitch, flightSubscribeSwitch, llFlightBaseContent);
        AppMethodBeat.o(11888);
        return tripFlightActivityDebugCrnConfigBinding;
    }

    @NonNull
    public static TripFlightActivityDebugCrnConfigBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11886);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31911, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            TripFlightActivityDebugCrnConfigBinding patched = (TripFlightActivityDebugCrnConfigBinding) proxyResult.result;
            AppMethodBeat.o(11886);
            return patched;
        }
        // Passes a null parent together with false, which keeps the three-argument overload from
        // calling addView on null.
        TripFlightActivityDebugCrnConfigBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11886);
        return inflate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // getRoot passes this and false because it is an instance method, and unlike the static
        // methods it records no trace.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31914, new Class[0]);
        if (proxyResult.isSupported) {
            return (ScrollView) proxyResult.result;
        }
        return this.rootView;
    }

    @NonNull
    public static TripFlightActivityDebugCrnConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11887);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 31912, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            TripFlightActivityDebugCrnConfigBinding patched = (TripFlightActivityDebugCrnConfigBinding) proxyResult.result;
            AppMethodBeat.o(11887);
            return patched;
        }
        // attachToRoot stays false so the inflater returns the layout root rather than the parent,
        // which bind needs in order to search the right view.
        View root = inflater.inflate(R.layout.trip_flight_activity_debug_crn_config, parent, false);
        // When attachToParent is true, parent must be non-null; the root is added before bind, so
        // a failed lookup still leaves it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        TripFlightActivityDebugCrnConfigBinding tripFlightActivityDebugCrnConfigBinding = bind(root);
        AppMethodBeat.o(11887);
        return tripFlightActivityDebugCrnConfigBinding;
    }
}
