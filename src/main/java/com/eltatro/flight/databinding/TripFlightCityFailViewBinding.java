/*
 * Binds the city-failure view, a LinearLayout whose single required child is the FlightTextView
 * tv_retry. The binding is made either by inflating R.layout.trip_flight_city_fail_view or from an
 * existing view, and TripFlightActivityHotCityBinding.bind uses the second way on its
 * rl_hot_city_fail child, so a failure here also comes out of that binding. Each public method
 * checks PatchProxy first and returns its result when supported, and the static methods pair
 * AppMethodBeat.i and o on each exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class TripFlightCityFailViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id inside the root, so on the normal path bind guarantees it is non-null.
     */
    @NonNull
    public final FlightTextView tvRetry;

    private TripFlightCityFailViewBinding(@NonNull LinearLayout rootView,
            @NonNull FlightTextView tvRetry) {
        this.rootView = rootView;
        this.tvRetry = tvRetry;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance proxy call with this as the target and false as the static flag; a supported
        // result replaces the root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31946, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TripFlightCityFailViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11910);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31943,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            TripFlightCityFailViewBinding patched = (TripFlightCityFailViewBinding) result.result;
            AppMethodBeat.o(11910);
            return patched;
        }
        // Detached inflation: there is no parent, so no parent layout parameters are applied.
        TripFlightCityFailViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11910);
        return binding;
    }

    @NonNull
    public static TripFlightCityFailViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11911);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31944,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            TripFlightCityFailViewBinding patched = (TripFlightCityFailViewBinding) result.result;
            AppMethodBeat.o(11911);
            return patched;
        }
        // Attach is always false here, and the manual addView below requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.trip_flight_city_fail_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TripFlightCityFailViewBinding binding = bind(root);
        AppMethodBeat.o(11911);
        return binding;
    }

    @NonNull
    public static TripFlightCityFailViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11912);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31945,
                new Class[]{View.class});
        if (result.isSupported) {
            TripFlightCityFailViewBinding patched = (TripFlightCityFailViewBinding) result.result;
            AppMethodBeat.o(11912);
            return patched;
        }
        // A missing view breaks out with its id, which is reported below.
        int id;
        // With only one lookup, a missing tv_retry is the only way out of this block, so the
        // message always names tv_retry.
        missingId: {
            id = R.ViewIds.tv_retry;
            FlightTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvRetry == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, the type that getRootLayout
            // returns.
            TripFlightCityFailViewBinding binding = new TripFlightCityFailViewBinding((LinearLayout) rootView, tvRetry);
            AppMethodBeat.o(11912);
            return binding;
        }
        // getResourceName supplies the full resource name for the message, and the trace exit is
        // recorded before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11912);
        throw exception;
    }
}
