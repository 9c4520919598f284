/*
 * Binds the hot-city cell item layout. inflate adds the layout straight into a caller-supplied
 * parent, then hands that parent to bind, which finds a LinearLayout and a FlightTextView beneath
 * it and keeps them with the root in final fields. Each static entry point first offers the call
 * to the Robust PatchProxy and returns the patched result unchanged when isSupported is set. Every
 * exit path, including the throws, closes AppMethodBeat.i with an AppMethodBeat.o call under the
 * same id.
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

public final class TripFlightViewHotCityCellItemBinding implements ViewBinding {
    /**
     * Static Robust hook that is handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout llCityCellLayout;
    @NonNull
    public final FlightTextView tvHotCitySectionSecondTitle;

    private TripFlightViewHotCityCellItemBinding(@NonNull View rootView, @NonNull LinearLayout llCityCellLayout, @NonNull FlightTextView tvHotCitySectionSecondTitle) {
        this.rootView = rootView;
        this.llCityCellLayout = llCityCellLayout;
        this.tvHotCitySectionSecondTitle = tvHotCitySectionSecondTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TripFlightViewHotCityCellItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TripFlightViewHotCityCellItemBinding binding;
        Object object;
        AppMethodBeat.i(11980);
        Object[] objectArray = new Object[]{inflater, parent};
        // The arguments travel as an Object array together with a matching Class array so the
        // patch can be matched to this two-argument static signature; null stands in for the
        // missing receiver of a static call.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 32035, new Class[]{LayoutInflater.class, ViewGroup.class});
        if (patchProxyResult.isSupported) {
            object = patchProxyResult.result;
            binding = (TripFlightViewHotCityCellItemBinding)object;
            AppMethodBeat.o(11980);
            return binding;
        }
        // A parent is required because the two-argument LayoutInflater.inflate attaches the layout
        // to it and bind then searches that same parent; a null parent falls through to the
        // NullPointerException whose message is "parent".
        if (parent != null) {
            int layoutId = R.layout.trip_flight_view_hot_city_cell_item;
            inflater.inflate(layoutId, parent);
            binding = TripFlightViewHotCityCellItemBinding.bind((View)parent);
            AppMethodBeat.o(11980);
            return binding;
        }
        NullPointerException exception = new NullPointerException("parent");
        AppMethodBeat.o(11980);
        throw exception;
    }

    @NonNull
    public static TripFlightViewHotCityCellItemBinding bind(@NonNull View rootView) {
        TripFlightViewHotCityCellItemBinding binding;
        AppMethodBeat.i(11981);
        Object[] objectArray = new Object[]{rootView};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 32036, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            binding = (TripFlightViewHotCityCellItemBinding)patchProxyResult.result;
            AppMethodBeat.o(11981);
            return binding;
        }
        // Lookups run in a fixed order, and id is reassigned just before each one. If the
        // LinearLayout is found but the title is not, id is left at
        // tv_hot_city_section_second_title when control drops out of the nested checks.
        int id = R.ViewIds.ll_city_cell_layout;
        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.ViewIds.tv_hot_city_section_second_title;
            FlightTextView flightTextView = (FlightTextView)ViewBindings.findChildViewById(rootView, id);
            if (flightTextView != null) {
                binding = new TripFlightViewHotCityCellItemBinding(rootView, linearLayout, flightTextView);
                AppMethodBeat.o(11981);
                return binding;
            }
        }
        // id holds the first view that could not be found
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName returns the package-qualified resource name for that id, so the
        // exception names the exact view the layout lacks.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(11981);
        throw exception;
    }
}
