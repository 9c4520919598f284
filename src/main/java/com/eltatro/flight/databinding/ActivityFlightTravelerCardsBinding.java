/*
 * Builds a view holder for the traveler-cards layout: two expandable card views and one card view
 * under a LinearLayout root. Both inflate overloads end in bind, which finds the three views by id
 * in a fixed order. It builds the holder only if all three are present, and otherwise throws. Each
 * public method first passes its arguments to PatchProxy through the static changeQuickRedirect
 * field, and uses the returned result when isSupported is set. AppMethodBeat.i and AppMethodBeat.o
 * wrap each factory with a matching number on every exit.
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

import com.ctrip.ibu.flight.widget.view.FlightTravelerCardExpView;
import com.ctrip.ibu.flight.widget.view.FlightTravelerCardView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 文件名：ActivityFlightTravelerCardsBinding
 */
public final class ActivityFlightTravelerCardsBinding implements ViewBinding {
    /**
     * This static field is read by the instance getRoot and all static factories alike, so it is
     * not tied to any one binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The root is taken as the very view passed to bind, cast to LinearLayout, and getRoot returns
     * it unchanged when no patch handles the call.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * legView and mileageView share a type, so only their ids tell them apart. bind assigns
     * leg_view here and mileage_view to the next field.
     */
    @NonNull
    public final FlightTravelerCardExpView legView;

    @NonNull
    public final FlightTravelerCardExpView mileageView;

    @NonNull
    public final FlightTravelerCardView travelerCard;

    /**
     * The two FlightTravelerCardExpView arguments share a type, so swapping them still compiles.
     * bind must pass them in leg then mileage order.
     */
    private ActivityFlightTravelerCardsBinding(@NonNull LinearLayout linearLayout,
            @NonNull FlightTravelerCardExpView travelerCardExpView,
            @NonNull FlightTravelerCardExpView travelerCardExpView1,
            @NonNull FlightTravelerCardView travelerCardView) {
        this.rootView = linearLayout;
        this.legView = travelerCardExpView;
        this.mileageView = travelerCardExpView1;
        this.travelerCard = travelerCardView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31735, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (LinearLayout) patchProxyResult.result;
        }
        return this.rootView;
    }

    @NonNull
    public static ActivityFlightTravelerCardsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11750);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31732, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            ActivityFlightTravelerCardsBinding activityFlightTravelerCardsBinding = (ActivityFlightTravelerCardsBinding) patchProxyResult.result;
            AppMethodBeat.o(11750);
            return activityFlightTravelerCardsBinding;
        }
        // This delegates with no parent and z false, so the returned root is detached and has no
        // layout parameters from a parent.
        ActivityFlightTravelerCardsBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11750);
        return inflate;
    }

    @NonNull
    public static ActivityFlightTravelerCardsBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean z) {
        AppMethodBeat.i(11751);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31733, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            ActivityFlightTravelerCardsBinding activityFlightTravelerCardsBinding = (ActivityFlightTravelerCardsBinding) patchProxyResult.result;
            AppMethodBeat.o(11751);
            return activityFlightTravelerCardsBinding;
        }
        // Attaching is left to the next step, because inflating with attach would return the
        // parent, and bind needs the root.
        View inflate = layoutInflater.inflate(R.layout.activity_flight_traveler_cards, viewGroup, false);
        // When z is true, viewGroup must not be null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        ActivityFlightTravelerCardsBinding bind = bind(inflate);
        AppMethodBeat.o(11751);
        return bind;
    }

    @NonNull
    public static ActivityFlightTravelerCardsBinding bind(@NonNull View view) {
        // This records the id of the latest lookup, so the exception below names the first view
        // found missing.
        int i;
        AppMethodBeat.i(11752);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31734, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            ActivityFlightTravelerCardsBinding activityFlightTravelerCardsBinding = (ActivityFlightTravelerCardsBinding) patchProxyResult.result;
            AppMethodBeat.o(11752);
            return activityFlightTravelerCardsBinding;
        }
        // The order is leg, then mileage, then the card. If leg_view is present but mileage_view
        // is absent, i stays at mileage_view and traveler_card is never searched.
        i = R.ViewIds.leg_view;
        FlightTravelerCardExpView travelerCardExpView = (FlightTravelerCardExpView) ViewBindings.findChildViewById(view, i);
        if (travelerCardExpView != null) {
            i = R.ViewIds.mileage_view;
            FlightTravelerCardExpView travelerCardExpView2 = (FlightTravelerCardExpView) ViewBindings.findChildViewById(view, i);
            if (travelerCardExpView2 != null) {
                i = R.ViewIds.traveler_card;
                FlightTravelerCardView travelerCardView = (FlightTravelerCardView) ViewBindings.findChildViewById(view, i);
                if (travelerCardView != null) {
                    // This is reached only when all three lookups returned non-null views, which
                    // makes the @NonNull fields hold.
                    ActivityFlightTravelerCardsBinding activityFlightTravelerCardsBinding2 = new ActivityFlightTravelerCardsBinding((LinearLayout) view, travelerCardExpView, travelerCardExpView2, travelerCardView);
                    AppMethodBeat.o(11752);
                    return activityFlightTravelerCardsBinding2;
                }
            }
        }
        // getResourceName turns id i into its full resource name for the message. AppMethodBeat.o
        // runs first, so the trace pair closes even on failure.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(11752);
        throw nullPointerException;
    }
}
