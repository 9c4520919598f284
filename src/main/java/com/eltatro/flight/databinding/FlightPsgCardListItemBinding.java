/*
 * Holds typed references to the views of the flight_psg_card_list_item layout: a LinearLayout root
 * with a FlightIconFontView, an ImageView and six FlightTextViews. Inflation flows from the
 * one-argument inflate to the three-argument one and then to bind. bind finds the eight children
 * in a fixed order and builds the instance only when all are present. Each public method tries
 * PatchProxy.proxy first and returns its result when it is marked supported. The static methods
 * call AppMethodBeat.o before each return and before the NullPointerException is thrown.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FlightPsgCardListItemBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call here; its result decides whether a method's
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The inflated root, cast to LinearLayout in bind; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlightIconFontView fiDetail;

    @NonNull
    public final ImageView ivAirline;

    @NonNull
    public final FlightTextView tvAirline;

    @NonNull
    public final FlightTextView tvCardNo;

    @NonNull
    public final FlightTextView tvCardPassenger;

    @NonNull
    public final FlightTextView tvCardTitle;

    @NonNull
    public final FlightTextView tvDetail;

    @NonNull
    public final FlightTextView tvLevelRight;

    /**
     * Argument order must match the call in bind: six parameters are FlightTextView, so swapping
     * two would still compile but would bind each of those fields to the wrong view.
     */
    private FlightPsgCardListItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull FlightIconFontView fiDetail,
                                         @NonNull ImageView ivAirline,
                                         @NonNull FlightTextView tvAirline,
                                         @NonNull FlightTextView tvCardNo,
                                         @NonNull FlightTextView tvCardPassenger,
                                         @NonNull FlightTextView tvCardTitle,
                                         @NonNull FlightTextView tvDetail,
                                         @NonNull FlightTextView tvLevelRight) {
        this.rootView = rootView;
        this.fiDetail = fiDetail;
        this.ivAirline = ivAirline;
        this.tvAirline = tvAirline;
        this.tvCardNo = tvCardNo;
        this.tvCardPassenger = tvCardPassenger;
        this.tvCardTitle = tvCardTitle;
        this.tvDetail = tvDetail;
        this.tvLevelRight = tvLevelRight;
    }

    /**
     * Returns rootView unless the proxy supplies a value; no AppMethodBeat marks are recorded
     * here.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31820, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    /**
     * Inflates with no parent, so no container layout params are applied and nothing is attached.
     */
    @NonNull
    public static FlightPsgCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11815);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31817,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            FlightPsgCardListItemBinding patched = (FlightPsgCardListItemBinding) result.result;
            AppMethodBeat.o(11815);
            return patched;
        }
        FlightPsgCardListItemBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11815);
        return binding;
    }

    /**
     * A true attachToParent requires a non-null parent, as parent.addView is called directly.
     */
    @NonNull
    public static FlightPsgCardListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11816);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31818,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            FlightPsgCardListItemBinding patched = (FlightPsgCardListItemBinding) result.result;
            AppMethodBeat.o(11816);
            return patched;
        }
        // Inflating without attaching returns the layout root rather than parent; attaching by
        // hand afterwards keeps that root as the view passed to bind.
        View root = inflater.inflate(R.layout.flight_psg_card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FlightPsgCardListItemBinding binding = bind(root);
        AppMethodBeat.o(11816);
        return binding;
    }

    /**
     * Returns a binding whose fields are all non-null, or throws NullPointerException naming the
     * first child ID not found; a root that is not a LinearLayout fails the cast only after all
     * eight lookups succeed.
     */
    @NonNull
    public static FlightPsgCardListItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11817);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31819,
                new Class[]{View.class});
        if (result.isSupported) {
            FlightPsgCardListItemBinding patched = (FlightPsgCardListItemBinding) result.result;
            AppMethodBeat.o(11817);
            return patched;
        }
        // The ID being looked up is kept so that a missing view can be reported by name.
        int id;
        // Lookups run in the order of the fields and stop at the first miss; if tv_card_no is
        // absent, id is R.id.tv_card_no on exit and the last four views are never searched.
        missingId:
        {
            id = R.id.fi_detail;
            // findChildViewById searches the views inside rootView for the ID and returns null
            // when none has it.
            FlightIconFontView fiDetail = ViewBindings.findChildViewById(rootView, id);
            if (fiDetail == null) {
                break missingId;
            }

            id = R.id.iv_airline;
            ImageView ivAirline = ViewBindings.findChildViewById(rootView, id);
            if (ivAirline == null) {
                break missingId;
            }

            id = R.id.tv_airline;
            FlightTextView tvAirline = ViewBindings.findChildViewById(rootView, id);
            if (tvAirline == null) {
                break missingId;
            }

            id = R.id.tv_card_no;
            FlightTextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNo == null) {
                break missingId;
            }

            id = R.id.tv_card_passenger;
            FlightTextView tvCardPassenger = ViewBindings.findChildViewById(rootView, id);
            if (tvCardPassenger == null) {
                break missingId;
            }

            id = R.id.tv_card_title;
            FlightTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            FlightTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_level_right;
            FlightTextView tvLevelRight = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelRight == null) {
                break missingId;
            }

            FlightPsgCardListItemBinding binding = new FlightPsgCardListItemBinding((LinearLayout) rootView, fiDetail,
                    ivAirline, tvAirline, tvCardNo, tvCardPassenger, tvCardTitle, tvDetail, tvLevelRight);
            AppMethodBeat.o(11817);
            return binding;
        }
        // Only reached through a break, so id is always a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Recorded before the throw so that the exit mark still pairs with the entry mark at the
        // top.
        AppMethodBeat.o(11817);
        throw e;
    }
}
