/*
 * Binds a RelativeLayout-rooted layout, resolving nine children once into final fields: a
 * ViewStub, a FrameLayout, a RecyclerView, a LinearLayout, a FlightCalendarWeekView2, a
 * StickyTopView, a SwitchMaterial, a FlightButton and a FlightTextView. inflate(inflater, parent,
 * attachToParent) inflates the layout, optionally adds it to parent, and passes the root to bind;
 * the one-argument inflate is that call with no parent. bind looks the children up in declaration
 * order and throws NullPointerException naming the first missing one, so a binding never holds a
 * null view. Each public method except getRootView first tries PatchProxy and returns its result
 * when it is marked supported.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightButton;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekView2;
import com.ctrip.ibu.flight.widget.stickytop.StickyTopView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FlightLayoutCalendarMouduleRtBinding implements ViewBinding {
    /**
     * Shared redirect for every PatchProxy.proxy call in this class; public, static and non-final,
     * so it can be set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ViewStub calendarCeilDateContainer;
    @NonNull
    public final FrameLayout flConfirmContainer;
    @NonNull
    public final RecyclerView flightCalendarView;
    @NonNull
    public final LinearLayout llConfirmContainer;
    @NonNull
    public final FlightCalendarWeekView2 llWeekDayHeader;
    @NonNull
    public final StickyTopView stickTopView;
    @NonNull
    public final SwitchMaterial swDirectFlight;
    @NonNull
    public final FlightButton tvConfirm;
    @NonNull
    public final FlightTextView tvPriceDateTip;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private: instances come only from bind, after all nine lookups have succeeded, so no field
     * is ever null.
     */
    private FlightLayoutCalendarMouduleRtBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub calendarCeilDateContainer, @NonNull FrameLayout flConfirmContainer, @NonNull RecyclerView flightCalendarView, @NonNull LinearLayout llConfirmContainer, @NonNull FlightCalendarWeekView2 llWeekDayHeader, @NonNull StickyTopView stickTopView, @NonNull SwitchMaterial swDirectFlight, @NonNull FlightButton tvConfirm, @NonNull FlightTextView tvPriceDateTip) {
        this.rootView = rootView;
        this.calendarCeilDateContainer = calendarCeilDateContainer;
        this.flConfirmContainer = flConfirmContainer;
        this.flightCalendarView = flightCalendarView;
        this.llConfirmContainer = llConfirmContainer;
        this.llWeekDayHeader = llWeekDayHeader;
        this.stickTopView = stickTopView;
        this.swDirectFlight = swDirectFlight;
        this.tvConfirm = tvConfirm;
        this.tvPriceDateTip = tvPriceDateTip;
    }

    @NonNull
    public static FlightLayoutCalendarMouduleRtBinding bind(@NonNull View rootView) {
        // Entry and exit markers share one number; every return and the throw call o first, so
        // each i has its matching o.
        AppMethodBeat.i(11779);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31769, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightLayoutCalendarMouduleRtBinding result = (FlightLayoutCalendarMouduleRtBinding)proxyResult.result;
            AppMethodBeat.o(11779);
            return result;
        }
        // ViewIds:ViewStub:calendar_ceil_date_container
        int id = R.ViewIds.calendar_ceil_date_container;
        // Lookups run in a fixed order and the first null breaks out, so later views are not
        // searched and only the first missing one is reported.
        missing_block: {
            // findChildViewById searches beneath rootView, not rootView itself, so a root carrying
            // one of these ids does not satisfy the lookup.
            ViewStub calendarCeilDateContainer = (ViewStub) ViewBindings.findChildViewById(rootView, R.ViewIds.calendar_ceil_date_container);
            if (calendarCeilDateContainer == null) {
                break missing_block;
            }
            // ViewIds:FrameLayout:fl_confirm_container
            id = R.ViewIds.fl_confirm_container;
            FrameLayout flConfirmContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.fl_confirm_container);
            if (flConfirmContainer == null) {
                break missing_block;
            }
            // ViewIds:RecyclerView:flight_calendar_view
            id = R.ViewIds.flight_calendar_view;
            RecyclerView flightCalendarView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.flight_calendar_view);
            if (flightCalendarView == null) {
                break missing_block;
            }
            // ViewIds:LinearLayout:ll_confirm_container
            id = R.ViewIds.ll_confirm_container;
            LinearLayout llConfirmContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_confirm_container);
            if (llConfirmContainer == null) {
                break missing_block;
            }
            // ViewIds:FlightCalendarWeekView2:ll_week_day_header
            id = R.ViewIds.ll_week_day_header;
            FlightCalendarWeekView2 llWeekDayHeader = (FlightCalendarWeekView2) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_week_day_header);
            if (llWeekDayHeader == null) {
                break missing_block;
            }
            // ViewIds:StickyTopView:stickTopView
            id = R.ViewIds.stickTopView;
            StickyTopView stickTopView = (StickyTopView) ViewBindings.findChildViewById(rootView, R.ViewIds.stickTopView);
            if (stickTopView == null) {
                break missing_block;
            }
            // ViewIds:SwitchMaterial:sw_direct_flight
            id = R.ViewIds.sw_direct_flight;
            SwitchMaterial swDirectFlight = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.ViewIds.sw_direct_flight);
            if (swDirectFlight == null) {
                break missing_block;
            }
            // ViewIds:FlightButton:tv_confirm
            id = R.ViewIds.tv_confirm;
            FlightButton tvConfirm = (FlightButton) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_confirm);
            if (tvConfirm == null) {
                break missing_block;
            }
            // ViewIds:FlightTextView:tv_price_date_tip
            id = R.ViewIds.tv_price_date_tip;
            FlightTextView tvPriceDateTip = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_price_date_tip);
            if (tvPriceDateTip == null) {
                break missing_block;
            }
            // The cast needs a RelativeLayout root; any other root type throws ClassCastException
            // here instead of the missing-view error.
            FlightLayoutCalendarMouduleRtBinding flightLayoutCalendarMouduleRtBinding = new FlightLayoutCalendarMouduleRtBinding((RelativeLayout)rootView, calendarCeilDateContainer, flConfirmContainer, flightCalendarView, llConfirmContainer, llWeekDayHeader, stickTopView, swDirectFlight, tvConfirm, tvPriceDateTip);
            AppMethodBeat.o(11779);
            return flightLayoutCalendarMouduleRtBinding;
        }
        // Reached only through a break; getResourceName gives the id's package:type/entry name,
        // and the exception is built, the exit marker recorded, then thrown.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11779);
        throw nullPointerException;
    }

    @NonNull
    public static FlightLayoutCalendarMouduleRtBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11777);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31767, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightLayoutCalendarMouduleRtBinding result = (FlightLayoutCalendarMouduleRtBinding)proxyResult.result;
            AppMethodBeat.o(11777);
            return result;
        }
        // Passing a null parent and false means the root is neither attached nor given
        // LayoutParams from its layout_ attributes.
        FlightLayoutCalendarMouduleRtBinding flightLayoutCalendarMouduleRtBinding = FlightLayoutCalendarMouduleRtBinding.inflate(inflater, null, false);
        AppMethodBeat.o(11777);
        return flightLayoutCalendarMouduleRtBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31770, new Class[0]);
        if (proxyResult.isSupported) {
            return (View)proxyResult.result;
        }
        // Returns the same object as getRootView, typed as View for the ViewBinding contract;
        // getRootView bypasses the patch check.
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FlightLayoutCalendarMouduleRtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11778);
        // attachToParent is boxed as a Byte 1 or 0 in the argument array, while the signature
        // array lists Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 31768, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FlightLayoutCalendarMouduleRtBinding result = (FlightLayoutCalendarMouduleRtBinding)proxyResult.result;
            AppMethodBeat.o(11778);
            return result;
        }
        // Inflating with attachToRoot false lets parent shape the LayoutParams while returning the
        // layout root itself, which bind needs; adding to parent is left to the explicit step
        // below.
        View root = inflater.inflate(R.layout.flight_layout_calendar_moudule_rt, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        FlightLayoutCalendarMouduleRtBinding flightLayoutCalendarMouduleRtBinding = FlightLayoutCalendarMouduleRtBinding.bind(root);
        AppMethodBeat.o(11778);
        return flightLayoutCalendarMouduleRtBinding;
    }
}
