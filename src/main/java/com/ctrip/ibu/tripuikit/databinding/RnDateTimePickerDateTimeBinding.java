/*
 * Binds the date-and-time picker layout: a lazy wheel for the date and week, plus wheels for hour
 * and minute. The inflate overloads build R.layout.rn_date_time_picker_date_time and pass the root
 * to bind. bind looks up date_week, hour and minute in that order and stores them with the root
 * LinearLayout. Each public method first gives PatchProxy.proxy, through the shared
 * changeQuickRedirect, the chance to return a result, used whenever isSupported is true. A missing
 * ID stops binding with a NullPointerException naming that view.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.wheel.LazyWheelPickerView;
import com.ctrip.ibu.framework.baseview.widget.wheel.WheelPickerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class RnDateTimePickerDateTimeBinding implements ViewBinding {
    /**
     * Typed as LazyWheelPickerView while the other two wheels are WheelPickerView, so the view
     * behind date_week in the layout must be of that class.
     */
    @NonNull
    public final LazyWheelPickerView dateWeek;
    @NonNull
    public final WheelPickerView hour;
    @NonNull
    public final WheelPickerView minute;
    @NonNull
    private final LinearLayout rootView;
    public static ChangeQuickRedirect changeQuickRedirect;

    private RnDateTimePickerDateTimeBinding(@NonNull LinearLayout rootView, @NonNull LazyWheelPickerView dateWeek, @NonNull WheelPickerView hour, @NonNull WheelPickerView minute) {
        this.rootView = rootView;
        this.dateWeek = dateWeek;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Passes this and an empty argument list to the proxy; without a takeover, the root comes
        // back as a View.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19311, new Class[0]);
        return result.isSupported ? (View) result.result : getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static RnDateTimePickerDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19308, new Class[]{LayoutInflater.class});
        // Equivalent to calling the three-argument form with a null parent and no attachment.
        return result.isSupported ? (RnDateTimePickerDateTimeBinding) result.result : inflate(inflater, null, false);
    }

    @NonNull
    public static RnDateTimePickerDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19309, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            return (RnDateTimePickerDateTimeBinding) result.result;
        }
        // attachToRoot is false, so the layout root itself is returned; when attachToParent is
        // set, addView on parent follows, and a null parent throws there.
        View root = inflater.inflate(R.layout.rn_date_time_picker_date_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnDateTimePickerDateTimeBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19310, new Class[]{View.class});
        if (result.isSupported) {
            return (RnDateTimePickerDateTimeBinding) result.result;
        }
        // id tracks the lookup in progress, so if the chain stops it names date_week, hour or
        // minute, whichever was first absent.
        int id = R.id.date_week;
        LazyWheelPickerView dateWeek = ViewBindings.findChildViewById(rootView, id);
        if (dateWeek != null) {
            id = R.id.hour;
            WheelPickerView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour != null) {
                id = R.id.minute;
                WheelPickerView minute = ViewBindings.findChildViewById(rootView, id);
                if (minute != null) {
                    // The cast makes a LinearLayout root a requirement; any other root type fails
                    // with ClassCastException.
                    return new RnDateTimePickerDateTimeBinding((LinearLayout) rootView, dateWeek, hour, minute);
                }
            }
        }
        // If date_week and hour are found but minute is not, id still equals R.id.minute, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
