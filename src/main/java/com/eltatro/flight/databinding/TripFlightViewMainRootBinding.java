/*
 * Binds the flight main screen layout, holding eight required views: background image,
 * ConstraintLayout container, toolbar, NestedScrollView, status-bar view, TabLayout, title and an
 * RTL view pager. inflate adds the layout into a required parent and calls bind on that parent.
 * bind looks up the eight views in a fixed sequence and builds the holder only when every one is
 * present; otherwise it throws naming the first missing id. Each static entry point first consults
 * the Robust PatchProxy and returns a patched result when isSupported is set, and every exit
 * closes its AppMethodBeat.i with a matching AppMethodBeat.o.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.baseview.FlightToolbar;
import com.ctrip.ibu.flight.widget.viewpager.FlightRtlViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightViewMainRootBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final View rootView;
    @NonNull
    public final AppCompatImageView backgroundIv;
    @NonNull
    public final ConstraintLayout cslContainer;
    @NonNull
    public final FlightToolbar flightToolBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FlightTextView tvFlightTitle;
    @NonNull
    public final FlightRtlViewPager viewPager;

    private TripFlightViewMainRootBinding(@NonNull View rootView, @NonNull AppCompatImageView backgroundIv, @NonNull ConstraintLayout cslContainer, @NonNull FlightToolbar flightToolBar, @NonNull NestedScrollView scrollView, @NonNull View statusBar, @NonNull TabLayout tabLayout, @NonNull FlightTextView tvFlightTitle, @NonNull FlightRtlViewPager viewPager) {
        this.rootView = rootView;
        this.backgroundIv = backgroundIv;
        this.cslContainer = cslContainer;
        this.flightToolBar = flightToolBar;
        this.scrollView = scrollView;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.tvFlightTitle = tvFlightTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TripFlightViewMainRootBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TripFlightViewMainRootBinding binding;
        Object object;
        AppMethodBeat.i(11987);
        Object[] objectArray = new Object[]{inflater, parent};
        // The arguments and their declared classes let the patch match this static two-argument
        // signature; null is the absent receiver.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 32043, new Class[]{LayoutInflater.class, ViewGroup.class});
        if (patchProxyResult.isSupported) {
            object = patchProxyResult.result;
            binding = (TripFlightViewMainRootBinding)object;
            AppMethodBeat.o(11987);
            return binding;
        }
        // Without a parent there is nothing to inflate into or to search, so a null parent takes
        // the path that throws NullPointerException("parent").
        if (parent != null) {
            int layoutId = R.layout.trip_flight_view_main_root;
            inflater.inflate(layoutId, parent);
            binding = TripFlightViewMainRootBinding.bind((View)parent);
            AppMethodBeat.o(11987);
            return binding;
        }
        NullPointerException exception = new NullPointerException("parent");
        AppMethodBeat.o(11987);
        throw exception;
    }

    @NonNull
    public static TripFlightViewMainRootBinding bind(@NonNull View rootView) {
        TripFlightViewMainRootBinding binding;
        AppMethodBeat.i(11988);
        Object[] objectArray = new Object[]{rootView};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 32044, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            binding = (TripFlightViewMainRootBinding)patchProxyResult.result;
            AppMethodBeat.o(11988);
            return binding;
        }
        // The eight lookups are nested in declaration order, and id is reassigned before each one,
        // so at most one missing view is ever reported. For example, if the image, container and
        // toolbar are found but scroll_view is absent, id remains scroll_view and the later views
        // are not searched.
        int id = R.ViewIds.background_iv;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = R.ViewIds.csl_container;
            ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout != null) {
                id = R.ViewIds.flight_tool_bar;
                FlightToolbar flightToolbar = (FlightToolbar)ViewBindings.findChildViewById(rootView, id);
                if (flightToolbar != null) {
                    id = R.ViewIds.scroll_view;
                    NestedScrollView nestedScrollView = (NestedScrollView)ViewBindings.findChildViewById(rootView, id);
                    if (nestedScrollView != null) {
                        id = R.ViewIds.status_bar;
                        // No cast is applied here, unlike the other seven lookups, matching the
                        // View type of the statusBar field.
                        View statusBarView = ViewBindings.findChildViewById(rootView, id);
                        if (statusBarView != null) {
                            id = R.ViewIds.tab_layout;
                            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, id);
                            if (tabLayout != null) {
                                id = R.ViewIds.tv_flight_title;
                                FlightTextView flightTextView = (FlightTextView)ViewBindings.findChildViewById(rootView, id);
                                if (flightTextView != null) {
                                    id = R.ViewIds.view_pager;
                                    FlightRtlViewPager flightRtlViewPager = (FlightRtlViewPager)ViewBindings.findChildViewById(rootView, id);
                                    if (flightRtlViewPager != null) {
                                        // The constructor is reached only when all eight lookups
                                        // returned non-null, which is what lets every field be
                                        // declared @NonNull.
                                        binding = new TripFlightViewMainRootBinding(rootView, appCompatImageView, constraintLayout, flightToolbar, nestedScrollView, statusBarView, tabLayout, flightTextView, flightRtlViewPager);
                                        AppMethodBeat.o(11988);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName turns the remaining id into its package-qualified name for the message.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(11988);
        throw exception;
    }
}
