/*
 * Binds the ibu_baseview_picker_2 layout, a LinearLayout holding cancel, done and title text views
 * and a PickerWheelView, to typed final fields. Both inflate overloads funnel into bind, which
 * resolves the four children in a fixed order and returns a binding only when all of them exist.
 * Each method except getRootView runs its own body only when PatchProxy reports no replacement for
 * the call.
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

import com.ctrip.ibu.framework.baseview.widget.picker.PickerWheelView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class IbuBaseviewPicker2Binding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final I18nTextView tvCancel;
    @NonNull
    public final I18nTextView tvDone;
    @NonNull
    public final I18nTextView tvTitle2;
    @NonNull
    public final PickerWheelView wvDay;

    /**
     * The text-view arguments are positional: the first is the cancel view, the second the done
     * view and the third the title, matching the order in which bind finds them.
     */
    private IbuBaseviewPicker2Binding(@NonNull LinearLayout linearLayout, @NonNull I18nTextView i18nTextView, @NonNull I18nTextView i18nTextView2, @NonNull I18nTextView i18nTextView3, @NonNull PickerWheelView pickerWheelView) {
        this.rootView = linearLayout;
        this.tvCancel = i18nTextView;
        this.tvDone = i18nTextView2;
        this.tvTitle2 = i18nTextView3;
        this.wvDay = pickerWheelView;
    }

    @NonNull
    public static IbuBaseviewPicker2Binding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17878, new Class[]{View.class});
        if (proxy.isSupported) {
            return (IbuBaseviewPicker2Binding) proxy.result;
        }
        // Lookups run tv_cancel, tv_done, tv_title_2, then wv_day. Only the first missing id is
        // reported, because each later lookup is nested inside the previous success.
        int i = ViewIds.tv_cancel;
        I18nTextView i18nTextView = (I18nTextView) ViewBindings.findChildViewById(view, i);
        if (i18nTextView != null) {
            i = ViewIds.tv_done;
            I18nTextView i18nTextView2 = (I18nTextView) ViewBindings.findChildViewById(view, i);
            if (i18nTextView2 != null) {
                i = ViewIds.tv_title_2;
                I18nTextView i18nTextView3 = (I18nTextView) ViewBindings.findChildViewById(view, i);
                if (i18nTextView3 != null) {
                    i = ViewIds.wv_day;
                    PickerWheelView pickerWheelView = (PickerWheelView) ViewBindings.findChildViewById(view, i);
                    if (pickerWheelView != null) {
                        // The root is cast to LinearLayout here, so binding a root of another type
                        // throws ClassCastException even when all four children are present.
                        return new IbuBaseviewPicker2Binding((LinearLayout) view, i18nTextView, i18nTextView2, i18nTextView3, pickerWheelView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static IbuBaseviewPicker2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 17876, new Class[]{LayoutInflater.class});
        // Delegates with a null parent and attach false, so the root comes back detached and gets
        // no parent-derived layout params.
        return proxy.isSupported ? (IbuBaseviewPicker2Binding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17879, new Class[0]);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static IbuBaseviewPicker2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The flag is boxed as a Byte holding 1 or 0 for the proxy argument array, while the
        // matching type array still declares a primitive boolean.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 17877, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            return (IbuBaseviewPicker2Binding) proxy.result;
        }
        View inflate = layoutInflater.inflate(R.layout.ibu_baseview_picker_2, viewGroup, false);
        // Because the layout was inflated without attaching, this addView is the only place the
        // root joins viewGroup. With z false, the caller must add the root itself.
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
