/*
 * Binds the activity_flight_kr_ins_calendar layout, a FrameLayout root holding an included bottom
 * section and a FlightInsuranceCalendarView. bind wraps the child with ID bottom in its own
 * LayoutFlightKrCalendarBottomBinding, then looks up the calendar view, and throws naming the
 * first ID not found. The inflate methods inflate the layout detached, optionally add it to a
 * parent and pass the result to bind. bind, both inflate methods and getRoot defer to PatchProxy
 * first when it reports a supported result.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.FlightInsuranceCalendarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityFlightKrInsCalendarBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final LayoutFlightKrCalendarBottomBinding bottom;

    @NonNull
    public final FlightInsuranceCalendarView flightCalendarView;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout root;

    private ActivityFlightKrInsCalendarBinding(@NonNull FrameLayout frameLayout, @NonNull LayoutFlightKrCalendarBottomBinding layoutFlightKrCalendarBottomBinding, @NonNull FlightInsuranceCalendarView flightInsuranceCalendarView, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.bottom = layoutFlightKrCalendarBottomBinding;
        this.flightCalendarView = flightInsuranceCalendarView;
        this.root = frameLayout2;
    }

    @NonNull
    public static ActivityFlightKrInsCalendarBinding bind(@NonNull View view) {
        // Every exit of this method, including the throw, calls AppMethodBeat.o with this same
        // argument.
        AppMethodBeat.i(11740);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31718, new Class[]{View.class});
        if (result.isSupported) {
            ActivityFlightKrInsCalendarBinding activityFlightKrInsCalendarBinding = (ActivityFlightKrInsCalendarBinding) result.result;
            AppMethodBeat.o(11740);
            return activityFlightKrInsCalendarBinding;
        }
        // i starts at R.id.bottom so a missing bottom child is reported by name; it moves to
        // flight_calendar_view only after the nested bind call returns.
        int i = R.id.bottom;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.bottom);
        if (findChildViewById != null) {
            // Any exception from the nested bind passes straight out of this method and is not
            // turned into this class's missing-view message.
            LayoutFlightKrCalendarBottomBinding bind = LayoutFlightKrCalendarBottomBinding.bind(findChildViewById);
            i = R.id.flight_calendar_view;
            FlightInsuranceCalendarView flightInsuranceCalendarView = (FlightInsuranceCalendarView) ViewBindings.findChildViewById(view, R.id.flight_calendar_view);
            if (flightInsuranceCalendarView != null) {
                // The root cast comes only after both children are found, so a root that is not a
                // FrameLayout fails here with ClassCastException.
                FrameLayout frameLayout = (FrameLayout) view;
                ActivityFlightKrInsCalendarBinding activityFlightKrInsCalendarBinding2 = new ActivityFlightKrInsCalendarBinding(frameLayout, bind, flightInsuranceCalendarView, frameLayout);
                AppMethodBeat.o(11740);
                return activityFlightKrInsCalendarBinding2;
            }
        }
        // Names the ID held in i, which is either bottom or flight_calendar_view depending on
        // which lookup returned null.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(11740);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityFlightKrInsCalendarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11738);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31716, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityFlightKrInsCalendarBinding activityFlightKrInsCalendarBinding = (ActivityFlightKrInsCalendarBinding) result.result;
            AppMethodBeat.o(11738);
            return activityFlightKrInsCalendarBinding;
        }
        // No parent and no attachment, so the root gets no parent layout params.
        ActivityFlightKrInsCalendarBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11738);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31719, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public static ActivityFlightKrInsCalendarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(11739);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31717, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ActivityFlightKrInsCalendarBinding activityFlightKrInsCalendarBinding = (ActivityFlightKrInsCalendarBinding) result.result;
            AppMethodBeat.o(11739);
            return activityFlightKrInsCalendarBinding;
        }
        // attachToRoot is false so the returned view is this layout's own root; when z is true the
        // view is added to viewGroup afterwards.
        View inflate = layoutInflater.inflate(R.layout.activity_flight_kr_ins_calendar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ActivityFlightKrInsCalendarBinding bind = bind(inflate);
        AppMethodBeat.o(11739);
        return bind;
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }
}
