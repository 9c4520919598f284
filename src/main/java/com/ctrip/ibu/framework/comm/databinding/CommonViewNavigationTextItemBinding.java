/*
 * Wraps a LinearLayout row holding one localized text view in a typed holder. The single-argument
 * inflate delegates to the three-argument form, which inflates the row detached, optionally adds
 * it to a parent and passes it to bind. bind finds the text view and builds the holder. Every
 * method, getRoot included, first asks PatchProxy whether a hot patch supplies the result.
 */
package com.ctrip.ibu.framework.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class CommonViewNavigationTextItemBinding implements androidx.viewbinding.ViewBinding {
    // Robust hot-patch redirect; when set, patched methods are dispatched through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final com.ctrip.ibu.localization.shark.widget.I18nTextView tvName;

    private CommonViewNavigationTextItemBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
        @androidx.annotation.NonNull com.ctrip.ibu.localization.shark.widget.I18nTextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        // As an instance call it passes this as receiver with the static flag false; without a
        // patch it just returns the stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12568, new Class[0]);
        if (result.isSupported) {
            return (android.widget.LinearLayout) result.result;
        }
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.CommonViewNavigationTextItemBinding bind(
            @androidx.annotation.NonNull android.view.View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12567,
                new Class[]{View.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.CommonViewNavigationTextItemBinding) result.result;
        }
        int id;
// id is assigned before the lookup so that, on a break, the error path reports exactly which view
// was absent.
missingId: {
            id = R.id.tv_name;
            com.ctrip.ibu.localization.shark.widget.I18nTextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout; any other root type fails
            // here with ClassCastException before the holder is built.
            return new com.ctrip.ibu.framework.comm.databinding.CommonViewNavigationTextItemBinding((android.widget.LinearLayout) rootView,
                    tvName);
        }
        android.content.res.Resources resources = rootView.getResources();
        java.lang.String errorMessage = "Missing required view with ID: ";
        // concat appends the resolved resource name to the fixed prefix, giving a message that
        // names the missing id.
        errorMessage = errorMessage.concat(resources.getResourceName(id));
        throw new NullPointerException(errorMessage);
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.CommonViewNavigationTextItemBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12565,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.CommonViewNavigationTextItemBinding) result.result;
        }
        // Passing no parent and false yields a row that is not attached anywhere; the caller must
        // add it itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.CommonViewNavigationTextItemBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the Class array
        // still declares boolean as the parameter type.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 12566,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.CommonViewNavigationTextItemBinding) result.result;
        }
        // attachToRoot is false here even when a parent is given, so the parent only supplies
        // layout parameters and attaching is left to the flag below.
        android.view.View root = inflater.inflate(R.layout.common_view_navigation_text_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
                parent.addView(root);
        }
        // bind runs on the inflated row rather than on parent, so the lookup stays inside this
        // row's own subtree.
        return bind(root);
    }

}
