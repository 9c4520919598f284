/*
 * Binds the calendar item info row, a ConstraintLayout holding a guideline, an icon-font arrow, an
 * image and an info text. bind looks the four children up one after another, stops at the first
 * one absent and throws with that view's resource name. The inflate overloads inflate the layout
 * and then pass its root to bind. Each static method and getRoot offers the call to the patch
 * proxy first and returns the proxy's result when it reports support. The static methods keep
 * AppMethodBeat entry and exit markers paired on every path, the thrown one included.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class CalendarItemFlightInfosBinding implements ViewBinding {
    /**
     * Static patch hook shared by every proxy call in this binding; this class never writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Guideline guideLine1;
    @NonNull
    public final FlightIconFontView imgArrow;
    @NonNull
    public final AppCompatImageView imgIcon;
    @NonNull
    public final FlightTextView txtInfo;

    private CalendarItemFlightInfosBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine1, @NonNull FlightIconFontView imgArrow, @NonNull AppCompatImageView imgIcon, @NonNull FlightTextView txtInfo) {
        this.rootView = rootView;
        this.guideLine1 = guideLine1;
        this.imgArrow = imgArrow;
        this.imgIcon = imgIcon;
        this.txtInfo = txtInfo;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static CalendarItemFlightInfosBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11767);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 31753, new Class[]{View.class});
        if (proxyResult.isSupported) {
            CalendarItemFlightInfosBinding result = (CalendarItemFlightInfosBinding) proxyResult.result;
            AppMethodBeat.o(11767);
            return result;
        }
        // Assigned on exactly one failure branch below; reaching the throw means one lookup
        // returned null.
        String missingId;
        // Lookups run in the order guideLine1, img_arrow, img_icon, txt_info, and each runs only
        // if the one before succeeded. Example: guideLine1 present and img_arrow absent means
        // img_icon and txt_info are never searched and the message names img_arrow.
        int guideLine1ID = R.id.guideLine1;
        Guideline guideLine1 = (Guideline) ViewBindings.findChildViewById(rootView, guideLine1ID);
        if (guideLine1 != null) {
            int imgArrowID = R.id.img_arrow;
            FlightIconFontView imgArrow = (FlightIconFontView) ViewBindings.findChildViewById(rootView, imgArrowID);
            if (imgArrow != null) {
                int imgIconID = R.id.img_icon;
                AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, imgIconID);
                if (imgIcon != null) {
                    int txtInfoID = R.id.txt_info;
                    FlightTextView txtInfo = (FlightTextView) ViewBindings.findChildViewById(rootView, txtInfoID);
                    if (txtInfo != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // throws ClassCastException once all four children are found.
                        CalendarItemFlightInfosBinding result = new CalendarItemFlightInfosBinding((ConstraintLayout) rootView, guideLine1, imgArrow, imgIcon, txtInfo);
                        AppMethodBeat.o(11767);
                        return result;
                    }
                    missingId = rootView.getResources().getResourceName(txtInfoID);
                } else {
                    missingId = rootView.getResources().getResourceName(imgIconID);
                }
            } else {
                missingId = rootView.getResources().getResourceName(imgArrowID);
            }
        } else {
            missingId = rootView.getResources().getResourceName(guideLine1ID);
        }
        // getResourceName throws Resources.NotFoundException for an unknown id rather than
        // returning null, so the text appended here is a real resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11767);
        throw nullPointerException;
    }

    @NonNull
    public static CalendarItemFlightInfosBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11765);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 31751, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            CalendarItemFlightInfosBinding result = (CalendarItemFlightInfosBinding) proxyResult.result;
            AppMethodBeat.o(11765);
            return result;
        }
        // Same as calling the three-argument overload with a null parent and false, so the
        // returned root is not attached anywhere.
        CalendarItemFlightInfosBinding result = inflate(inflater, null, false);
        AppMethodBeat.o(11765);
        return result;
    }

    @NonNull
    public static CalendarItemFlightInfosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        CalendarItemFlightInfosBinding result;
        AppMethodBeat.i(11766);
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the type array
        // declares Boolean.TYPE for that slot.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 31752, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            result = (CalendarItemFlightInfosBinding) proxyResult.result;
        } else {
            // Inflating against parent without attaching keeps the parent's layout params on the
            // root; attaching, if requested, happens next.
            View root = inflater.inflate(R.layout.calendar_item_flight_infos, parent, false);
            if (attachToParent) {
                // With attachToParent true the parent must not be null, or this call throws
                // NullPointerException before bind runs.
                parent.addView(root);
            }
            result = bind(root);
        }
        AppMethodBeat.o(11766);
        return result;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Non-static, so this instance is the proxy receiver; without proxy support it returns the
        // ConstraintLayout root as a plain View.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 31754, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }
}
