/*
 * Wraps the views of the layout_calendar_flexible_item layout: a RoundLinearLayout root, exposed
 * both as the private rootView and as the public itemContainer, and one I18nTextView title looked
 * up by id. Instances come from inflate, which inflates the layout and passes the new root to
 * bind, or from bind called directly on an already inflated view. Every public method first calls
 * PatchProxy.proxy with changeQuickRedirect, and returns the proxy's result instead of running its
 * own body when that result reports isSupported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutCalendarFlexibleItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final RoundLinearLayout itemContainer;
    @NonNull
    public final I18nTextView tvTitle;

    private LayoutCalendarFlexibleItemBinding(@NonNull RoundLinearLayout rootView,
            @NonNull RoundLinearLayout itemContainer,
            @NonNull I18nTextView tvTitle) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18047, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Without a proxy result this returns the same object as getRootLayout, typed only as View
        // to satisfy ViewBinding.
        return getRootLayout();
    }

    @NonNull
    public RoundLinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutCalendarFlexibleItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18044,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (LayoutCalendarFlexibleItemBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCalendarFlexibleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18045,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (LayoutCalendarFlexibleItemBinding) result.result;
        }
        // The layout is never attached by the inflater; parent only supplies layout params, and
        // attaching happens in the addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_calendar_flexible_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCalendarFlexibleItemBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18046,
                new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutCalendarFlexibleItemBinding) result.result;
        }
        // A root of any other class fails here with ClassCastException before the title is
        // searched for.
        RoundLinearLayout itemContainer = (RoundLinearLayout) rootView;

        int id;
        // id is set before the lookup so that breaking out of this block leaves the missing view's
        // id for the exception below.
        missingId: {
            id = R.id.tv_title;
            I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutCalendarFlexibleItemBinding((RoundLinearLayout) rootView, itemContainer,
                    tvTitle);
        }
        // Reached only through the break; the id, here R.id.tv_title, becomes its full resource
        // name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
