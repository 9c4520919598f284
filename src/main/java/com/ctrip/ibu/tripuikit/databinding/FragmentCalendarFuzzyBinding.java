/*
 * Holds the views of the fragment_calendar_fuzzy layout: a RelativeLayout root plus six children
 * found by id. Creation runs from inflate to bind to the private constructor, and bind throws
 * instead of returning a binding when any child is absent. Every public method first offers its
 * call to PatchProxy.proxy with the static changeQuickRedirect. When the proxy reports
 * isSupported, the proxied result is returned and the method's own body is skipped.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class FragmentCalendarFuzzyBinding implements ViewBinding {
    /**
     * Static hook shared by every method here and passed to each PatchProxy.proxy call; this class
     * never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final I18nTextView tvClear;

    @NonNull
    public final IBUButton tvEnsureBottom;

    @NonNull
    public final I18nTextView tvTipListBottom;

    /**
     * Typed as plain View, as is viewShadowBottom, so any view class carrying the matching id
     * satisfies the lookup in bind.
     */
    @NonNull
    public final View vLineTop;

    @NonNull
    public final View viewShadowBottom;

    /**
     * Private; bind calls it only after all six lookups succeed, which is what makes every public
     * field non-null.
     */
    private FragmentCalendarFuzzyBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llContent, @NonNull I18nTextView tvClear,
            @NonNull IBUButton tvEnsureBottom, @NonNull I18nTextView tvTipListBottom,
            @NonNull View vLineTop, @NonNull View viewShadowBottom) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvClear = tvClear;
        this.tvEnsureBottom = tvEnsureBottom;
        this.tvTipListBottom = tvTipListBottom;
        this.vLineTop = vLineTop;
        this.viewShadowBottom = viewShadowBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // An instance call, so the proxy gets this and false; a supported result replaces the
        // stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17731,
                new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentCalendarFuzzyBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17728,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (FragmentCalendarFuzzyBinding) result.result;
        }
        // Same as inflating with a null parent and no attaching, so the root's layout_ attributes
        // have no parent to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarFuzzyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17729,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (FragmentCalendarFuzzyBinding) result.result;
        }
        // attachToRoot stays false so LayoutInflater returns the layout's own root, not the
        // parent, for bind; a given parent still supplies the LayoutParams.
        View root = inflater.inflate(R.layout.fragment_calendar_fuzzy, parent, false);
        // Requires a non-null parent whenever attachToParent is true; the view is attached before
        // bind checks its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalendarFuzzyBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17730,
                new Class[]{View.class});
        if (result.isSupported) {
            return (FragmentCalendarFuzzyBinding) result.result;
        }
        // Leaving the block reports the id of the first missing child view.
        int id;
        missingId: {
            // id is set before each lookup so a break leaves the failing id in place. The first
            // absent view in this order is the one reported; for example, if both tv_clear and
            // v_line_top are missing, the message names tv_clear.
            id = R.ViewIds.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.ViewIds.tv_clear;
            I18nTextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.ViewIds.tv_ensure_bottom;
            IBUButton tvEnsureBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvEnsureBottom == null) {
                break missingId;
            }

            id = R.ViewIds.tv_tip_list_bottom;
            I18nTextView tvTipListBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvTipListBottom == null) {
                break missingId;
            }

            id = R.ViewIds.v_line_top;
            View vLineTop = ViewBindings.findChildViewById(rootView, id);
            if (vLineTop == null) {
                break missingId;
            }

            id = R.ViewIds.view_shadow_bottom;
            View viewShadowBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowBottom == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new FragmentCalendarFuzzyBinding((RelativeLayout) rootView, llContent, tvClear,
                    tvEnsureBottom, tvTipListBottom, vLineTop, viewShadowBottom);
        }
        // Reached only by a break. The numeric id is turned into its resource name so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
