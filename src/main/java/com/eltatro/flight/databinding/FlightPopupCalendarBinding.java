/*
 * Binds the calendar popup layout, a LinearLayout holding an indicator image and a date label, to
 * typed fields. inflate without a parent delegates to the three-argument inflate, which inflates
 * unattached, optionally adds the root to the parent and hands it to bind. bind finds both
 * children or throws. Each static method consults the patch proxy first and brackets its body with
 * entry and exit trace markers.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FlightPopupCalendarBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored from bind after a cast, so it is always the layout's LinearLayout root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPopupIndicator;

    @NonNull
    public final FlightTextView tvPopDate;

    private FlightPopupCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopupIndicator,
                                       @NonNull FlightTextView tvPopDate) {
        this.rootView = rootView;
        this.ivPopupIndicator = ivPopupIndicator;
        this.tvPopDate = tvPopDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightPopupCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Entry trace marker; the exit marker with the same argument precedes each return.
        AppMethodBeat.i(11809);
        // A supported proxy result is cast and returned in place of the delegation below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31809, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightPopupCalendarBinding patched = (FlightPopupCalendarBinding) proxyResult.result;
            AppMethodBeat.o(11809);
            return patched;
        }
        // Delegates with no parent and no attach; the caller must add getRoot() to a view group
        // itself.
        FlightPopupCalendarBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11809);
        return inflate;
    }

    @NonNull
    public static FlightPopupCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11810);
        // The attach flag travels to the proxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31810, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FlightPopupCalendarBinding patched = (FlightPopupCalendarBinding) proxyResult.result;
            AppMethodBeat.o(11810);
            return patched;
        }
        // attachToRoot is false so this returns the layout's own root; attaching, when asked,
        // happens next with addView.
        View root = inflater.inflate(R.layout.flight_popup_calendar, parent, false);
        // attachToParent true requires a non-null parent, or addView fails on null.
        if (attachToParent) {
            parent.addView(root);
        }
        FlightPopupCalendarBinding bind = bind(root);
        AppMethodBeat.o(11810);
        return bind;
    }

    @NonNull
    public static FlightPopupCalendarBinding bind(@NonNull View rootView) {
        // Entry trace marker, matched before the return paths and the throw.
        AppMethodBeat.i(11811);
        // When the proxy reports isSupported, its result is returned and neither child is looked
        // up.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31811, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightPopupCalendarBinding patched = (FlightPopupCalendarBinding) proxyResult.result;
            AppMethodBeat.o(11811);
            return patched;
        }
        // id is updated before each lookup so the exception can name the missing view.
        int id = R.id.iv_popup_indicator;
        ImageView ivPopupIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPopupIndicator != null) {
            id = R.id.tv_pop_date;
            FlightTextView tvPopDate = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPopDate != null) {
                // Both children found; the root must be a LinearLayout or the cast throws
                // ClassCastException.
                FlightPopupCalendarBinding flightPopupCalendarBinding = new FlightPopupCalendarBinding((LinearLayout) rootView, ivPopupIndicator, tvPopDate);
                AppMethodBeat.o(11811);
                return flightPopupCalendarBinding;
            }
        }
        // Example: if iv_popup_indicator is found but tv_pop_date is not, id equals
        // R.id.tv_pop_date and its full resource name ends the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(11811);
        throw nullPointerException;
    }
}
