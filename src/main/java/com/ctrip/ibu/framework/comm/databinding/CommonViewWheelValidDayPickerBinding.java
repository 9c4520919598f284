/*
 * Collects the views of a date picker made of three wheels, a title and two buttons into one typed
 * holder under a LinearLayout root. inflate creates the layout detached, optionally adds it to a
 * parent, and calls bind. bind looks the six children up one by one and stops at the first missing
 * one. Every method first asks PatchProxy whether a hot patch supplies the result, and a patched
 * result skips the method's own code.
 */
package com.ctrip.ibu.framework.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class CommonViewWheelValidDayPickerBinding implements androidx.viewbinding.ViewBinding {
    // Robust hot-patch redirect; when set, patched methods are dispatched through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * This and the five fields after it are final and set once in the constructor, so a holder
     * always refers to the views found by a single bind call.
     */
    @androidx.annotation.NonNull
    public final com.ctrip.ibu.localization.shark.widget.I18nTextView tvSelectDateTitle;

    @androidx.annotation.NonNull
    public final com.ctrip.ibu.localization.shark.widget.I18nButton tvValidDayPickerApply;

    @androidx.annotation.NonNull
    public final com.ctrip.ibu.localization.shark.widget.I18nButton tvValidDayPickerCancel;

    @androidx.annotation.NonNull
    public final com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView wvDay;

    @androidx.annotation.NonNull
    public final com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView wvMonth;

    @androidx.annotation.NonNull
    public final com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView wvYear;

    /**
     * Private, so instances come only from bind, which passes non-null views only.
     */
    private CommonViewWheelValidDayPickerBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
        @androidx.annotation.NonNull com.ctrip.ibu.localization.shark.widget.I18nTextView tvSelectDateTitle,
        @androidx.annotation.NonNull com.ctrip.ibu.localization.shark.widget.I18nButton tvValidDayPickerApply,
        @androidx.annotation.NonNull com.ctrip.ibu.localization.shark.widget.I18nButton tvValidDayPickerCancel,
        @androidx.annotation.NonNull com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView wvDay,
        @androidx.annotation.NonNull com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView wvMonth,
        @androidx.annotation.NonNull com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView wvYear) {
        this.rootView = rootView;
        this.tvSelectDateTitle = tvSelectDateTitle;
        this.tvValidDayPickerApply = tvValidDayPickerApply;
        this.tvValidDayPickerCancel = tvValidDayPickerCancel;
        this.wvDay = wvDay;
        this.wvMonth = wvMonth;
        this.wvYear = wvYear;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        // Instance proxy call with this as receiver; without a patch, the root captured at bind
        // time is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12576, new Class[0]);
        if (result.isSupported) {
            return (android.widget.LinearLayout) result.result;
        }
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.CommonViewWheelValidDayPickerBinding bind(
            @androidx.annotation.NonNull android.view.View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12575,
                new Class[]{View.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.CommonViewWheelValidDayPickerBinding) result.result;
        }
        // id is overwritten before each lookup, so when the block exits early it still holds the
        // id that failed.
        int id;
missingId: {
            // Lookups run in a fixed order: title, apply, cancel, day, month, year. For example,
            // if the day and month wheels exist but the year wheel does not, the block breaks at
            // the last check with id equal to R.id.wv_year, and the message names that view.
            id = R.id.tv_select_date_title;
            com.ctrip.ibu.localization.shark.widget.I18nTextView tvSelectDateTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSelectDateTitle == null) {
                break missingId;
            }

            // An earlier failure prevents later lookups: if the title is missing, neither button
            // nor any wheel is searched for.
            id = R.id.tv_valid_day_picker_apply;
            com.ctrip.ibu.localization.shark.widget.I18nButton tvValidDayPickerApply = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvValidDayPickerApply == null) {
                break missingId;
            }

            id = R.id.tv_valid_day_picker_cancel;
            com.ctrip.ibu.localization.shark.widget.I18nButton tvValidDayPickerCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvValidDayPickerCancel == null) {
                break missingId;
            }

            // The three wheels share one type, so only the id tells them apart; the same WheelView
            // class is found here for day, month and year.
            id = R.id.wv_day;
            com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView wvDay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (wvDay == null) {
                break missingId;
            }

            id = R.id.wv_month;
            com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView wvMonth = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (wvMonth == null) {
                break missingId;
            }

            id = R.id.wv_year;
            com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView wvYear = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (wvYear == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed, so the holder never contains a null view;
            // the root is cast to LinearLayout.
            return new com.ctrip.ibu.framework.comm.databinding.CommonViewWheelValidDayPickerBinding((android.widget.LinearLayout) rootView,
                    tvSelectDateTitle, tvValidDayPickerApply, tvValidDayPickerCancel, wvDay, wvMonth, wvYear);
        }
        android.content.res.Resources resources = rootView.getResources();
        java.lang.String errorMessage = "Missing required view with ID: ";
        // The resource name for the last id tried is appended to the prefix before the exception
        // is thrown.
        errorMessage = errorMessage.concat(resources.getResourceName(id));
        throw new NullPointerException(errorMessage);
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.CommonViewWheelValidDayPickerBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12573,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.CommonViewWheelValidDayPickerBinding) result.result;
        }
        // Delegates with a null parent and false, giving an unattached picker.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.CommonViewWheelValidDayPickerBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The boolean is encoded as a Byte of 1 or 0 for the proxy arguments, while the Class
        // array still records boolean.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 12574,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.CommonViewWheelValidDayPickerBinding) result.result;
        }
        // attachToRoot is false, so a non-null parent only supplies layout parameters and the
        // picker's own root is returned.
        android.view.View root = inflater.inflate(R.layout.common_view_wheel_valid_day_picker, parent, false);
        if (attachToParent) {
                // Reached only with attachToParent true, and then parent must be non-null because
                // addView is called on it directly.
                parent.addView(root);
        }
        // bind receives the picker's root, not the parent, so all six lookups stay within the
        // picker.
        return bind(root);
    }

}
