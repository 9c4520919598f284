/*
 * Binds the toast notification layout to a holder that exposes its FrameLayout root and one
 * required TextView. The inflate overloads inflate the layout, optionally attach it to a parent,
 * and pass the new view to bind, which looks up the text view by id. Each public method first
 * offers its call to PatchProxy, and when that result is marked supported it is returned and the
 * normal body is skipped.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewToastStandardNotificationBinding implements ViewBinding {
    /**
     * Public, static and non-final, so it can be assigned outside the class; every
     * PatchProxy.proxy call here receives it, including the one in the instance method getRoot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvText;

    private IbuBaseviewToastStandardNotificationBinding(@NonNull FrameLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17895, new Class[0]);
        if (result.isSupported) {
            return (FrameLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuBaseviewToastStandardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17892,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewToastStandardNotificationBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewToastStandardNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
           ) {
        // The boolean goes into the argument array boxed as a Byte, 1 for true and 0 for false,
        // matched by boolean.class in the type array.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17893,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (IbuBaseviewToastStandardNotificationBinding) result.result;
        }
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, but a non-null parent still lets it build layout params for that root.
        View root = inflater.inflate(R.layout.ibu_baseview_toast_standard_notification, parent, false);
        // Attaching by hand keeps root pointing at the inflated view; attachToParent true with a
        // null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewToastStandardNotificationBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17894,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewToastStandardNotificationBinding) result.result;
        }
        int id;
        // The labeled block exits early on a missing view, and id still holds that view's id for
        // the error below.
        missingId: {
            id = R.ViewIds.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new IbuBaseviewToastStandardNotificationBinding((FrameLayout) rootView, tvText);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // tv_text rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
