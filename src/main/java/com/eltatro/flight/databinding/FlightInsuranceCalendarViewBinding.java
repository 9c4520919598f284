/*
 * Binds a LinearLayout-rooted layout by looking up its RecyclerView and StickyTopView children
 * once and keeping them in final fields. The three-argument inflate inflates the layout,
 * optionally adds it to a parent, then hands the root to bind; the one-argument inflate calls it
 * with no parent. bind checks the children in a fixed order and throws NullPointerException naming
 * the first one that is absent. Each public method except getRootView first offers the call to
 * PatchProxy and returns the proxy's result instead when it is marked supported.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.stickytop.StickyTopView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FlightInsuranceCalendarViewBinding implements ViewBinding {
    /**
     * Hook passed to every PatchProxy.proxy call here; being public, static and non-final, it can
     * be assigned from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RecyclerView calendar;
    @NonNull
    public final StickyTopView stickTopView;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, after each view has been found non-null.
     */
    private FlightInsuranceCalendarViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView calendar,
            @NonNull StickyTopView stickTopView) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.stickTopView = stickTopView;
    }

    @NonNull
    public static FlightInsuranceCalendarViewBinding bind(@NonNull View rootView) {
        // The i and o calls use the same number; each return and the throw below is preceded by o,
        // so every entry is matched by an exit.
        AppMethodBeat.i(11776);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31765, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightInsuranceCalendarViewBinding result = (FlightInsuranceCalendarViewBinding)proxyResult.result;
            AppMethodBeat.o(11776);
            return result;
        }
        // ViewIds:RecyclerView:calendar
        int id = R.ViewIds.calendar;
        // A break skips the return and falls through to the exception; only a full set of views
        // reaches the constructor.
        missing_block: {
            RecyclerView calendar = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.calendar);
            if (calendar == null) {
                break missing_block;
            }
            // ViewIds:StickyTopView:stickTopView
            id = R.ViewIds.stickTopView;
            StickyTopView stickTopView = (StickyTopView) ViewBindings.findChildViewById(rootView, R.ViewIds.stickTopView);
            if (stickTopView == null) {
                break missing_block;
            }
            // The cast requires a LinearLayout root; another root type throws ClassCastException
            // here rather than the missing-view error.
            FlightInsuranceCalendarViewBinding flightInsuranceCalendarViewBinding = new FlightInsuranceCalendarViewBinding((LinearLayout)rootView, calendar, stickTopView);
            AppMethodBeat.o(11776);
            return flightInsuranceCalendarViewBinding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11776);
        throw nullPointerException;
    }

    @NonNull
    public static FlightInsuranceCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11774);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31763, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightInsuranceCalendarViewBinding result = (FlightInsuranceCalendarViewBinding)proxyResult.result;
            AppMethodBeat.o(11774);
            return result;
        }
        // With no parent, the root's layout_ attributes produce no LayoutParams; whoever adds the
        // view later must supply them.
        FlightInsuranceCalendarViewBinding flightInsuranceCalendarViewBinding = FlightInsuranceCalendarViewBinding.inflate(inflater, null, false);
        AppMethodBeat.o(11774);
        return flightInsuranceCalendarViewBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31766, new Class[0]);
        if (proxyResult.isSupported) {
            return (View)proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FlightInsuranceCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11775);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 31764, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FlightInsuranceCalendarViewBinding result = (FlightInsuranceCalendarViewBinding)proxyResult.result;
            AppMethodBeat.o(11775);
            return result;
        }
        // attachToRoot is false, so parent is used only to build LayoutParams and the returned
        // view is the layout root; attaching happens in the explicit addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.flight_insurance_calendar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FlightInsuranceCalendarViewBinding flightInsuranceCalendarViewBinding = FlightInsuranceCalendarViewBinding.bind(root);
        AppMethodBeat.o(11775);
        return flightInsuranceCalendarViewBinding;
    }
}
