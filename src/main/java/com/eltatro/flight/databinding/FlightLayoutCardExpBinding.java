/*
 * Binds a LinearLayout-rooted layout by resolving two FrameLayout children and a FlightTextView
 * once into final fields. inflate inflates the layout, optionally attaches it to a parent, and
 * passes the root to bind, which looks the three children up in order and throws
 * NullPointerException naming the first one it cannot find. Each public method except getRootView
 * defers to PatchProxy first, returning its result when it is marked supported.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FlightLayoutCardExpBinding implements ViewBinding {
    /**
     * Redirect hook read by every PatchProxy.proxy call in this class; public, static and
     * non-final.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FrameLayout flExp;
    @NonNull
    public final FrameLayout flTotalExp;
    @NonNull
    public final FlightTextView tvTitle;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so the only way to build an instance is through bind, once all three views exist.
     */
    private FlightLayoutCardExpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flExp,
            @NonNull FrameLayout flTotalExp, @NonNull FlightTextView tvTitle) {
        this.rootView = rootView;
        this.flExp = flExp;
        this.flTotalExp = flTotalExp;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FlightLayoutCardExpBinding bind(@NonNull View rootView) {
        // Every exit path, including the proxy return and the throw, calls o with the number
        // passed to i.
        AppMethodBeat.i(11782);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31773, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightLayoutCardExpBinding result = (FlightLayoutCardExpBinding)proxyResult.result;
            AppMethodBeat.o(11782);
            return result;
        }
        // ViewIds:FrameLayout:fl_exp
        int id = R.ViewIds.fl_exp;
        // Breaking skips construction and lands on the exception; fl_exp is checked first, so a
        // layout missing every view reports fl_exp.
        missing_block: {
            FrameLayout flExp = (FrameLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.fl_exp);
            if (flExp == null) {
                break missing_block;
            }
            // ViewIds:FrameLayout:fl_total_exp
            id = R.ViewIds.fl_total_exp;
            FrameLayout flTotalExp = (FrameLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.fl_total_exp);
            if (flTotalExp == null) {
                break missing_block;
            }
            // ViewIds:FlightTextView:tv_title
            id = R.ViewIds.tv_title;
            FlightTextView tvTitle = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
            if (tvTitle == null) {
                break missing_block;
            }
            // Casting requires a LinearLayout root; other root types throw ClassCastException
            // here.
            FlightLayoutCardExpBinding flightLayoutCardExpBinding = new FlightLayoutCardExpBinding((LinearLayout)rootView, flExp, flTotalExp, tvTitle);
            AppMethodBeat.o(11782);
            return flightLayoutCardExpBinding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11782);
        throw nullPointerException;
    }

    @NonNull
    public static FlightLayoutCardExpBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11780);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31771, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightLayoutCardExpBinding result = (FlightLayoutCardExpBinding)proxyResult.result;
            AppMethodBeat.o(11780);
            return result;
        }
        // Null parent and no attach: the root gets no LayoutParams from its layout_ attributes
        // until someone adds it.
        FlightLayoutCardExpBinding flightLayoutCardExpBinding = FlightLayoutCardExpBinding.inflate(inflater, null, false);
        AppMethodBeat.o(11780);
        return flightLayoutCardExpBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31774, new Class[0]);
        if (proxyResult.isSupported) {
            return (View)proxyResult.result;
        }
        // Same view as getRootView, typed as View; only this path goes through the patch check.
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FlightLayoutCardExpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11781);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 31772, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FlightLayoutCardExpBinding result = (FlightLayoutCardExpBinding)proxyResult.result;
            AppMethodBeat.o(11781);
            return result;
        }
        // attachToRoot stays false so the returned view is the layout root bind expects; a
        // non-null parent still supplies LayoutParams, and attaching is done below, which requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.flight_layout_card_exp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FlightLayoutCardExpBinding flightLayoutCardExpBinding = FlightLayoutCardExpBinding.bind(root);
        AppMethodBeat.o(11781);
        return flightLayoutCardExpBinding;
    }
}
