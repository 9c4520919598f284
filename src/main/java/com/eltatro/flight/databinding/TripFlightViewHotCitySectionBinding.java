/*
 * Binds the hot-city section layout. inflate adds the layout into a required parent ViewGroup,
 * then calls bind on that parent. bind finds a LinearLayout container and a FlightTextView title
 * beneath it and stores them with the root in final fields. Each static entry point first routes
 * through the Robust PatchProxy and returns a patched result when one is supported. Every exit,
 * including the throws, pairs AppMethodBeat.i with AppMethodBeat.o under the same id.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightViewHotCitySectionBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout llCitySecondContainer;
    @NonNull
    public final FlightTextView tvHotCitySectionFirstTitle;

    private TripFlightViewHotCitySectionBinding(@NonNull View rootView, @NonNull LinearLayout llCitySecondContainer, @NonNull FlightTextView tvHotCitySectionFirstTitle) {
        this.rootView = rootView;
        this.llCitySecondContainer = llCitySecondContainer;
        this.tvHotCitySectionFirstTitle = tvHotCitySectionFirstTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TripFlightViewHotCitySectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TripFlightViewHotCitySectionBinding binding;
        Object object;
        AppMethodBeat.i(11985);
        Object[] objectArray = new Object[]{inflater, parent};
        // The static call is described to the patch dispatch by an argument array and a parallel
        // Class array; null marks the absent receiver.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 32041, new Class[]{LayoutInflater.class, ViewGroup.class});
        if (patchProxyResult.isSupported) {
            object = patchProxyResult.result;
            binding = (TripFlightViewHotCitySectionBinding)object;
            AppMethodBeat.o(11985);
            return binding;
        }
        // The two-argument LayoutInflater.inflate attaches the layout to parent, and bind then
        // searches parent. Both steps need it, so a null parent ends in a NullPointerException
        // with the message "parent".
        if (parent != null) {
            int layoutId = R.layout.trip_flight_view_hot_city_section;
            inflater.inflate(layoutId, parent);
            binding = TripFlightViewHotCitySectionBinding.bind((View)parent);
            AppMethodBeat.o(11985);
            return binding;
        }
        NullPointerException exception = new NullPointerException("parent");
        AppMethodBeat.o(11985);
        throw exception;
    }

    @NonNull
    public static TripFlightViewHotCitySectionBinding bind(@NonNull View rootView) {
        TripFlightViewHotCitySectionBinding binding;
        AppMethodBeat.i(11986);
        Object[] objectArray = new Object[]{rootView};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 32042, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            binding = (TripFlightViewHotCitySectionBinding)patchProxyResult.result;
            AppMethodBeat.o(11986);
            return binding;
        }
        // The container is looked up before the title, and id tracks the current lookup. If the
        // container is missing, id stays at ll_city_second_container and the title is never
        // searched for.
        int id = R.ViewIds.ll_city_second_container;
        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.ViewIds.tv_hot_city_section_first_title;
            FlightTextView flightTextView = (FlightTextView)ViewBindings.findChildViewById(rootView, id);
            if (flightTextView != null) {
                binding = new TripFlightViewHotCitySectionBinding(rootView, linearLayout, flightTextView);
                AppMethodBeat.o(11986);
                return binding;
            }
        }
        // id holds the first view that could not be found
        String resourceName = rootView.getResources().getResourceName(id);
        // The message uses the package-qualified resource name of the missing id rather than its
        // integer value.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(11986);
        throw exception;
    }
}
