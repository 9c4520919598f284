/*
 * Binds the timeout debug screen's layout, rooted at a LinearLayout, to one looked-up switch plus
 * the root itself. inflate(inflater) delegates to inflate(inflater, parent, attach), which
 * inflates without attaching, adds the view to parent on request and hands it to bind. bind either
 * builds the instance through the private constructor or throws with the missing ID. Each method
 * consults PatchProxy.proxy first, and AppMethodBeat.i/o bracket each static method with a
 * matching number.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class TripFlightActivityDebugTimeoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Set from the root by a cast rather than an ID lookup, so it is the same view getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final SwitchCompat rescheduleTimeSwitch;

    private TripFlightActivityDebugTimeoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent, @NonNull SwitchCompat rescheduleTimeSwitch) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.rescheduleTimeSwitch = rescheduleTimeSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31930, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static TripFlightActivityDebugTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11898);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31927,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            TripFlightActivityDebugTimeoutBinding patched = (TripFlightActivityDebugTimeoutBinding) result.result;
            AppMethodBeat.o(11898);
            return patched;
        }
        // Passes null and false, so the result has no parent and is not attached.
        TripFlightActivityDebugTimeoutBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11898);
        return binding;
    }

    @NonNull
    public static TripFlightActivityDebugTimeoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11899);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31928,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            TripFlightActivityDebugTimeoutBinding patched = (TripFlightActivityDebugTimeoutBinding) result.result;
            AppMethodBeat.o(11899);
            return patched;
        }
        // Inflates detached so that bind receives the layout root; with attachToParent true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.trip_flight_activity_debug_timeout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TripFlightActivityDebugTimeoutBinding binding = bind(root);
        AppMethodBeat.o(11899);
        return binding;
    }

    @NonNull
    public static TripFlightActivityDebugTimeoutBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11900);
        // A hotfix patch, when present, supplies the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31929,
                new Class[]{View.class});
        if (result.isSupported) {
            TripFlightActivityDebugTimeoutBinding patched = (TripFlightActivityDebugTimeoutBinding) result.result;
            AppMethodBeat.o(11900);
            return patched;
        }
        // The cast runs before the labeled block. A root that is not a LinearLayout therefore
        // throws ClassCastException before the switch is looked up, and no missing-ID message is
        // built.
        LinearLayout llContent = (LinearLayout) rootView;

        int id;
        missingId: {
            // The only required lookup: if reschedule_time_switch is absent, the block exits with
            // id set to it and the method throws NullPointerException naming it.
            id = R.id.reschedule_time_switch;
            SwitchCompat rescheduleTimeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (rescheduleTimeSwitch == null) {
                break missingId;
            }
            // rootView is cast again for the rootView parameter, giving the same object as
            // llContent.
            TripFlightActivityDebugTimeoutBinding binding = new TripFlightActivityDebugTimeoutBinding((LinearLayout) rootView, llContent, rescheduleTimeSwitch);
            AppMethodBeat.o(11900);
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11900);
        throw e;
    }
}
