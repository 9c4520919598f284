/*
 * Binds a layout of an add button, a service-code field, a service list and a switch to typed
 * fields, rooted at a ConstraintLayout. Creation runs from inflate(inflater) through
 * inflate(inflater, parent, attach) to bind. Only bind calls the private constructor, and only
 * after all four lookups succeed. Each method gives PatchProxy.proxy the first chance to return a
 * result. The static methods pair AppMethodBeat.i and AppMethodBeat.o with one number each,
 * calling o on the patched, normal and throwing exits.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightActivityFlightMarsConfigBinding implements ViewBinding {
    /**
     * Shared by every call: getRoot passes it together with this, and the static methods pass it
     * with a null target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final EditText etServiceCode;

    @NonNull
    public final RecyclerView rvServiceList;

    /**
     * findChildViewById is generic, and its result is cast to Switch at the assignment in bind, so
     * a view of another type under sw_mars_switch fails there with ClassCastException.
     */
    @NonNull
    public final Switch swMarsSwitch;

    private TripFlightActivityFlightMarsConfigBinding(
            @NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
            @NonNull EditText etServiceCode, @NonNull RecyclerView rvServiceList,
            @NonNull Switch swMarsSwitch) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.etServiceCode = etServiceCode;
        this.rvServiceList = rvServiceList;
        this.swMarsSwitch = swMarsSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31934, new Class[0]);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static TripFlightActivityFlightMarsConfigBinding inflate(
            @NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11901);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31931,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            TripFlightActivityFlightMarsConfigBinding patched = (TripFlightActivityFlightMarsConfigBinding) result.result;
            AppMethodBeat.o(11901);
            return patched;
        }
        // No parent and no attachment, so the returned root is detached.
        TripFlightActivityFlightMarsConfigBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11901);
        return binding;
    }

    @NonNull
    public static TripFlightActivityFlightMarsConfigBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11902);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31932,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            TripFlightActivityFlightMarsConfigBinding patched = (TripFlightActivityFlightMarsConfigBinding) result.result;
            AppMethodBeat.o(11902);
            return patched;
        }
        // Passing parent with attach false lets the inflater build layout params from parent
        // without adding the view. Adding happens below only if asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.trip_flight_activity_flight_mars_config, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        TripFlightActivityFlightMarsConfigBinding binding = bind(root);
        AppMethodBeat.o(11902);
        return binding;
    }

    @NonNull
    public static TripFlightActivityFlightMarsConfigBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11903);
        // A hotfix patch, when present, supplies the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31933,
                new Class[]{View.class});
        if (result.isSupported) {
            TripFlightActivityFlightMarsConfigBinding patched = (TripFlightActivityFlightMarsConfigBinding) result.result;
            AppMethodBeat.o(11903);
            return patched;
        }
        // Records the current lookup ID so the error after the block can name it.
        int id;
        missingId: {
            // Checked in the order btn_add, et_service_code, rv_service_list, sw_mars_switch. With
            // btn_add present but et_service_code absent, the block exits with id equal to
            // R.id.et_service_code and later views are not searched.
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }
            id = R.id.et_service_code;
            EditText etServiceCode = ViewBindings.findChildViewById(rootView, id);
            if (etServiceCode == null) {
                break missingId;
            }
            id = R.id.rv_service_list;
            RecyclerView rvServiceList = ViewBindings.findChildViewById(rootView, id);
            if (rvServiceList == null) {
                break missingId;
            }
            id = R.id.sw_mars_switch;
            Switch swMarsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (swMarsSwitch == null) {
                break missingId;
            }
            // All four views were found; the root is cast to ConstraintLayout only now, so a wrong
            // root type shows up as ClassCastException rather than as a missing-ID error.
            TripFlightActivityFlightMarsConfigBinding binding = new TripFlightActivityFlightMarsConfigBinding((ConstraintLayout) rootView, btnAdd, etServiceCode, rvServiceList, swMarsSwitch);
            AppMethodBeat.o(11903);
            return binding;
        }
        // The message is the fixed prefix joined to the name from getResourceName. AppMethodBeat.o
        // is called first, so the bracket opened at entry is closed before the exception leaves.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11903);
        throw e;
    }
}
