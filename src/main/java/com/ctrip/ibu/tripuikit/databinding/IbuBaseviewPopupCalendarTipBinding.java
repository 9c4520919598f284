/*
 * Binds the ibu_baseview_popup_calendar_tip layout, a LinearLayout holding a days text view, a
 * tips text view and up and down indicator images, to typed final fields. Inflation goes through
 * the inflate overloads into bind, which fetches the four children in order and throws at the
 * first one that is absent. Each method except getRootView runs its own body only when PatchProxy
 * reports no replacement for the call.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class IbuBaseviewPopupCalendarTipBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final I18nTextView hotelCalendarPopupDays;
    /**
     * The down and up indicators are separate ImageViews, and both are required: bind fails if
     * either id is missing from the layout.
     */
    @NonNull
    public final ImageView hotelCalendarPopupIndicatorDown;
    @NonNull
    public final ImageView hotelCalendarPopupIndicatorUp;
    @NonNull
    public final I18nTextView hotelCalendarPopupTips;
    @NonNull
    private final LinearLayout rootView;

    /**
     * The argument order is days, down indicator, up indicator, tips. Swapping the two ImageView
     * arguments would compile but bind each field to the other arrow.
     */
    private IbuBaseviewPopupCalendarTipBinding(@NonNull LinearLayout linearLayout, @NonNull I18nTextView i18nTextView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull I18nTextView i18nTextView2) {
        this.rootView = linearLayout;
        this.hotelCalendarPopupDays = i18nTextView;
        this.hotelCalendarPopupIndicatorDown = imageView;
        this.hotelCalendarPopupIndicatorUp = imageView2;
        this.hotelCalendarPopupTips = i18nTextView2;
    }

    @NonNull
    public static IbuBaseviewPopupCalendarTipBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17886, new Class[]{View.class});
        if (proxy.isSupported) {
            return (IbuBaseviewPopupCalendarTipBinding) proxy.result;
        }
        // Lookup order is days, indicator down, indicator up, tips. Because each step is nested in
        // the previous success, a tree missing both indicators reports only
        // hotel_calendar_popup_indicator_down.
        int i = ViewIds.hotel_calendar_popup_days;
        I18nTextView i18nTextView = (I18nTextView) ViewBindings.findChildViewById(view, i);
        if (i18nTextView != null) {
            i = ViewIds.hotel_calendar_popup_indicator_down;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ViewIds.hotel_calendar_popup_indicator_up;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = ViewIds.hotel_calendar_popup_tips;
                    I18nTextView i18nTextView2 = (I18nTextView) ViewBindings.findChildViewById(view, i);
                    if (i18nTextView2 != null) {
                        // Construction happens only after all four lookups succeed, so the
                        // binding's public fields are never null.
                        return new IbuBaseviewPopupCalendarTipBinding((LinearLayout) view, i18nTextView, imageView, imageView2, i18nTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static IbuBaseviewPopupCalendarTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 17884, new Class[]{LayoutInflater.class});
        return proxy.isSupported ? (IbuBaseviewPopupCalendarTipBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17887, new Class[0]);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static IbuBaseviewPopupCalendarTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        // The two-element type array is not used here; the proxy receives a three-element Class
        // array whose last entry is Boolean.TYPE, matching the third argument boxed as a Byte.
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 17885, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            return (IbuBaseviewPopupCalendarTipBinding) proxy.result;
        }
        // The parent is passed for layout params only, since attach is false and the inflater
        // therefore returns the layout's own root for bind.
        View inflate = layoutInflater.inflate(R.layout.ibu_baseview_popup_calendar_tip, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
