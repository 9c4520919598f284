/*
 * Binds the date picker layout, which holds three wheel pickers for day, month and year. The
 * inflate overloads build R.layout.rn_date_time_picker_date and hand the root to bind. bind finds
 * the three wheels in that order and keeps them, with the root LinearLayout, in fields that cannot
 * be reassigned. All public methods first call PatchProxy.proxy with the shared
 * changeQuickRedirect and return its value when isSupported is true. A missing wheel ends binding
 * with a NullPointerException naming its ID.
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

import com.ctrip.ibu.framework.baseview.widget.wheel.WheelPickerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class RnDateTimePickerDateBinding implements ViewBinding {
    @NonNull
    public final WheelPickerView day;
    @NonNull
    public final WheelPickerView month;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WheelPickerView year;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only bind calls this, and only after all three wheels were found, so day, month and year are
     * never null.
     */
    private RnDateTimePickerDateBinding(@NonNull LinearLayout rootView, @NonNull WheelPickerView day, @NonNull WheelPickerView month, @NonNull WheelPickerView year) {
        this.rootView = rootView;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The instance proxy check passes this with no arguments; otherwise getRoot returns the
        // root LinearLayout typed as View.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19307, new Class[0]);
        return result.isSupported ? (View) result.result : getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static RnDateTimePickerDateBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19304, new Class[]{LayoutInflater.class});
        // Delegates with no parent and attachment off, so the root has no LayoutParams until a
        // caller adds it.
        return result.isSupported ? (RnDateTimePickerDateBinding) result.result : inflate(inflater, null, false);
    }

    @NonNull
    public static RnDateTimePickerDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19305, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            return (RnDateTimePickerDateBinding) result.result;
        }
        // Always inflated detached, so the result is the picker's own root; attaching, if
        // requested, happens next through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.rn_date_time_picker_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnDateTimePickerDateBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19306, new Class[]{View.class});
        if (result.isSupported) {
            return (RnDateTimePickerDateBinding) result.result;
        }
        // Lookups run day, then month, then year, and id is updated before each, so it always
        // names the first wheel that is missing.
        int id = R.id.day;
        WheelPickerView day = ViewBindings.findChildViewById(rootView, id);
        if (day != null) {
            id = R.id.month;
            WheelPickerView month = ViewBindings.findChildViewById(rootView, id);
            if (month != null) {
                id = R.id.year;
                WheelPickerView year = ViewBindings.findChildViewById(rootView, id);
                if (year != null) {
                    // The root is cast to LinearLayout; a different root type throws
                    // ClassCastException instead of the missing-view error.
                    return new RnDateTimePickerDateBinding((LinearLayout) rootView, day, month, year);
                }
            }
        }
        // If day resolves but month does not, id is R.id.month when the exception is built, and
        // year is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
