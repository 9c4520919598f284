/*
 * Binds the activity_flight_passenger_card_list layout, a FrameLayout root, to an add-card text
 * view, an empty-state LinearLayout and a card RecyclerView. Callers inflate through either
 * inflate method, which inflates detached, optionally adds the view to a parent and passes it to
 * bind. bind resolves the three children in order and throws on the first one not found. bind,
 * both inflate methods and getRoot hand control to PatchProxy first and return its result when
 * supported.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityFlightPassengerCardListBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final FlightTextView flightTvAddPassengerCard;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvCard;

    /**
     * Private, so instances come only from bind once all three children have been found.
     */
    private ActivityFlightPassengerCardListBinding(@NonNull FrameLayout frameLayout, @NonNull FlightTextView flightTextView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.flightTvAddPassengerCard = flightTextView;
        this.llEmpty = linearLayout;
        this.rvCard = recyclerView;
    }

    @NonNull
    public static ActivityFlightPassengerCardListBinding bind(@NonNull View view) {
        // Matched by AppMethodBeat.o with the same argument on every exit, including the throw.
        AppMethodBeat.i(11743);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31722, new Class[]{View.class});
        if (result.isSupported) {
            ActivityFlightPassengerCardListBinding activityFlightPassengerCardListBinding = (ActivityFlightPassengerCardListBinding) result.result;
            AppMethodBeat.o(11743);
            return activityFlightPassengerCardListBinding;
        }
        // i follows the lookup order add-card text, ll_empty, rv_card; if the first two are found
        // but rv_card is not, the message names rv_card.
        int i = R.id.flight_tv_add_passenger_card;
        FlightTextView flightTextView = (FlightTextView) ViewBindings.findChildViewById(view, R.id.flight_tv_add_passenger_card);
        if (flightTextView != null) {
            i = R.id.ll_empty;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_empty);
            if (linearLayout != null) {
                i = R.id.rv_card;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_card);
                if (recyclerView != null) {
                    // The cast to FrameLayout happens only after all three lookups succeed, so a
                    // wrong root type fails here with ClassCastException.
                    ActivityFlightPassengerCardListBinding activityFlightPassengerCardListBinding2 = new ActivityFlightPassengerCardListBinding((FrameLayout) view, flightTextView, linearLayout, recyclerView);
                    AppMethodBeat.o(11743);
                    return activityFlightPassengerCardListBinding2;
                }
            }
        }
        // getResourceName converts the ID held in i into a readable resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(11743);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityFlightPassengerCardListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11741);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31720, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityFlightPassengerCardListBinding activityFlightPassengerCardListBinding = (ActivityFlightPassengerCardListBinding) result.result;
            AppMethodBeat.o(11741);
            return activityFlightPassengerCardListBinding;
        }
        // Delegates with a null parent and z false, so nothing is attached.
        ActivityFlightPassengerCardListBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11741);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Instance-level proxy call: passes this as receiver and false for the static flag, with
        // no AppMethodBeat pair.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31723, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public static ActivityFlightPassengerCardListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(11742);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31721, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ActivityFlightPassengerCardListBinding activityFlightPassengerCardListBinding = (ActivityFlightPassengerCardListBinding) result.result;
            AppMethodBeat.o(11742);
            return activityFlightPassengerCardListBinding;
        }
        // attachToRoot is always false, so bind always receives the layout root; attaching to
        // viewGroup happens below only when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_flight_passenger_card_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ActivityFlightPassengerCardListBinding bind = bind(inflate);
        AppMethodBeat.o(11742);
        return bind;
    }

    @NonNull
    public FrameLayout getRootView() {
        // Same object as getRoot, typed as FrameLayout and not routed through the patch proxy.
        return this.rootView;
    }
}
