/*
 * Binds the order debug screen's layout, rooted at a ScrollView, to typed fields through the same
 * chain. inflate(inflater) calls inflate(inflater, parent, attach), which calls bind, and bind
 * runs the ID lookups and then the private constructor. Four children are found by ID, while
 * llContent is not looked up but taken from the root view itself. PatchProxy.proxy gets the first
 * chance in every method, and each static method pairs AppMethodBeat.i and AppMethodBeat.o with
 * one number on every exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightActivityDebugOrderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FlightTextView btnStartCrnOrder;

    @NonNull
    public final EditText etOrderNoCrn;

    /**
     * The same object as rootView: bind fills it by casting the root, so on instances built by
     * bind, getRoot() and llContent refer to one ScrollView.
     */
    @NonNull
    public final ScrollView llContent;

    @NonNull
    public final LinearLayout llOrderIdList;

    @NonNull
    public final FlightTextView tvClear;

    private TripFlightActivityDebugOrderBinding(@NonNull ScrollView rootView,
            @NonNull FlightTextView btnStartCrnOrder, @NonNull EditText etOrderNoCrn,
            @NonNull ScrollView llContent, @NonNull LinearLayout llOrderIdList,
            @NonNull FlightTextView tvClear) {
        this.rootView = rootView;
        this.btnStartCrnOrder = btnStartCrnOrder;
        this.etOrderNoCrn = etOrderNoCrn;
        this.llContent = llContent;
        this.llOrderIdList = llOrderIdList;
        this.tvClear = tvClear;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31926, new Class[0]);
        if (result.isSupported) {
            return (ScrollView) result.result;
        }
        return rootView;
    }

    @NonNull
    public static TripFlightActivityDebugOrderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11895);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31923,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            TripFlightActivityDebugOrderBinding patched = (TripFlightActivityDebugOrderBinding) result.result;
            AppMethodBeat.o(11895);
            return patched;
        }
        // Delegates with no parent and no attachment, so the layout root comes back detached.
        TripFlightActivityDebugOrderBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11895);
        return binding;
    }

    @NonNull
    public static TripFlightActivityDebugOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11896);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31924,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            TripFlightActivityDebugOrderBinding patched = (TripFlightActivityDebugOrderBinding) result.result;
            AppMethodBeat.o(11896);
            return patched;
        }
        // attach is false here even when attachToParent is true; the addView below does the
        // attaching and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.trip_flight_activity_debug_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TripFlightActivityDebugOrderBinding binding = bind(root);
        AppMethodBeat.o(11896);
        return binding;
    }

    @NonNull
    public static TripFlightActivityDebugOrderBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11897);
        // A hotfix patch, when present, supplies the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31925,
                new Class[]{View.class});
        if (result.isSupported) {
            TripFlightActivityDebugOrderBinding patched = (TripFlightActivityDebugOrderBinding) result.result;
            AppMethodBeat.o(11897);
            return patched;
        }
        // Tracks the ID being looked up so the failure path can name the first missing view.
        int id;
        missingId: {
            id = R.id.btn_start_crn_order;
            FlightTextView btnStartCrnOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnStartCrnOrder == null) {
                break missingId;
            }
            id = R.id.et_order_no_crn;
            EditText etOrderNoCrn = ViewBindings.findChildViewById(rootView, id);
            if (etOrderNoCrn == null) {
                break missingId;
            }

            // There is no lookup for llContent, only a cast of the root made inside the block. A
            // root of another type therefore throws ClassCastException once the first two lookups
            // succeed, before ll_order_id_list is checked.
            ScrollView llContent = (ScrollView) rootView;

            id = R.id.ll_order_id_list;
            LinearLayout llOrderIdList = ViewBindings.findChildViewById(rootView, id);
            if (llOrderIdList == null) {
                break missingId;
            }
            id = R.id.tv_clear;
            FlightTextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }
            // The root is passed twice, once as rootView and once as llContent.
            TripFlightActivityDebugOrderBinding binding = new TripFlightActivityDebugOrderBinding((ScrollView) rootView, btnStartCrnOrder, etOrderNoCrn, llContent, llOrderIdList, tvClear);
            AppMethodBeat.o(11897);
            return binding;
        }
        // If only tv_clear is absent, id still holds R.id.tv_clear and the message ends with that
        // ID's full resource name; o runs before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11897);
        throw e;
    }
}
