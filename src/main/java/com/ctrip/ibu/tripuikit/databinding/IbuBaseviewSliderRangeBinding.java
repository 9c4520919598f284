/*
 * Binds the ibu_baseview_slider_range layout, a FrameLayout holding lower and upper SeekBars and
 * min and max text views, to typed final fields. Both inflate overloads produce a detached or
 * attached root and hand it to bind, which requires all four children before it builds the
 * binding. Each method except getRootView runs its own body only when PatchProxy reports no
 * replacement for the call.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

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

public final class IbuBaseviewSliderRangeBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final SeekBar lowerSeekBar;
    @NonNull
    public final I18nTextView maxTextView;
    @NonNull
    public final I18nTextView minTextView;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SeekBar upperSeekBar;

    /**
     * Of the two text-view arguments, the first becomes maxTextView and the second minTextView,
     * because bind finds the max view before the min view. The two SeekBar arguments likewise map
     * to lower and then upper.
     */
    private IbuBaseviewSliderRangeBinding(@NonNull FrameLayout frameLayout, @NonNull SeekBar seekBar, @NonNull I18nTextView i18nTextView, @NonNull I18nTextView i18nTextView2, @NonNull SeekBar seekBar2) {
        this.rootView = frameLayout;
        this.lowerSeekBar = seekBar;
        this.maxTextView = i18nTextView;
        this.minTextView = i18nTextView2;
        this.upperSeekBar = seekBar2;
    }

    @NonNull
    public static IbuBaseviewSliderRangeBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17890, new Class[]{View.class});
        if (proxy.isSupported) {
            return (IbuBaseviewSliderRangeBinding) proxy.result;
        }
        // Lookups run lowerSeekBar, maxTextView, minTextView, upperSeekBar. For example, a tree
        // lacking only upperSeekBar passes three checks and then throws with that id's resource
        // name.
        int i = ViewIds.lowerSeekBar;
        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, i);
        if (seekBar != null) {
            i = ViewIds.maxTextView;
            I18nTextView i18nTextView = (I18nTextView) ViewBindings.findChildViewById(view, i);
            if (i18nTextView != null) {
                i = ViewIds.minTextView;
                I18nTextView i18nTextView2 = (I18nTextView) ViewBindings.findChildViewById(view, i);
                if (i18nTextView2 != null) {
                    i = ViewIds.upperSeekBar;
                    SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(view, i);
                    if (seekBar2 != null) {
                        // The root is cast to FrameLayout, so a root of another type throws
                        // ClassCastException here instead of the missing-view error.
                        return new IbuBaseviewSliderRangeBinding((FrameLayout) view, seekBar, i18nTextView, i18nTextView2, seekBar2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static IbuBaseviewSliderRangeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 17888, new Class[]{LayoutInflater.class});
        return proxy.isSupported ? (IbuBaseviewSliderRangeBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17891, new Class[0]);
        // Passes a null parent and attach false, yielding a root the caller must add to a
        // hierarchy itself.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static IbuBaseviewSliderRangeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 17889, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            return (IbuBaseviewSliderRangeBinding) proxy.result;
        }
        // Attach stays false so the inflater returns the FrameLayout root rather than viewGroup,
        // keeping the cast in bind valid.
        View inflate = layoutInflater.inflate(R.layout.ibu_baseview_slider_range, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootView() {
        // Returns the FrameLayout fixed at construction. getRoot returns this same object unless a
        // patch replaces it.
        return this.rootView;
    }
}
