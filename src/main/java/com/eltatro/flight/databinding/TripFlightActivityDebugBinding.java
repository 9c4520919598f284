/*
 * Turns an inflated debug-screen layout, rooted in a ScrollView, into an object whose final fields
 * point at its child views. The one-argument inflate forwards to the three-argument inflate, which
 * inflates the layout, optionally adds it to a parent and hands the root to bind. bind looks up
 * each child by id, throws a NullPointerException on the first one it cannot find, and only then
 * calls the private constructor. Every public method first asks PatchProxy whether to return a
 * substitute result, and the static ones bracket their work with AppMethodBeat.i and
 * AppMethodBeat.o calls that share one tag per method.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Holds only the view references found at bind time and keeps no other state, so each inflated
 * root needs its own instance.
 */
public final class TripFlightActivityDebugBinding implements ViewBinding {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class; no method
     * here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final FlightTextView btnCrnOpen;
    @NonNull
    public final EditText etCrnUrl;
    @NonNull
    public final LinearLayout llFlightBaseContent;
    @NonNull
    public final SwitchCompat orderCompleteSwitch;
    @NonNull
    public final FlightTextView tvAbTest;
    @NonNull
    public final FlightTextView tvCrnConfig;
    @NonNull
    public final FlightTextView tvCrnLink;
    @NonNull
    public final FlightTextView tvDeviceInfo;
    @NonNull
    public final FlightTextView tvMarsConfig;
    @NonNull
    public final FlightTextView tvMcdTest;
    @NonNull
    public final FlightTextView tvNetConfig;
    @NonNull
    public final FlightTextView tvNetworkConfig;
    @NonNull
    public final FlightTextView tvOrderDetail;
    @NonNull
    public final FlightTextView tvTimeOut;

    /**
     * Private so that instances come only from bind, which has already checked every view argument
     * for null.
     */
    private TripFlightActivityDebugBinding(@NonNull ScrollView rootView, @NonNull FlightTextView btnCrnOpen, @NonNull EditText etCrnUrl, @NonNull LinearLayout llFlightBaseContent, @NonNull SwitchCompat orderCompleteSwitch, @NonNull FlightTextView tvAbTest, @NonNull FlightTextView tvCrnConfig, @NonNull FlightTextView tvCrnLink, @NonNull FlightTextView tvDeviceInfo, @NonNull FlightTextView tvMarsConfig, @NonNull FlightTextView tvMcdTest, @NonNull FlightTextView tvNetConfig, @NonNull FlightTextView tvNetworkConfig, @NonNull FlightTextView tvOrderDetail, @NonNull FlightTextView tvTimeOut) {
        this.rootView = rootView;
        this.btnCrnOpen = btnCrnOpen;
        this.etCrnUrl = etCrnUrl;
        this.llFlightBaseContent = llFlightBaseContent;
        this.orderCompleteSwitch = orderCompleteSwitch;
        this.tvAbTest = tvAbTest;
        this.tvCrnConfig = tvCrnConfig;
        this.tvCrnLink = tvCrnLink;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvMarsConfig = tvMarsConfig;
        this.tvMcdTest = tvMcdTest;
        this.tvNetConfig = tvNetConfig;
        this.tvNetworkConfig = tvNetworkConfig;
        this.tvOrderDetail = tvOrderDetail;
        this.tvTimeOut = tvTimeOut;
    }

    @NonNull
    public static TripFlightActivityDebugBinding bind(@NonNull View rootView) {
        // Opens the trace for bind; each return and each throw below closes it with
        // AppMethodBeat.o under the same tag, so any new exit path must do the same.
        AppMethodBeat.i(11885);
        // When PatchProxy reports the call as supported, its result replaces this whole body,
        // including all lookups and null checks; the null target and true flag match bind being
        // static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31909, new Class[]{View.class});
        if (proxyResult.isSupported) {
            TripFlightActivityDebugBinding patched = (TripFlightActivityDebugBinding) proxyResult.result;
            AppMethodBeat.o(11885);
            return patched;
        }
        // The id variable is reused for each lookup so that every failure branch turns whichever
        // id just failed into a readable resource name.
        String missingId;
        int id;
        id = R.ViewIds.btn_crn_open;
        // findChildViewById searches below rootView, and lookups run in a fixed order, so the
        // first one that finds nothing ends bind; for example, if btn_crn_open resolves but
        // et_crn_url does not, the exception names et_crn_url and the later ids are never checked.
        FlightTextView btnCrnOpen = ViewBindings.findChildViewById(rootView, id);
        if (btnCrnOpen == null) {
            // getResourceName turns the integer id into its package:type/name form, so the message
            // names the view instead of a raw number.
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            // Failing here with an exception instead of returning null lets callers treat every
            // public field as non-null.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.et_crn_url;
        EditText etCrnUrl = ViewBindings.findChildViewById(rootView, id);
        if (etCrnUrl == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The same id is also bound by TripFlightActivityDebugCrnConfigBinding; each binding
        // searches only under its own root, so the two do not clash.
        id = R.ViewIds.ll_flight_base_content;
        LinearLayout llFlightBaseContent = ViewBindings.findChildViewById(rootView, id);
        if (llFlightBaseContent == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.order_complete_switch;
        // findChildViewById is generic and the SwitchCompat type comes from this assignment, so a
        // view of another class under this id fails here with ClassCastException rather than in
        // the null check.
        SwitchCompat orderCompleteSwitch = ViewBindings.findChildViewById(rootView, id);
        if (orderCompleteSwitch == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.tv_ab_test;
        FlightTextView tvAbTest = ViewBindings.findChildViewById(rootView, id);
        if (tvAbTest == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.tv_crn_config;
        FlightTextView tvCrnConfig = ViewBindings.findChildViewById(rootView, id);
        if (tvCrnConfig == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.tv_crn_link;
        FlightTextView tvCrnLink = ViewBindings.findChildViewById(rootView, id);
        if (tvCrnLink == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.tv_device_info;
        FlightTextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvDeviceInfo == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.tv_mars_config;
        FlightTextView tvMarsConfig = ViewBindings.findChildViewById(rootView, id);
        if (tvMarsConfig == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.tv_mcd_test;
        FlightTextView tvMcdTest = ViewBindings.findChildViewById(rootView, id);
        if (tvMcdTest == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.tv_net_config;
        FlightTextView tvNetConfig = ViewBindings.findChildViewById(rootView, id);
        if (tvNetConfig == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.tv_network_config;
        FlightTextView tvNetworkConfig = ViewBindings.findChildViewById(rootView, id);
        if (tvNetworkConfig == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.tv_order_detail;
        FlightTextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderDetail == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.ViewIds.tv_time_out;
        FlightTextView tvTimeOut = ViewBindings.findChildViewById(rootView, id);
        if (tvTimeOut == null) {
            missingId = rootView.getResources().getResourceName(id);
            AppMethodBeat.o(11885);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only after every lookup succeeded; the cast of rootView to ScrollView is the
        // last check and throws ClassCastException if the layout root has another type.
        TripFlightActivityDebugBinding tripFlightActivityDebugBinding = new TripFlightActivityDebugBinding((ScrollView) rootView, btnCrnOpen, etCrnUrl, llFlightBaseContent, orderCompleteSwitch, tvAbTest, tvCrnConfig, tvCrnLink, tvDeviceInfo, tvMarsConfig, tvMcdTest, tvNetConfig, tvNetworkConfig, tvOrderDetail, tvTimeOut);
        AppMethodBeat.o(11885);
        return tripFlightActivityDebugBinding;
    }

    @NonNull
    public static TripFlightActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root gets no parent-derived layout params and stays detached,
        // so the caller must place getRoot() into a window or view itself.
        AppMethodBeat.i(11883);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31907, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            TripFlightActivityDebugBinding patched = (TripFlightActivityDebugBinding) proxyResult.result;
            AppMethodBeat.o(11883);
            return patched;
        }
        // Delegates to the three-argument overload with a null parent and false, so that
        // overload's proxy check and trace also run unless this method's own proxy call already
        // handled it.
        TripFlightActivityDebugBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11883);
        return inflate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Unlike the static methods, getRoot passes this as the patch target and false as the
        // static flag, and records no trace.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31910, new Class[0]);
        if (proxyResult.isSupported) {
            return (ScrollView) proxyResult.result;
        }
        return this.rootView;
    }

    @NonNull
    public static TripFlightActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11884);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 31908, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            TripFlightActivityDebugBinding patched = (TripFlightActivityDebugBinding) proxyResult.result;
            AppMethodBeat.o(11884);
            return patched;
        }
        // Inflated with attachToRoot false even when attachToParent is true, because
        // LayoutInflater would then return the parent instead of the layout root and bind would
        // search the wrong view; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.trip_flight_activity_debug, parent, false);
        // If attachToParent is true, parent must be non-null, since addView is called on it; the
        // root is added before bind runs, so a failed lookup leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        TripFlightActivityDebugBinding tripFlightActivityDebugBinding = bind(root);
        AppMethodBeat.o(11884);
        return tripFlightActivityDebugBinding;
    }
}
