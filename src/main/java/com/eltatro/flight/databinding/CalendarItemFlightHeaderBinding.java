/*
 * Wraps the calendar item header layout, giving typed access to its FrameLayout root and a single
 * title text view. Callers either use one of the two inflate overloads, which inflate the layout
 * and pass the new root to bind, or hand an existing root straight to bind. bind, both inflate
 * overloads and getRoot first offer the call to the patch proxy and return its result when the
 * proxy reports the call as supported. The static methods also keep AppMethodBeat entry and exit
 * calls with one id paired on every path.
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

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class CalendarItemFlightHeaderBinding implements ViewBinding {
    /**
     * Static patch hook passed into each PatchProxy.proxy call in this class; nothing in the class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FlightTextView tvTitle;

    private CalendarItemFlightHeaderBinding(@NonNull FrameLayout rootView, @NonNull FlightTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static CalendarItemFlightHeaderBinding bind(@NonNull View rootView) {
        // Every exit below, including the throw, is preceded by AppMethodBeat.o with this same id,
        // so entry and exit stay balanced.
        AppMethodBeat.i(11764);
        // The method is static, so the receiver passed is null; when the proxy reports support,
        // its result is cast and returned without looking at the layout.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 31749, new Class[]{View.class});
        if (proxyResult.isSupported) {
            CalendarItemFlightHeaderBinding result = (CalendarItemFlightHeaderBinding) proxyResult.result;
            AppMethodBeat.o(11764);
            return result;
        }
        // findChildViewById searches the root's children and their descendants, not the root
        // itself, so the title must sit inside the FrameLayout; a root that is not a ViewGroup
        // yields null here.
        FlightTextView tvTitle = (FlightTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
        // A root without tv_title ends in a NullPointerException whose message carries the name
        // from getResourceName, in package:type/entry form.
        if (tvTitle == null) {
            NullPointerException nullPointerException = new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
            AppMethodBeat.o(11764);
            throw nullPointerException;
        }
        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException here.
        CalendarItemFlightHeaderBinding result = new CalendarItemFlightHeaderBinding((FrameLayout)rootView, tvTitle);
        AppMethodBeat.o(11764);
        return result;
    }

    @NonNull
    public static CalendarItemFlightHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11762);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 31747, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            CalendarItemFlightHeaderBinding result = (CalendarItemFlightHeaderBinding) proxyResult.result;
            AppMethodBeat.o(11762);
            return result;
        }
        // Delegates with no parent and no attach, so the root gets no layout params from a parent
        // and the caller must add it to a hierarchy itself.
        CalendarItemFlightHeaderBinding result = inflate(inflater, null, false);
        AppMethodBeat.o(11762);
        return result;
    }

    @NonNull
    public static CalendarItemFlightHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        CalendarItemFlightHeaderBinding result;
        AppMethodBeat.i(11763);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 31748, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            result = (CalendarItemFlightHeaderBinding) proxyResult.result;
        } else {
            // Passing parent with attach false lets the parent supply layout params while leaving
            // the add to the next step.
            View root = inflater.inflate(R.layout.calendar_item_flight_header, parent, false);
            // attachToParent true needs a non-null parent, otherwise addView throws
            // NullPointerException.
            if (attachToParent) {
                parent.addView(root);
            }
            result = bind(root);
        }
        AppMethodBeat.o(11763);
        return result;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Implements the ViewBinding contract and returns the same FrameLayout as getRootView,
        // typed as View; unlike the static methods it records no AppMethodBeat markers.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 31750, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }
}
