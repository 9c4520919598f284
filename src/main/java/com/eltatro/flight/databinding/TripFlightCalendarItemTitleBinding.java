/*
 * Binds a layout that consists of one FlightTextView and nothing else, so the root and tvTitle
 * refer to the same object. inflate inflates that view and passes it to bind. bind checks it is
 * not null and uses it for both fields, with no child lookups. As in the other methods, each call
 * is first offered to PatchProxy.proxy through the static changeQuickRedirect, and AppMethodBeat.i
 * and o mark entry and each exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightCalendarItemTitleBinding implements ViewBinding {
    /**
     * Static redirect read by every method of the class before its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FlightTextView rootView;
    @NonNull
    public final FlightTextView tvTitle;

    /**
     * bind passes the one view for both arguments, so the two fields always refer to the same
     * object.
     */
    private TripFlightCalendarItemTitleBinding(@NonNull FlightTextView flightTextView, @NonNull FlightTextView flightTextView2) {
        this.rootView = flightTextView;
        this.tvTitle = flightTextView2;
    }

    @NonNull
    public static TripFlightCalendarItemTitleBinding bind(@NonNull View view) {
        AppMethodBeat.i(76914);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15357, new Class[]{View.class}, TripFlightCalendarItemTitleBinding.class);
        if (proxy.isSupported) {
            // A supported proxy result is returned in place of a fresh binding.
            TripFlightCalendarItemTitleBinding tripFlightCalendarItemTitleBinding = (TripFlightCalendarItemTitleBinding) proxy.result;
            AppMethodBeat.o(76914);
            return tripFlightCalendarItemTitleBinding;
        } else if (view != null) {
            // The single view is cast straight to FlightTextView, so bind must receive this
            // layout's root or a ClassCastException follows.
            FlightTextView flightTextView = (FlightTextView) view;
            TripFlightCalendarItemTitleBinding tripFlightCalendarItemTitleBinding2 = new TripFlightCalendarItemTitleBinding(flightTextView, flightTextView);
            AppMethodBeat.o(76914);
            return tripFlightCalendarItemTitleBinding2;
        } else {
            // Thrown only for a null view; the message names the root, since there are no child
            // ids to report.
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(76914);
            throw nullPointerException;
        }
    }

    @NonNull
    public static TripFlightCalendarItemTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(76912);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15355, new Class[]{LayoutInflater.class}, TripFlightCalendarItemTitleBinding.class);
        if (proxy.isSupported) {
            TripFlightCalendarItemTitleBinding tripFlightCalendarItemTitleBinding = (TripFlightCalendarItemTitleBinding) proxy.result;
            AppMethodBeat.o(76912);
            return tripFlightCalendarItemTitleBinding;
        }
        // Uses the full overload with no parent and no attaching.
        TripFlightCalendarItemTitleBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(76912);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(76915);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15358, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(76915);
            return view;
        }
        // Returns the FlightTextView root, which is also tvTitle, widened to View.
        FlightTextView root = getRoot_2();
        AppMethodBeat.o(76915);
        return root;
    }

    @NonNull
    public static TripFlightCalendarItemTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(76913);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15356, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripFlightCalendarItemTitleBinding.class);
        if (proxy.isSupported) {
            TripFlightCalendarItemTitleBinding tripFlightCalendarItemTitleBinding = (TripFlightCalendarItemTitleBinding) proxy.result;
            AppMethodBeat.o(76913);
            return tripFlightCalendarItemTitleBinding;
        }
        // Not attached during inflation, so the FlightTextView itself is returned and can be
        // passed to bind.
        View inflate = layoutInflater.inflate(2131428270, viewGroup, false);
        // When z is true the view is added to viewGroup by hand, which needs a non-null parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        TripFlightCalendarItemTitleBinding bind = bind(inflate);
        AppMethodBeat.o(76913);
        return bind;
    }

    @NonNull
    public FlightTextView getRoot_2() {
        return this.rootView;
    }
}
