/*
 * Binds the call row layout: the inflate overloads build R.layout.layout_voip_call and pass the
 * root to bind. bind finds iv_tel, ll_content and tv_title by ID, and uses the root itself for
 * both rootView and llRoot. Every entry point first gives PatchProxy.proxy, via the shared
 * changeQuickRedirect, the chance to supply the result, and uses that result when isSupported is
 * true. A missing child view ends binding with a NullPointerException naming its ID.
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

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutVoipCallBinding implements ViewBinding {
    @NonNull
    public final IconFontView ivTel;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    private final LinearLayout rootView;
    /**
     * llRoot and rootView refer to the same LinearLayout object, because bind passes one reference
     * for both parameters.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final I18nTextView tvTitle;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so bind is the sole caller, passing the root twice: once as rootView and once as
     * llRoot.
     */
    private LayoutVoipCallBinding(@NonNull LinearLayout rootView, @NonNull IconFontView ivTel, @NonNull LinearLayout llContent, @NonNull LinearLayout llRoot, @NonNull I18nTextView tvTitle) {
        this.rootView = rootView;
        this.ivTel = ivTel;
        this.llContent = llContent;
        this.llRoot = llRoot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance proxy check with no arguments; when it is not taken over, the private root
        // comes back through getRootLayout.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19295, new Class[0]);
        return result.isSupported ? (View) result.result : getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutVoipCallBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19292, new Class[]{LayoutInflater.class});
        // Inflates without a parent and without attaching, so the caller owns placing the returned
        // root.
        return result.isSupported ? (LayoutVoipCallBinding) result.result : inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVoipCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19293, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            return (LayoutVoipCallBinding) result.result;
        }
        // Inflated detached so the returned view is the layout root; parent, if given, only shapes
        // its LayoutParams before addView.
        View root = inflater.inflate(R.layout.layout_voip_call, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVoipCallBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19294, new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutVoipCallBinding) result.result;
        }
        // Each lookup stores its ID in id first, so a failure leaves id on the view that was not
        // found.
        int id = R.id.iv_tel;
        IconFontView ivTel = ViewBindings.findChildViewById(rootView, id);
        if (ivTel != null) {
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent != null) {
                // The root is taken directly by cast rather than found by ID, so it never causes
                // the missing-view error; a root of another type throws ClassCastException.
                LinearLayout llRoot = (LinearLayout) rootView;
                id = R.id.tv_title;
                I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new LayoutVoipCallBinding(llRoot, ivTel, llContent, llRoot, tvTitle);
                }
            }
        }
        // If iv_tel is found but ll_content is not, the chain stops with id set to
        // R.id.ll_content, and tv_title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
