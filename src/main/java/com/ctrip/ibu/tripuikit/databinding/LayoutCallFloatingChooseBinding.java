/*
 * Wraps the views of the layout_call_floating_choose layout: a RoundLinearLayout root holding a
 * close icon, a title, a NestedScrollView, a LinearLayout container and a cancel button. inflate
 * inflates the layout and hands the root to bind, which finds the five children by id in a fixed
 * order and throws naming the first one absent. Each public method first offers its call to
 * PatchProxy.proxy through the static changeQuickRedirect and returns the proxy's result when it
 * reports isSupported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutCallFloatingChooseBinding implements ViewBinding {
    /**
     * Static redirect consulted by every method before its own body; while the proxy reports a
     * call unsupported, the method's body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final IconFontView ifvClose;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final IBUButton tvCancel;
    @NonNull
    public final I18nTextView tvTitle;

    private LayoutCallFloatingChooseBinding(@NonNull RoundLinearLayout rootView,
            @NonNull IconFontView ifvClose, @NonNull LinearLayout llContainer,
            @NonNull NestedScrollView nestedScrollView, @NonNull IBUButton tvCancel,
            @NonNull I18nTextView tvTitle) {
        this.rootView = rootView;
        this.ifvClose = ifvClose;
        this.llContainer = llContainer;
        this.nestedScrollView = nestedScrollView;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18055, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Delegates to getRootLayout, so both return the same root, one typed as View and one as
        // RoundLinearLayout.
        return getRootLayout();
    }

    @NonNull
    public RoundLinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutCallFloatingChooseBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18052,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (LayoutCallFloatingChooseBinding) result.result;
        }
        // Delegates with no parent and attaching off, so the caller must add the returned root to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCallFloatingChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18053,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (LayoutCallFloatingChooseBinding) result.result;
        }
        // attachToRoot is false so that inflate returns this layout's root rather than the parent;
        // attaching, when asked for, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_call_floating_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCallFloatingChooseBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18054,
                new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutCallFloatingChooseBinding) result.result;
        }
        int id;
        // Five lookups run in order from ifv_close to tv_title, and id is reassigned before each.
        // Example: if ll_container is absent, ifv_close is found, the break leaves id as
        // R.id.ll_container, and the three later views are never searched.
        missingId: {
            id = R.id.ifv_close;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself; the match is cast to the variable's declared type.
            IconFontView ifvClose = ViewBindings.findChildViewById(rootView, id);
            if (ifvClose == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            IBUButton tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, so a root of another class
            // fails with ClassCastException only at this point.
            return new LayoutCallFloatingChooseBinding((RoundLinearLayout) rootView, ifvClose,
                    llContainer, nestedScrollView, tvCancel, tvTitle);
        }
        // Reached only through a break; the resource name of the first missing id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
