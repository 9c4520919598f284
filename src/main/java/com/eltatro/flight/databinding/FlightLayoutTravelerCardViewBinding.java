/*
 * Binds the flight_layout_traveler_card_view layout: a FrameLayout root with an airline image and
 * six FlightTextView children for the airline, card number, member, passenger name, points and
 * total mileage. The inflate overloads chain into bind, which looks each child up by id and builds
 * the binding only when all seven exist. Otherwise bind throws NullPointerException naming the
 * first id it could not find. Each static method first defers to PatchProxy.proxy when the proxy
 * reports support, and every return or throw is paired with the AppMethodBeat.o matching the
 * method's AppMethodBeat.i.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

public final class FlightLayoutTravelerCardViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the only ImageView among the bound children; the other six are FlightTextView.
     */
    @NonNull
    public final ImageView ivAirline;

    @NonNull
    public final FlightTextView tvAirline;

    @NonNull
    public final FlightTextView tvCardNo;

    @NonNull
    public final FlightTextView tvMember;

    @NonNull
    public final FlightTextView tvPassengerName;

    @NonNull
    public final FlightTextView tvPoint;

    @NonNull
    public final FlightTextView tvTotalMileage;

    /**
     * Called only from bind, with the root and all seven children non-null.
     */
    private FlightLayoutTravelerCardViewBinding(@NonNull FrameLayout rootView,
                                                @NonNull ImageView ivAirline, @NonNull FlightTextView tvAirline,
                                                @NonNull FlightTextView tvCardNo, @NonNull FlightTextView tvMember,
                                                @NonNull FlightTextView tvPassengerName, @NonNull FlightTextView tvPoint,
                                                @NonNull FlightTextView tvTotalMileage) {
        this.rootView = rootView;
        this.ivAirline = ivAirline;
        this.tvAirline = tvAirline;
        this.tvCardNo = tvCardNo;
        this.tvMember = tvMember;
        this.tvPassengerName = tvPassengerName;
        this.tvPoint = tvPoint;
        this.tvTotalMileage = tvTotalMileage;
    }

    /**
     * The root here is a FrameLayout, unlike the LinearLayout roots of the passenger row bindings.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightLayoutTravelerCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11795);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31791, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightLayoutTravelerCardViewBinding patched = (FlightLayoutTravelerCardViewBinding) proxyResult.result;
            AppMethodBeat.o(11795);
            return patched;
        }
        // With a null parent and no attach, the returned root is detached, and the inflater gives
        // it no parent-derived layout params.
        FlightLayoutTravelerCardViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11795);
        return inflate;
    }

    @NonNull
    public static FlightLayoutTravelerCardViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11796);
        // attachToParent is boxed as a Byte, 1 or 0, for the proxy, while the Class array lists
        // Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31792, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FlightLayoutTravelerCardViewBinding patched = (FlightLayoutTravelerCardViewBinding) proxyResult.result;
            AppMethodBeat.o(11796);
            return patched;
        }
        // Inflating unattached and then calling addView means bind always receives the card's
        // FrameLayout rather than the parent. A true attachToParent requires a non-null parent, or
        // addView throws.
        View root = inflater.inflate(R.layout.flight_layout_traveler_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FlightLayoutTravelerCardViewBinding bind = bind(root);
        AppMethodBeat.o(11796);
        return bind;
    }

    @NonNull
    public static FlightLayoutTravelerCardViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11797);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31793, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightLayoutTravelerCardViewBinding patched = (FlightLayoutTravelerCardViewBinding) proxyResult.result;
            AppMethodBeat.o(11797);
            return patched;
        }
        // id holds the last looked-up view id, so the error names the missing one
        int id;
        // Lookups follow a fixed order: iv_airline, tv_airline, tv_card_no, tv_member,
        // tv_passenger_name, tv_point, tv_total_mileage. The first null leaves id holding that
        // view's id and falls through to the error.
        id = R.id.iv_airline;
        // findChildViewById searches beneath rootView. A view with this id but of another class
        // throws ClassCastException here, not the missing-view error.
        ImageView ivAirline = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAirline != null) {
            id = R.id.tv_airline;
            FlightTextView tvAirline = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAirline != null) {
                id = R.id.tv_card_no;
                FlightTextView tvCardNo = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvCardNo != null) {
                    id = R.id.tv_member;
                    FlightTextView tvMember = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvMember != null) {
                        id = R.id.tv_passenger_name;
                        FlightTextView tvPassengerName = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvPassengerName != null) {
                            id = R.id.tv_point;
                            FlightTextView tvPoint = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvPoint != null) {
                                id = R.id.tv_total_mileage;
                                FlightTextView tvTotalMileage = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTotalMileage != null) {
                                    // The root cast assumes that the layout's top element is a
                                    // FrameLayout.
                                    FlightLayoutTravelerCardViewBinding flightLayoutTravelerCardViewBinding = new FlightLayoutTravelerCardViewBinding((FrameLayout) rootView,
                                            ivAirline, tvAirline, tvCardNo, tvMember, tvPassengerName, tvPoint, tvTotalMileage);
                                    AppMethodBeat.o(11797);
                                    return flightLayoutTravelerCardViewBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: the first five lookups succeed but tv_point returns null, so id is
        // R.id.tv_point, and getResourceName turns it into the full name ending in id/tv_point for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11797);
        throw nullPointerException;
    }
}
