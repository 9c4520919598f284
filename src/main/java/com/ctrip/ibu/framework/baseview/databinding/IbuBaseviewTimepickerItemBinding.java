/*
 * Binds the ibu_baseview_timepicker_item layout, whose root is a RelativeLayout, to a holder for
 * its iv_selected icon and tv_title text view. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates the layout, attaches it if asked, and
 * hands the new root to bind, which looks up both children and builds the holder. Every public
 * method, getRoot included, first consults PatchProxy.proxy and returns its result when
 * isSupported is set.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public final class IbuBaseviewTimepickerItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    // 是否被选选中的标志
    @NonNull
    public final IconFontView ivSelected;

    @NonNull
    public final I18nTextView tvTitle;

    private IbuBaseviewTimepickerItemBinding(@NonNull RelativeLayout rootView,
            @NonNull IconFontView ivSelected, @NonNull I18nTextView tvTitle) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Unlike the static entry points, this call passes this instance rather than null, along
        // with an empty argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 6031, new Class[0]);
        if (proxyResult.isSupported) {
            return (RelativeLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuBaseviewTimepickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 6028, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewTimepickerItemBinding) proxyResult.result;
        }
        // With a null parent, the XML root's layout params are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewTimepickerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean goes to the proxy as a byte: 1 for true, 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null,
                changeQuickRedirect, true, 6029,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewTimepickerItemBinding) proxyResult.result;
        }
        // Inflating with attachToRoot false still uses parent to build layout params, but leaves
        // attaching to the next step. The returned root is therefore always the inflated view, not
        // the parent.
        View root = inflater.inflate(R.layout.ibu_baseview_timepicker_item, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewTimepickerItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 6030, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewTimepickerItemBinding) proxyResult.result;
        }
        int id;
        // Lookups run in field order, so if both views are absent the error names iv_selected.
        missingId: {
            IconFontView ivSelected = ViewBindings.findChildViewById(rootView, ViewIds.iv_selected);
            if (ivSelected == null) {
                id = ViewIds.iv_selected;
                break missingId;
            }

            I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, ViewIds.tv_title);
            if (tvTitle == null) {
                id = ViewIds.tv_title;
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new IbuBaseviewTimepickerItemBinding((RelativeLayout) rootView, ivSelected,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
