/*
 * Holds typed references to the views of the flight_psg_card_list_unable_item layout: a
 * LinearLayout root with an ImageView and three FlightTextViews. Their IDs match four of the
 * children bound for flight_psg_card_list_item, without the detail icon, detail text, passenger
 * text or level text. inflate feeds the inflated root to bind, which resolves the four children in
 * order and constructs the instance only when every one is found. Each public method returns a
 * PatchProxy.proxy result instead of running its body when that result is marked supported.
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

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FlightPsgCardListUnableItemBinding implements ViewBinding {
    /**
     * Static hook read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAirline;

    @NonNull
    public final FlightTextView tvAirline;

    @NonNull
    public final FlightTextView tvCardNo;

    @NonNull
    public final FlightTextView tvCardTitle;

    /**
     * Three parameters are FlightTextView, so the order of bind's call is the only thing tying
     * each field to its view.
     */
    private FlightPsgCardListUnableItemBinding(@NonNull LinearLayout rootView,
                                               @NonNull ImageView ivAirline, @NonNull FlightTextView tvAirline,
                                               @NonNull FlightTextView tvCardNo, @NonNull FlightTextView tvCardTitle) {
        this.rootView = rootView;
        this.ivAirline = ivAirline;
        this.tvAirline = tvAirline;
        this.tvCardNo = tvCardNo;
        this.tvCardTitle = tvCardTitle;
    }

    /**
     * Returns the stored root unless the proxy answers first.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31824, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so showing the view requires adding getRoot() to
     * a container.
     */
    @NonNull
    public static FlightPsgCardListUnableItemBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11818);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31821,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            FlightPsgCardListUnableItemBinding patched = (FlightPsgCardListUnableItemBinding) result.result;
            AppMethodBeat.o(11818);
            return patched;
        }
        FlightPsgCardListUnableItemBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11818);
        return binding;
    }

    /**
     * A true attachToParent needs a non-null parent because addView is called on it; the inflater
     * is always told not to attach, so root is the layout's own root.
     */
    @NonNull
    public static FlightPsgCardListUnableItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11819);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31822,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            FlightPsgCardListUnableItemBinding patched = (FlightPsgCardListUnableItemBinding) result.result;
            AppMethodBeat.o(11819);
            return patched;
        }
        View root = inflater.inflate(R.layout.flight_psg_card_list_unable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FlightPsgCardListUnableItemBinding binding = bind(root);
        AppMethodBeat.o(11819);
        return binding;
    }

    /**
     * Binds an existing view tree: a NullPointerException names the first missing ID, and a root
     * other than a LinearLayout fails its cast once all four children are found.
     */
    @NonNull
    public static FlightPsgCardListUnableItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11820);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31823,
                new Class[]{View.class});
        if (result.isSupported) {
            FlightPsgCardListUnableItemBinding patched = (FlightPsgCardListUnableItemBinding) result.result;
            AppMethodBeat.o(11820);
            return patched;
        }
        // The ID being looked up is kept so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id set to that lookup's ID; for instance, a missing
        // tv_airline leaves id as R.id.tv_airline and skips the tv_card_no and tv_card_title
        // lookups.
        missingId:
        {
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

            id = R.id.tv_card_title;
            FlightTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null, which is what makes the
            // @NonNull fields hold.
            FlightPsgCardListUnableItemBinding binding = new FlightPsgCardListUnableItemBinding((LinearLayout) rootView,
                    ivAirline, tvAirline, tvCardNo, tvCardTitle);
            AppMethodBeat.o(11820);
            return binding;
        }
        // The ID is turned into its resource name so that the exception message reads as a name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit mark comes before the throw to keep it paired with AppMethodBeat.i.
        AppMethodBeat.o(11820);
        throw e;
    }
}
