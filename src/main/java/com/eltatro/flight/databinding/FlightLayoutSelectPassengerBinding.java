/*
 * Binds the flight_layout_select_passenger layout: a LinearLayout root holding a check icon, a
 * card container, a passenger name text and a divider, each exposed as a final field. The
 * one-argument inflate calls the three-argument inflate, which inflates the layout and passes the
 * root to bind. bind looks up the four children by id and builds the binding only when all four
 * are found. Each static entry point first lets PatchProxy.proxy answer and returns its result
 * when supported, and every return or throw closes the AppMethodBeat mark that the method opened.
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

public final class FlightLayoutSelectPassengerBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlightIconFontView cbCheck;

    @NonNull
    public final LinearLayout llCardContainer;

    @NonNull
    public final FlightTextView tvPassengerName;

    @NonNull
    public final View viewDivider;

    private FlightLayoutSelectPassengerBinding(@NonNull LinearLayout rootView,
                                               @NonNull FlightIconFontView cbCheck, @NonNull LinearLayout llCardContainer,
                                               @NonNull FlightTextView tvPassengerName, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.llCardContainer = llCardContainer;
        this.tvPassengerName = tvPassengerName;
        this.viewDivider = viewDivider;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightLayoutSelectPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11789);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31783, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightLayoutSelectPassengerBinding patched = (FlightLayoutSelectPassengerBinding) proxyResult.result;
            AppMethodBeat.o(11789);
            return patched;
        }
        FlightLayoutSelectPassengerBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11789);
        return inflate;
    }

    @NonNull
    public static FlightLayoutSelectPassengerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11790);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31784, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FlightLayoutSelectPassengerBinding patched = (FlightLayoutSelectPassengerBinding) proxyResult.result;
            AppMethodBeat.o(11790);
            return patched;
        }
        // Inflating unattached and then calling addView gives bind the layout's LinearLayout root
        // rather than the parent. A true attachToParent needs a non-null parent, or addView
        // throws.
        View root = inflater.inflate(R.layout.flight_layout_select_passenger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FlightLayoutSelectPassengerBinding bind = bind(root);
        AppMethodBeat.o(11790);
        return bind;
    }

    @NonNull
    public static FlightLayoutSelectPassengerBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11791);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31785, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightLayoutSelectPassengerBinding patched = (FlightLayoutSelectPassengerBinding) proxyResult.result;
            AppMethodBeat.o(11791);
            return patched;
        }
        // id holds the last looked-up view id, so the error names the missing one
        int id;
        // Lookups run in a fixed order: cb_check, ll_card_container, tv_passenger_name, then
        // view_divider. The first null stops the chain with id still set to that view's id.
        id = R.id.cb_check;
        // findChildViewById searches the views under rootView. A view with this id but of another
        // class fails the cast with ClassCastException instead of reaching the missing-view error.
        FlightIconFontView cbCheck = (FlightIconFontView) ViewBindings.findChildViewById(rootView, id);
        if (cbCheck != null) {
            id = R.id.ll_card_container;
            LinearLayout llCardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCardContainer != null) {
                id = R.id.tv_passenger_name;
                FlightTextView tvPassengerName = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvPassengerName != null) {
                    id = R.id.view_divider;
                    View viewDivider = ViewBindings.findChildViewById(rootView, id);
                    if (viewDivider != null) {
                        // The root cast assumes that the layout's top element is a LinearLayout.
                        FlightLayoutSelectPassengerBinding flightLayoutSelectPassengerBinding = new FlightLayoutSelectPassengerBinding((LinearLayout) rootView,
                                cbCheck, llCardContainer, tvPassengerName, viewDivider);
                        AppMethodBeat.o(11791);
                        return flightLayoutSelectPassengerBinding;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: cb_check and ll_card_container are
        // found but tv_passenger_name is not, so id is R.id.tv_passenger_name and the message ends
        // with that resource's full name, in the form package:id/tv_passenger_name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11791);
        throw nullPointerException;
    }
}
