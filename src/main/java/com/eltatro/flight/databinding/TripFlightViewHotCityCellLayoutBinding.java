/*
 * Binds a hot-city row whose root is a LinearLayout holding three FlightDrawableCenterTextView
 * names. The one-argument inflate delegates to the three-argument form with no parent. That form
 * inflates the layout detached, optionally adds it to the parent, and passes the inflated view to
 * bind. bind finds the three names in order and casts the root to LinearLayout. getRoot returns
 * the same root through getRootLayout. Every entry point first asks the Robust PatchProxy whether
 * a patch handles the call and returns that result when isSupported is set.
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

import com.ctrip.ibu.flight.widget.textview.FlightDrawableCenterTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightViewHotCityCellLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FlightDrawableCenterTextView tvFlightHotCityCellName1;
    @NonNull
    public final FlightDrawableCenterTextView tvFlightHotCityCellName2;
    @NonNull
    public final FlightDrawableCenterTextView tvFlightHotCityCellName3;

    private TripFlightViewHotCityCellLayoutBinding(@NonNull LinearLayout rootView, @NonNull FlightDrawableCenterTextView tvFlightHotCityCellName1, @NonNull FlightDrawableCenterTextView tvFlightHotCityCellName2, @NonNull FlightDrawableCenterTextView tvFlightHotCityCellName3) {
        this.rootView = rootView;
        this.tvFlightHotCityCellName1 = tvFlightHotCityCellName1;
        this.tvFlightHotCityCellName2 = tvFlightHotCityCellName2;
        this.tvFlightHotCityCellName3 = tvFlightHotCityCellName3;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static TripFlightViewHotCityCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        Object object;
        AppMethodBeat.i(11982);
        Object[] objectArray = new Object[]{inflater};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 32037, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            object = patchProxyResult.result;
            TripFlightViewHotCityCellLayoutBinding binding = (TripFlightViewHotCityCellLayoutBinding)object;
            AppMethodBeat.o(11982);
            return binding;
        }
        // With a null parent and no attaching, the view comes back detached and without
        // parent-generated layout params, so the caller must add it to a container itself.
        TripFlightViewHotCityCellLayoutBinding binding = TripFlightViewHotCityCellLayoutBinding.inflate(inflater, null, false);
        AppMethodBeat.o(11982);
        return binding;
    }

    @NonNull
    @Override
    public View getRoot() {
        Object[] objectArray = new Object[]{};
        // getRoot is an instance method, so this is passed as the receiver and the static flag is
        // false. Unlike the static entries, it has no AppMethodBeat markers.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, this, changeQuickRedirect, false, 32040, new Class[0]);
        if (patchProxyResult.isSupported) {
            View view = (View)patchProxyResult.result;
            return view;
        }
        return this.getRootLayout();
    }

    @NonNull
    public static TripFlightViewHotCityCellLayoutBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11984);
        Object[] objectArray = new Object[]{rootView};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 32039, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            TripFlightViewHotCityCellLayoutBinding tripFlightViewHotCityCellLayoutBinding = (TripFlightViewHotCityCellLayoutBinding)patchProxyResult.result;
            AppMethodBeat.o(11984);
            return tripFlightViewHotCityCellLayoutBinding;
        }
        // The names are resolved as name1, name2, name3, and id is updated before each lookup. If
        // name1 is found and name2 is missing, id stays at tv_flight_hot_city_cell_name2 and the
        // exception below reports that name.
        int id = R.ViewIds.tv_flight_hot_city_cell_name1;
        FlightDrawableCenterTextView flightDrawableCenterTextView = (FlightDrawableCenterTextView)ViewBindings.findChildViewById(rootView, id);
        if (flightDrawableCenterTextView != null) {
            id = R.ViewIds.tv_flight_hot_city_cell_name2;
            FlightDrawableCenterTextView flightDrawableCenterTextView2 = (FlightDrawableCenterTextView)ViewBindings.findChildViewById(rootView, id);
            if (flightDrawableCenterTextView2 != null) {
                id = R.ViewIds.tv_flight_hot_city_cell_name3;
                FlightDrawableCenterTextView flightDrawableCenterTextView3 = (FlightDrawableCenterTextView)ViewBindings.findChildViewById(rootView, id);
                if (flightDrawableCenterTextView3 != null) {
                    // The cast happens only after all three children are found, so a wrong root
                    // type surfaces only when the children are present.
                    TripFlightViewHotCityCellLayoutBinding tripFlightViewHotCityCellLayoutBinding = new TripFlightViewHotCityCellLayoutBinding((LinearLayout)rootView, flightDrawableCenterTextView, flightDrawableCenterTextView2, flightDrawableCenterTextView3);
                    AppMethodBeat.o(11984);
                    return tripFlightViewHotCityCellLayoutBinding;
                }
            }
        }
        // id holds the first view that could not be found
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(11984);
        throw exception;
    }

    @NonNull
    public static TripFlightViewHotCityCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11983);
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the Class array
        // declares Boolean.TYPE for the patch signature.
        Object[] objectArray = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 32038, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            TripFlightViewHotCityCellLayoutBinding binding = (TripFlightViewHotCityCellLayoutBinding)patchProxyResult.result;
            AppMethodBeat.o(11983);
            return binding;
        }
        int layoutId = R.layout.trip_flight_view_hot_city_cell_layout;
        // Passing false keeps inflate returning the inflated root rather than the parent, while a
        // non-null parent still supplies layout params for that root.
        View view = inflater.inflate(layoutId, parent, false);
        // When attachToParent is true the parent must be non-null, because parent.addView is
        // called directly on it.
        if (attachToParent) {
            parent.addView(view);
        }
        // The binding is built on the inflated view, so getRoot returns the layout's own
        // LinearLayout whether or not it was attached.
        TripFlightViewHotCityCellLayoutBinding binding = TripFlightViewHotCityCellLayoutBinding.bind(view);
        AppMethodBeat.o(11983);
        return binding;
    }
}
