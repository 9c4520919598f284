/*
 * Binds the views of the ibu_baseview_layout_complex_call_new layout (a telephone icon, a support
 * time container and two text views) to typed final fields. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an existing root straight
 * to bind. bind looks up each required child by id and throws as soon as one is absent, so any
 * binding it returns has every field set. Every method except getRootView first asks PatchProxy
 * whether a replacement is installed and, if so, returns the proxy result instead of running its
 * own body.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class IbuBaseviewLayoutComplexCallNewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final IconFontView ivTel;
    @NonNull
    public final FrameLayout llRoot;
    @NonNull
    public final LinearLayout llSupportTimeContainer;
    @NonNull
    public final I18nTextView tvCountryName;
    @NonNull
    public final I18nTextView tvTel;
    @NonNull
    private final FrameLayout rootView;

    private IbuBaseviewLayoutComplexCallNewBinding(@NonNull FrameLayout frameLayout, @NonNull IconFontView iconFontView, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout, @NonNull I18nTextView i18nTextView, @NonNull I18nTextView i18nTextView2) {
        this.rootView = frameLayout;
        this.ivTel = iconFontView;
        this.llRoot = frameLayout2;
        this.llSupportTimeContainer = linearLayout;
        this.tvCountryName = i18nTextView;
        this.tvTel = i18nTextView2;
    }

    @NonNull
    public static IbuBaseviewLayoutComplexCallNewBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17874, new Class[]{View.class});
        if (proxy.isSupported) {
            return (IbuBaseviewLayoutComplexCallNewBinding) proxy.result;
        }
        // i always holds the id currently being looked up, so the exception below names exactly
        // the child that was missing. For example, if iv_tel is found but
        // ll_support_time_container is not, the message carries the container's resource name.
        int i = ViewIds.iv_tel;
        IconFontView iconFontView2 = (IconFontView) ViewBindings.findChildViewById(view, i);
        if (iconFontView2 != null) {
            // The root itself is cast, not searched for. A root that is not a FrameLayout
            // therefore fails with ClassCastException rather than the missing-view error.
            FrameLayout frameLayout = (FrameLayout) view;
            i = ViewIds.ll_support_time_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = ViewIds.tv_country_name;
                I18nTextView i18nTextView = (I18nTextView) ViewBindings.findChildViewById(view, i);
                if (i18nTextView != null) {
                    i = ViewIds.tv_tel;
                    I18nTextView i18nTextView2 = (I18nTextView) ViewBindings.findChildViewById(view, i);
                    if (i18nTextView2 != null) {
                        return new IbuBaseviewLayoutComplexCallNewBinding(frameLayout, iconFontView2, frameLayout, linearLayout, i18nTextView, i18nTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static IbuBaseviewLayoutComplexCallNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 17872, new Class[]{LayoutInflater.class});
        return proxy.isSupported ? (IbuBaseviewLayoutComplexCallNewBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17875, new Class[0]);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static IbuBaseviewLayoutComplexCallNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 17873, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            return (IbuBaseviewLayoutComplexCallNewBinding) proxy.result;
        }
        // Inflates with attach set to false even when z is true, because with attach true
        // LayoutInflater returns the parent rather than the layout root, and bind would then
        // search and cast the wrong view. Passing viewGroup still lets the root take layout params
        // from the parent.
        View inflate = layoutInflater.inflate(R.layout.ibu_baseview_layout_complex_call_new, viewGroup, false);
        // Attaching is done by hand afterwards, so viewGroup must be non-null whenever z is true,
        // or addView throws a NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }
}
