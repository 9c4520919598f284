/*
 * Wraps the views of the calendar_slider_dialog layout so callers can reach thirteen named child
 * views and the RoundLinearLayout root without repeated lookups. Both inflate overloads funnel
 * into bind, which resolves every child by id and only then calls the private constructor, so a
 * binding never holds a partial set of views. Every public method first offers its call to
 * PatchProxy.proxy through the shared static changeQuickRedirect. When the proxy reports
 * isSupported, its result is cast and returned in place of the method's own body.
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

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.ctrip.ibu.framework.baseview.widget.slider.IBUSlider;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class CalendarSliderDialogBinding implements ViewBinding {
    /**
     * Static and shared by every instance and every static method of this class, each of which
     * passes it to PatchProxy.proxy; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept private so callers go through getRoot, whose result can be replaced by the proxy; it is
     * the same object bind received, cast to RoundLinearLayout.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    /**
     * Each public view field is non-null once constructed, because bind calls the constructor only
     * after every lookup has returned a view.
     */
    @NonNull
    public final IBUButton btnConfirm;

    @NonNull
    public final I18nTextView dropOffDate;

    @NonNull
    public final IBUSlider dropOffSlider;

    @NonNull
    public final I18nTextView dropOffTime;

    @NonNull
    public final I18nTextView dropOffTimeRight;

    @NonNull
    public final IconFontView ifvClose;

    @NonNull
    public final LinearLayout llDesc;

    @NonNull
    public final I18nTextView pickUpDate;

    @NonNull
    public final IBUSlider pickUpSlider;

    @NonNull
    public final I18nTextView pickUpTime;

    @NonNull
    public final I18nTextView pickUpTimeRight;

    @NonNull
    public final I18nTextView tvDesc;

    @NonNull
    public final I18nTextView tvTitlePicker;

    /**
     * Private, so bind is the only way to obtain an instance and the non-null guarantee on the
     * fields cannot be bypassed.
     */
    private CalendarSliderDialogBinding(@NonNull RoundLinearLayout rootView,
            @NonNull IBUButton btnConfirm, @NonNull I18nTextView dropOffDate,
            @NonNull IBUSlider dropOffSlider, @NonNull I18nTextView dropOffTime,
            @NonNull I18nTextView dropOffTimeRight, @NonNull IconFontView ifvClose,
            @NonNull LinearLayout llDesc, @NonNull I18nTextView pickUpDate,
            @NonNull IBUSlider pickUpSlider, @NonNull I18nTextView pickUpTime,
            @NonNull I18nTextView pickUpTimeRight, @NonNull I18nTextView tvDesc,
            @NonNull I18nTextView tvTitlePicker) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.dropOffDate = dropOffDate;
        this.dropOffSlider = dropOffSlider;
        this.dropOffTime = dropOffTime;
        this.dropOffTimeRight = dropOffTimeRight;
        this.ifvClose = ifvClose;
        this.llDesc = llDesc;
        this.pickUpDate = pickUpDate;
        this.pickUpSlider = pickUpSlider;
        this.pickUpTime = pickUpTime;
        this.pickUpTimeRight = pickUpTimeRight;
        this.tvDesc = tvDesc;
        this.tvTitlePicker = tvTitlePicker;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        // The only instance method that consults the proxy, so it passes this and false, while the
        // static methods pass null and true; a supported result replaces rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17727,
                new Class[0]);
        if (result.isSupported) {
            return (RoundLinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static CalendarSliderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload with no parent and no attaching, so layout_
        // attributes on the layout's root element have no parent to build LayoutParams from.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17724,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (CalendarSliderDialogBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarSliderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the Object[] argument list, while the
        // Class[] still describes the parameter as boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17725,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (CalendarSliderDialogBinding) result.result;
        }
        // Inflates with attachToRoot false even when a parent is given: the parent still supplies
        // LayoutParams for the root, and LayoutInflater returns the inflated layout itself rather
        // than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.calendar_slider_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it;
        // attaching happens before bind, so a missing child view throws after the root is already
        // in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarSliderDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17726,
                new Class[]{View.class});
        if (result.isSupported) {
            return (CalendarSliderDialogBinding) result.result;
        }
        // Leaving the block reports the id of the first missing child view.
        int id;
        missingId: {
            // Each step stores the id before looking it up, so a break leaves the failing id in
            // place. Lookups run in this order, so with several views absent only the first is
            // reported; for example, if both drop_off_date and tv_desc are missing, the message
            // names drop_off_date.
            id = R.ViewIds.btn_confirm;
            IBUButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.ViewIds.drop_off_date;
            I18nTextView dropOffDate = ViewBindings.findChildViewById(rootView, id);
            if (dropOffDate == null) {
                break missingId;
            }

            id = R.ViewIds.drop_off_slider;
            IBUSlider dropOffSlider = ViewBindings.findChildViewById(rootView, id);
            if (dropOffSlider == null) {
                break missingId;
            }

            id = R.ViewIds.drop_off_time;
            I18nTextView dropOffTime = ViewBindings.findChildViewById(rootView, id);
            if (dropOffTime == null) {
                break missingId;
            }

            id = R.ViewIds.drop_off_time_right;
            I18nTextView dropOffTimeRight = ViewBindings.findChildViewById(rootView, id);
            if (dropOffTimeRight == null) {
                break missingId;
            }

            id = R.ViewIds.ifv_close;
            IconFontView ifvClose = ViewBindings.findChildViewById(rootView, id);
            if (ifvClose == null) {
                break missingId;
            }

            id = R.ViewIds.ll_desc;
            LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
            if (llDesc == null) {
                break missingId;
            }

            id = R.ViewIds.pick_up_date;
            I18nTextView pickUpDate = ViewBindings.findChildViewById(rootView, id);
            if (pickUpDate == null) {
                break missingId;
            }

            id = R.ViewIds.pick_up_slider;
            IBUSlider pickUpSlider = ViewBindings.findChildViewById(rootView, id);
            if (pickUpSlider == null) {
                break missingId;
            }

            id = R.ViewIds.pick_up_time;
            I18nTextView pickUpTime = ViewBindings.findChildViewById(rootView, id);
            if (pickUpTime == null) {
                break missingId;
            }

            id = R.ViewIds.pick_up_time_right;
            I18nTextView pickUpTimeRight = ViewBindings.findChildViewById(rootView, id);
            if (pickUpTimeRight == null) {
                break missingId;
            }

            id = R.ViewIds.tv_desc;
            I18nTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title_picker;
            I18nTextView tvTitlePicker = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePicker == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RoundLinearLayout; any other root type
            // fails here with ClassCastException instead of the missing-view error below.
            return new CalendarSliderDialogBinding((RoundLinearLayout) rootView, btnConfirm,
                    dropOffDate, dropOffSlider, dropOffTime, dropOffTimeRight, ifvClose, llDesc,
                    pickUpDate, pickUpSlider, pickUpTime, pickUpTimeRight, tvDesc, tvTitlePicker);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message, and callers see a NullPointerException for a missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
