/*
 * Binds the views of the floating call item layout to typed, final fields so callers reach them
 * without repeated lookups. Control runs from inflate(inflater) to inflate(inflater, parent,
 * attach) to bind(root), and bind is the only caller of the private constructor. Every public
 * method first hands its arguments to PatchProxy.proxy along with the shared static
 * changeQuickRedirect. When the result reports isSupported, the method returns that result and
 * skips its own body. bind either finds every view or throws, so a returned binding never holds an
 * unset field.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutFloatingCallItemViewBinding implements ViewBinding {

    /**
     * Static, so one value serves all instances and the static factories alike; every method here
     * passes it to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by getRoot; bind passes the same object again as clRoot, so the two fields always
     * name one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final LinearLayout copyContainer;
    @NonNull
    public final IconFontView ivCopy;
    @NonNull
    public final IconFontView ivIcon;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final I18nTextView tvDesc;
    @NonNull
    public final I18nTextView tvFree;
    @NonNull
    public final I18nTextView tvFree2;
    @NonNull
    public final I18nTextView tvPhone;
    @NonNull
    public final I18nTextView tvTitle;
    @NonNull
    public final I18nTextView tvTitle2;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each stored argument is
     * non-null.
     */
    private LayoutFloatingCallItemViewBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout clRoot,
                                              @NonNull LinearLayout copyContainer,
                                              @NonNull IconFontView ivCopy,
                                              @NonNull IconFontView ivIcon,
                                              @NonNull LinearLayout llContent,
                                              @NonNull I18nTextView tvDesc,
                                              @NonNull I18nTextView tvFree,
                                              @NonNull I18nTextView tvFree2,
                                              @NonNull I18nTextView tvPhone,
                                              @NonNull I18nTextView tvTitle,
                                              @NonNull I18nTextView tvTitle2) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.copyContainer = copyContainer;
        this.ivCopy = ivCopy;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.tvDesc = tvDesc;
        this.tvFree = tvFree;
        this.tvFree2 = tvFree2;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // When the proxy reports isSupported, its result is cast and returned in place of
        // rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18079, new Class[0]);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutFloatingCallItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18076, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (LayoutFloatingCallItemViewBinding) result.result;
        }
        // Passing no parent and false means the layout's own layout_* attributes get no parent to
        // build params from, and the caller must add the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatingCallItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The boolean is boxed as a Byte so it fits the Object[] the proxy receives:
        // attachToParent true travels as (byte) 1, false as (byte) 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18077, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (LayoutFloatingCallItemViewBinding) result.result;
        }
        // With attach set to false the inflater returns the new layout root rather than parent,
        // which is the view bind needs. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_floating_call_item_view, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps that return value. When attachToParent is true, parent must
            // be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatingCallItemViewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18078, new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutFloatingCallItemViewBinding) result.result;
        }
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block is left early at the first missing view, with id still holding that
        // view's resource id. Only a full pass reaches the return inside it.
        missingId: {
            // The root is cast rather than searched, because findChildViewById looks only below
            // the view it is given. Since the cast comes first, a root of another type fails with
            // ClassCastException before any lookup.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;
            id = R.ViewIds.copy_container;
            // Each cast assumes the view with this id has the declared class. A view of another
            // class throws ClassCastException instead of reaching the missing-view report.
            LinearLayout copyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (copyContainer == null) {
                break missingId;
            }

            // Lookup order decides which name is reported. If both iv_copy and tv_desc are absent,
            // the block breaks here at iv_copy, and tv_desc is never checked.
            id = R.ViewIds.iv_copy;
            IconFontView ivCopy = (IconFontView) ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.ViewIds.iv_icon;
            IconFontView ivIcon = (IconFontView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.ViewIds.ll_content;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.ViewIds.tv_desc;
            I18nTextView tvDesc = (I18nTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.ViewIds.tv_free;
            I18nTextView tvFree = (I18nTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFree == null) {
                break missingId;
            }

            id = R.ViewIds.tv_free_2;
            I18nTextView tvFree2 = (I18nTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFree2 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_phone;
            I18nTextView tvPhone = (I18nTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title;
            I18nTextView tvTitle = (I18nTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title_2;
            I18nTextView tvTitle2 = (I18nTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            return new LayoutFloatingCallItemViewBinding((ConstraintLayout) rootView, clRoot,
                    copyContainer, ivCopy, ivIcon, llContent, tvDesc, tvFree, tvFree2, tvPhone,
                    tvTitle, tvTitle2);
        }
        // Reached only through a break, so id is the lookup that returned null. getResourceName
        // gives its full package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no caller ever gets a binding with some views left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
