/*
 * Binds the trip_flight_fragment_select_passenger_count layout: a LinearLayout root holding minus
 * and plus icon views and count text views for the adult, child and infant rows, a close
 * container, and title, note and search-again texts. bind fetches all sixteen children by ID in a
 * fixed order. It stops at the first one that is absent and throws a NullPointerException that
 * names it. Only when every lookup succeeds does it cast the root and call the private
 * constructor. The inflate overloads end in bind. Every public method first lets PatchProxy return
 * a replacement result, and each static method pairs AppMethodBeat.i with AppMethodBeat.o under
 * one id.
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

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightFragmentSelectPassengerCountBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; its result decides whether
     * a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlightIconFontView ivCtpassengerSelectAdultMinus;

    @NonNull
    public final FlightIconFontView ivCtpassengerSelectAdultPlus;

    @NonNull
    public final FlightIconFontView ivCtpassengerSelectChildMinus;

    @NonNull
    public final FlightIconFontView ivCtpassengerSelectChildPlus;

    @NonNull
    public final FlightIconFontView ivCtpassengerSelectInfantMinus;

    @NonNull
    public final FlightIconFontView ivCtpassengerSelectInfantPlus;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final FlightTextView tvAvgPriceNoteTitle;

    @NonNull
    public final FlightTextView tvChild;

    @NonNull
    public final FlightTextView tvCtpassengerSelectAdultCount;

    @NonNull
    public final FlightTextView tvCtpassengerSelectChildCount;

    @NonNull
    public final FlightTextView tvCtpassengerSelectInfantCount;

    @NonNull
    public final FlightTextView tvInfant;

    @NonNull
    public final FlightTextView tvInfantDesc;

    @NonNull
    public final FlightTextView tvSearchAgain;

    @NonNull
    public final FlightTextView tvTitle;

    /**
     * Private, so instances come only from bind once every view has been found; it stores the
     * references and checks nothing itself.
     */
    private TripFlightFragmentSelectPassengerCountBinding(
            @NonNull LinearLayout rootView,
            @NonNull FlightIconFontView ivCtpassengerSelectAdultMinus,
            @NonNull FlightIconFontView ivCtpassengerSelectAdultPlus,
            @NonNull FlightIconFontView ivCtpassengerSelectChildMinus,
            @NonNull FlightIconFontView ivCtpassengerSelectChildPlus,
            @NonNull FlightIconFontView ivCtpassengerSelectInfantMinus,
            @NonNull FlightIconFontView ivCtpassengerSelectInfantPlus,
            @NonNull LinearLayout llClose,
            @NonNull FlightTextView tvAvgPriceNoteTitle,
            @NonNull FlightTextView tvChild,
            @NonNull FlightTextView tvCtpassengerSelectAdultCount,
            @NonNull FlightTextView tvCtpassengerSelectChildCount,
            @NonNull FlightTextView tvCtpassengerSelectInfantCount,
            @NonNull FlightTextView tvInfant,
            @NonNull FlightTextView tvInfantDesc,
            @NonNull FlightTextView tvSearchAgain,
            @NonNull FlightTextView tvTitle) {
        this.rootView = rootView;
        this.ivCtpassengerSelectAdultMinus = ivCtpassengerSelectAdultMinus;
        this.ivCtpassengerSelectAdultPlus = ivCtpassengerSelectAdultPlus;
        this.ivCtpassengerSelectChildMinus = ivCtpassengerSelectChildMinus;
        this.ivCtpassengerSelectChildPlus = ivCtpassengerSelectChildPlus;
        this.ivCtpassengerSelectInfantMinus = ivCtpassengerSelectInfantMinus;
        this.ivCtpassengerSelectInfantPlus = ivCtpassengerSelectInfantPlus;
        this.llClose = llClose;
        this.tvAvgPriceNoteTitle = tvAvgPriceNoteTitle;
        this.tvChild = tvChild;
        this.tvCtpassengerSelectAdultCount = tvCtpassengerSelectAdultCount;
        this.tvCtpassengerSelectChildCount = tvCtpassengerSelectChildCount;
        this.tvCtpassengerSelectInfantCount = tvCtpassengerSelectInfantCount;
        this.tvInfant = tvInfant;
        this.tvInfantDesc = tvInfantDesc;
        this.tvSearchAgain = tvSearchAgain;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // A loaded hotfix patch may supply the result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31974, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static TripFlightFragmentSelectPassengerCountBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11931);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31971,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            TripFlightFragmentSelectPassengerCountBinding patched = (TripFlightFragmentSelectPassengerCountBinding) result.result;
            AppMethodBeat.o(11931);
            return patched;
        }
        TripFlightFragmentSelectPassengerCountBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11931);
        return binding;
    }

    @NonNull
    public static TripFlightFragmentSelectPassengerCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11932);
        // attachToParent is boxed as a Byte of 1 or 0 for the argument array, while the signature
        // array lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31972,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            TripFlightFragmentSelectPassengerCountBinding patched = (TripFlightFragmentSelectPassengerCountBinding) result.result;
            AppMethodBeat.o(11932);
            return patched;
        }
        // Inflating against the parent without attaching lets the inflater build layout params
        // from it; the view is added explicitly below, so attachToParent true requires a non-null
        // parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.trip_flight_fragment_select_passenger_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TripFlightFragmentSelectPassengerCountBinding binding = bind(root);
        AppMethodBeat.o(11932);
        return binding;
    }

    @NonNull
    public static TripFlightFragmentSelectPassengerCountBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11933);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31973,
                new Class[]{View.class});
        if (result.isSupported) {
            TripFlightFragmentSelectPassengerCountBinding patched = (TripFlightFragmentSelectPassengerCountBinding) result.result;
            AppMethodBeat.o(11933);
            return patched;
        }
        int id;
        // Any failed lookup breaks out of this block with id holding the failing ID. For example,
        // if the first eleven lookups succeed and tv_ctpassenger_select_infant_count is absent, id
        // is left at that ID, the remaining four lookups never run, and the message below names
        // that view.
        missingId: {
            // id is reassigned before each lookup so that it always names the view being searched
            // for. If it were set after the lookup, a failure would report the previous view's ID.
            id = R.id.iv_ctpassenger_select_adult_minus;
            FlightIconFontView ivCtpassengerSelectAdultMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivCtpassengerSelectAdultMinus == null) {
                break missingId;
            }

            id = R.id.iv_ctpassenger_select_adult_plus;
            FlightIconFontView ivCtpassengerSelectAdultPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivCtpassengerSelectAdultPlus == null) {
                break missingId;
            }

            id = R.id.iv_ctpassenger_select_child_minus;
            FlightIconFontView ivCtpassengerSelectChildMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivCtpassengerSelectChildMinus == null) {
                break missingId;
            }

            id = R.id.iv_ctpassenger_select_child_plus;
            FlightIconFontView ivCtpassengerSelectChildPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivCtpassengerSelectChildPlus == null) {
                break missingId;
            }

            id = R.id.iv_ctpassenger_select_infant_minus;
            FlightIconFontView ivCtpassengerSelectInfantMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivCtpassengerSelectInfantMinus == null) {
                break missingId;
            }

            id = R.id.iv_ctpassenger_select_infant_plus;
            FlightIconFontView ivCtpassengerSelectInfantPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivCtpassengerSelectInfantPlus == null) {
                break missingId;
            }

            id = R.id.ll_close;
            // The lookup's generic result is cast to LinearLayout on assignment, so a view with
            // this ID of another type would throw ClassCastException here rather than the
            // missing-view exception.
            LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
            if (llClose == null) {
                break missingId;
            }

            id = R.id.tv_avg_price_note_title;
            FlightTextView tvAvgPriceNoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgPriceNoteTitle == null) {
                break missingId;
            }

            id = R.id.tv_child;
            FlightTextView tvChild = ViewBindings.findChildViewById(rootView, id);
            if (tvChild == null) {
                break missingId;
            }

            id = R.id.tv_ctpassenger_select_adult_count;
            FlightTextView tvCtpassengerSelectAdultCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCtpassengerSelectAdultCount == null) {
                break missingId;
            }

            id = R.id.tv_ctpassenger_select_child_count;
            FlightTextView tvCtpassengerSelectChildCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCtpassengerSelectChildCount == null) {
                break missingId;
            }

            id = R.id.tv_ctpassenger_select_infant_count;
            FlightTextView tvCtpassengerSelectInfantCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCtpassengerSelectInfantCount == null) {
                break missingId;
            }

            id = R.id.tv_infant;
            FlightTextView tvInfant = ViewBindings.findChildViewById(rootView, id);
            if (tvInfant == null) {
                break missingId;
            }

            id = R.id.tv_infant_desc;
            FlightTextView tvInfantDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvInfantDesc == null) {
                break missingId;
            }

            id = R.id.tv_search_again;
            FlightTextView tvSearchAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchAgain == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // This is the last required lookup; passing it means every field for the constructor
            // is non-null.
            FlightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a missing child is reported before
            // any ClassCastException for a root that is not a LinearLayout.
            TripFlightFragmentSelectPassengerCountBinding binding = new TripFlightFragmentSelectPassengerCountBinding((LinearLayout) rootView,
                    ivCtpassengerSelectAdultMinus, ivCtpassengerSelectAdultPlus,
                    ivCtpassengerSelectChildMinus, ivCtpassengerSelectChildPlus,
                    ivCtpassengerSelectInfantMinus, ivCtpassengerSelectInfantPlus, llClose,
                    tvAvgPriceNoteTitle, tvChild, tvCtpassengerSelectAdultCount,
                    tvCtpassengerSelectChildCount, tvCtpassengerSelectInfantCount, tvInfant,
                    tvInfantDesc, tvSearchAgain, tvTitle);
            AppMethodBeat.o(11933);
            return binding;
        }
        // Converts the ID that failed into its package:id/name resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // o is called before the throw, so every exit from bind closes the i call made on entry.
        AppMethodBeat.o(11933);
        throw e;
    }
}
