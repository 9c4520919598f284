/*
 * Binds the trip_flight_fragment_mt_inner layout to typed fields: a FlightTextView and two
 * LinearLayouts found by id, plus the root LinearLayout, which fills both rootView and
 * llContainer. Both inflate methods end in bind, which builds the binding only when every lookup
 * succeeds and otherwise throws naming the missing id. Each method except getRootView first
 * consults PatchProxy with the shared changeQuickRedirect and returns the replacement's result
 * when isSupported is true.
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

public final class TripFlightFragmentMtInnerBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FlightTextView btnSearch;
    @NonNull
    public final LinearLayout llAddFlight;
    /**
     * Identical object to rootView, so views added here sit directly under the binding's root.
     */
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llMultiTripContainer;

    private TripFlightFragmentMtInnerBinding(@NonNull LinearLayout rootView,
                                             @NonNull FlightTextView btnSearch, @NonNull LinearLayout llAddFlight,
                                             @NonNull LinearLayout llContainer, @NonNull LinearLayout llMultiTripContainer) {
        // Private; only bind creates instances, after all lookups returned non-null views.
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.llAddFlight = llAddFlight;
        this.llContainer = llContainer;
        this.llMultiTripContainer = llMultiTripContainer;
    }

    @NonNull
    public static TripFlightFragmentMtInnerBinding bind(@NonNull View view) {
        // AppMethodBeat.o with this same number runs before every return and the throw, keeping
        // entry and exit paired.
        AppMethodBeat.i(11924);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31961, new Class[]{View.class});
        if (proxy.isSupported) {
            TripFlightFragmentMtInnerBinding tripRet = (TripFlightFragmentMtInnerBinding) proxy.result;
            AppMethodBeat.o(11924);
            return tripRet;
        }
        String missingId;
        // id tracks the latest lookup so the failure message names the first view not found.
        int id = R.id.btn_search;
        // findChildViewById yields null when btn_search is absent; a found view of another type
        // fails the cast.
        FlightTextView btnSearch = (FlightTextView) ViewBindings.findChildViewById(view, id);
        if (btnSearch != null) {
            id = R.id.ll_add_flight;
            LinearLayout llAddFlight = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llAddFlight != null) {
                // The root layout doubles as the container view
                LinearLayout llContainer = (LinearLayout) view;
                // The container needed no lookup and cannot fail, so the next failure point after
                // ll_add_flight is this id.
                id = R.id.ll_multi_trip_container;
                LinearLayout llMultiTripContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llMultiTripContainer != null) {
                    // Reached only when all three lookups succeeded; view is passed twice, as
                    // rootView and as llContainer.
                    TripFlightFragmentMtInnerBinding tripFlightFragmentMtInnerBinding = new TripFlightFragmentMtInnerBinding((LinearLayout) view, btnSearch,
                            llAddFlight, llContainer,
                            llMultiTripContainer);
                    AppMethodBeat.o(11924);
                    return tripFlightFragmentMtInnerBinding;
                }
            }
        }
        // Example: if btn_search and ll_add_flight are found but ll_multi_trip_container is not,
        // id holds R.id.ll_multi_trip_container and the message ends with its
        // package:id/ll_multi_trip_container name.
        missingId = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11924);
        throw nullPointerException;
    }

    @NonNull
    public static TripFlightFragmentMtInnerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11922);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31959, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            TripFlightFragmentMtInnerBinding tripRet = (TripFlightFragmentMtInnerBinding) proxy.result;
            AppMethodBeat.o(11922);
            return tripRet;
        }
        TripFlightFragmentMtInnerBinding tripInflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11922);
        return tripInflate;
    }

    @NonNull
    public static TripFlightFragmentMtInnerBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                           @Nullable ViewGroup viewGroup,
                                                           boolean attachToRoot) {
        AppMethodBeat.i(11923);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup,
                new Byte(attachToRoot ? 1 : (byte) 0)}, null, changeQuickRedirect, true, 31960,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxy.isSupported) {
            TripFlightFragmentMtInnerBinding tripRet = (TripFlightFragmentMtInnerBinding) proxy.result;
            AppMethodBeat.o(11923);
            return tripRet;
        }
        // attachToRoot is always false here so LayoutInflater returns the layout's own root; a
        // non-null viewGroup only provides layout params.
        View view = layoutInflater.inflate(R.layout.trip_flight_fragment_mt_inner, viewGroup, false);
        // When true, viewGroup must be non-null; the view is added before bind checks its
        // children, so a missing id throws after the add.
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        TripFlightFragmentMtInnerBinding tripBind = bind(view);
        AppMethodBeat.o(11923);
        return tripBind;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance method, so this and false are passed; without a replacement the root comes from
        // getRootView.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31962, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
