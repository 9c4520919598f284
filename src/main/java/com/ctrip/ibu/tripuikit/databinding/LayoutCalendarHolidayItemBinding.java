/*
 * Wraps the views of the layout_calendar_holiday_item layout: a RoundLinearLayout root, also
 * exposed as itemContainer, and two I18nTextViews for a holiday's duration and name. The two
 * inflate methods end in bind, which looks up both text views by id and throws if either is
 * absent. Every public method first asks PatchProxy.proxy, through changeQuickRedirect, for a
 * replacement result and runs its own body only when the result's isSupported is false.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutCalendarHolidayItemBinding implements ViewBinding {
    /**
     * Redirect handle passed to every PatchProxy.proxy call here; the static methods pass null as
     * the target and getRoot passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final RoundLinearLayout itemContainer;
    @NonNull
    public final I18nTextView tvHolidayDuration;
    @NonNull
    public final I18nTextView tvHolidayName;

    private LayoutCalendarHolidayItemBinding(@NonNull RoundLinearLayout rootView,
            @NonNull RoundLinearLayout itemContainer, @NonNull I18nTextView tvHolidayDuration,
            @NonNull I18nTextView tvHolidayName) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.tvHolidayDuration = tvHolidayDuration;
        this.tvHolidayName = tvHolidayName;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18051, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Returns the same root as getRootLayout, which gives callers the RoundLinearLayout type
        // without a cast.
        return getRootLayout();
    }

    @NonNull
    public RoundLinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutCalendarHolidayItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18048,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (LayoutCalendarHolidayItemBinding) result.result;
        }
        // With a null parent and no attaching, the root gets no layout params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCalendarHolidayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18049,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (LayoutCalendarHolidayItemBinding) result.result;
        }
        // Inflating with attachToRoot false and then calling addView keeps the returned root as
        // the layout's own top view; with attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_calendar_holiday_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCalendarHolidayItemBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18050,
                new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutCalendarHolidayItemBinding) result.result;
        }
        // itemContainer and rootView end up as the same object, since the root is cast once here
        // and again for the constructor.
        RoundLinearLayout itemContainer = (RoundLinearLayout) rootView;

        int id;
        // Lookups run in order, duration then name, with id updated before each; the first null
        // breaks out and skips the rest. If both views are absent, the exception names
        // tv_holiday_duration.
        missingId: {
            id = R.id.tv_holiday_duration;
            I18nTextView tvHolidayDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvHolidayDuration == null) {
                break missingId;
            }

            id = R.id.tv_holiday_name;
            I18nTextView tvHolidayName = ViewBindings.findChildViewById(rootView, id);
            if (tvHolidayName == null) {
                break missingId;
            }

            return new LayoutCalendarHolidayItemBinding((RoundLinearLayout) rootView, itemContainer,
                    tvHolidayDuration, tvHolidayName);
        }
        // getResourceName turns the stored id into its full resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
