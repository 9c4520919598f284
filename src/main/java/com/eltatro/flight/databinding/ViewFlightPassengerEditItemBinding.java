/*
 * Binds a LinearLayout root and seven children found by id to typed fields. inflate(inflater)
 * passes a null parent and false to the three-argument inflate, which inflates the layout, adds it
 * to parent when asked and calls bind. bind resolves the children in a fixed order and throws
 * naming the first one absent. Each static method and getRoot first hands the call to
 * PatchProxy.proxy and returns its result when isSupported is true, and the static methods pair
 * AppMethodBeat.i with an o before every return or throw.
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

import com.ctrip.ibu.flight.widget.baseview.FlightEditTextCompat;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewFlightPassengerEditItemBinding implements ViewBinding {

    /**
     * Consulted by PatchProxy.proxy in all three static methods and in getRoot. Static calls pass
     * a null receiver with true; getRoot passes this with false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlightEditTextCompat etGuestName;

    @NonNull
    public final FlightIconFontView ivRightIcon;

    /**
     * Holds the same object as rootView rather than a looked-up child.
     */
    @NonNull
    public final LinearLayout rlAllLayout;

    @NonNull
    public final FlightTextView tvFlightBottomTip;

    @NonNull
    public final FlightTextView tvFlightError;

    @NonNull
    public final FlightTextView tvGuestName;

    @NonNull
    public final FlightTextView tvGuestNameTitle;

    @NonNull
    public final FlightEditTextCompat vBottomLine;

    /**
     * Private, so instances come only from bind, which has already checked that every looked-up
     * child is non-null.
     */
    private ViewFlightPassengerEditItemBinding(@NonNull LinearLayout rootView,
            @NonNull FlightEditTextCompat etGuestName, @NonNull FlightIconFontView ivRightIcon,
            @NonNull LinearLayout rlAllLayout, @NonNull FlightTextView tvFlightBottomTip,
            @NonNull FlightTextView tvFlightError, @NonNull FlightTextView tvGuestName,
            @NonNull FlightTextView tvGuestNameTitle, @NonNull FlightEditTextCompat vBottomLine) {
        this.rootView = rootView;
        this.etGuestName = etGuestName;
        this.ivRightIcon = ivRightIcon;
        this.rlAllLayout = rlAllLayout;
        this.tvFlightBottomTip = tvFlightBottomTip;
        this.tvFlightError = tvFlightError;
        this.tvGuestName = tvGuestName;
        this.tvGuestNameTitle = tvGuestNameTitle;
        this.vBottomLine = vBottomLine;
    }

    @NonNull
    public static ViewFlightPassengerEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(12000);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32059,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ViewFlightPassengerEditItemBinding patched = (ViewFlightPassengerEditItemBinding) result.result;
            AppMethodBeat.o(12000);
            return patched;
        }
        // A null parent means the root is neither given container layout params nor attached.
        ViewFlightPassengerEditItemBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(12000);
        return binding;
    }

    @NonNull
    public static ViewFlightPassengerEditItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(12001);
        // attachToParent is boxed as Byte 1 or 0 for the argument array, while the Class array
        // declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 32060,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ViewFlightPassengerEditItemBinding patched = (ViewFlightPassengerEditItemBinding) result.result;
            AppMethodBeat.o(12001);
            return patched;
        }
        // Always inflated with attachToRoot false, so the returned view is the layout root.
        // parent, if present, only supplies layout params here.
        View root = inflater.inflate(R.layout.view_flight_passenger_edit_item, parent, false);
        // The manual addView needs a non-null parent whenever attachToParent is true.
        if (attachToParent){
            parent.addView(root);
        }
        ViewFlightPassengerEditItemBinding binding = bind(root);
        AppMethodBeat.o(12001);
        return binding;
    }

    @NonNull
    public static ViewFlightPassengerEditItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(12002);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32061,
                new Class[]{View.class});
        if (result.isSupported) {
            ViewFlightPassengerEditItemBinding patched = (ViewFlightPassengerEditItemBinding) result.result;
            AppMethodBeat.o(12002);
            return patched;
        }
        int id;
        // Lookups run in field order, each writing id first, so when several views are missing the
        // exception names the earliest. For example, with both tv_flight_error and v_bottom_line
        // absent, the break happens at tv_flight_error.
        missingId: {
            id = R.ViewIds.et_guest_name;
            FlightEditTextCompat etGuestName = ViewBindings.findChildViewById(rootView, id);
            if (etGuestName == null) {
                break missingId;
            }

            id = R.ViewIds.iv_right_icon;
            FlightIconFontView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            // No lookup here: the root itself is used, which requires it to be a LinearLayout. A
            // mismatch throws ClassCastException rather than the missing-id NullPointerException.
            LinearLayout rlAllLayout = (LinearLayout) rootView;

            id = R.ViewIds.tv_flight_bottom_tip;
            FlightTextView tvFlightBottomTip = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightBottomTip == null) {
                break missingId;
            }

            id = R.ViewIds.tv_flight_error;
            FlightTextView tvFlightError = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightError == null) {
                break missingId;
            }

            id = R.ViewIds.tv_guest_name;
            FlightTextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
            if (tvGuestName == null) {
                break missingId;
            }

            id = R.ViewIds.tv_guest_name_title;
            FlightTextView tvGuestNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGuestNameTitle == null) {
                break missingId;
            }

            id = R.ViewIds.v_bottom_line;
            FlightEditTextCompat vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null.
            ViewFlightPassengerEditItemBinding binding = new ViewFlightPassengerEditItemBinding(
                    (LinearLayout) rootView, etGuestName,
                    ivRightIcon, rlAllLayout, tvFlightBottomTip, tvFlightError, tvGuestName,
                    tvGuestNameTitle, vBottomLine);
            AppMethodBeat.o(12002);
            return binding;
        }
        // Runs only after a break. getResourceName converts the last id tried into its resource
        // name for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId2));
        // The matching o call happens before the throw, so the trace is also closed on the failure
        // path.
        AppMethodBeat.o(12002);
        throw e;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32062,
                new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // getRootLayout returns the same root typed as LinearLayout and is not routed through
        // PatchProxy.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

}
