/*
 * Holds typed references to a RelativeLayout that contains a WebView, so code that fills the web
 * content can reach it directly. inflate builds the layout without attaching it, optionally adds
 * it to a parent, and then calls bind. bind looks up the WebView by id and throws when it is
 * absent. Each entry point lets a Robust patch answer first through PatchProxy.
 */
package com.ctrip.ibu.framework.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class CommonViewPassengerNameRuleBinding implements androidx.viewbinding.ViewBinding {
    // Robust hot-patch redirect; when set, patched methods are dispatched through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Typed as RelativeLayout because bind casts the root it receives to that class.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.webkit.WebView wvContent;

    private CommonViewPassengerNameRuleBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
        @androidx.annotation.NonNull android.webkit.WebView wvContent) {
        this.rootView = rootView;
        this.wvContent = wvContent;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        // Instance-level proxy call with this as the receiver; unpatched, the stored root comes
        // back unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12572, new Class[0]);
        if (result.isSupported) {
            return (android.widget.RelativeLayout) result.result;
        }
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.CommonViewPassengerNameRuleBinding bind(
            @androidx.annotation.NonNull android.view.View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12571,
                new Class[]{View.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.CommonViewPassengerNameRuleBinding) result.result;
        }
        int id;
// The labelled block gives a single exit for a failed lookup while still allowing a direct return
// once every view is found.
missingId: {
            id = R.id.wv_content;
            // findChildViewById searches only the children of rootView for this id, so a WebView
            // placed elsewhere in the window is not found.
            android.webkit.WebView wvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            // Reaching this line means the lookup succeeded; the root is cast to RelativeLayout,
            // and a root of another type throws ClassCastException.
            return new com.ctrip.ibu.framework.comm.databinding.CommonViewPassengerNameRuleBinding((android.widget.RelativeLayout) rootView,
                    wvContent);
        }
        android.content.res.Resources resources = rootView.getResources();
        java.lang.String errorMessage = "Missing required view with ID: ";
        errorMessage = errorMessage.concat(resources.getResourceName(id));
        // The failure is reported as a NullPointerException whose message holds the resource name
        // of the missing id.
        throw new NullPointerException(errorMessage);
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.CommonViewPassengerNameRuleBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12569,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.CommonViewPassengerNameRuleBinding) result.result;
        }
        // Shortcut for a detached layout: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.CommonViewPassengerNameRuleBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to the proxy as a Byte of 1 or 0, and the Class array keeps
        // boolean as the declared type.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 12570,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.CommonViewPassengerNameRuleBinding) result.result;
        }
        // Inflating with attachToRoot false returns the layout's own root, which is what bind
        // expects, instead of the parent.
        android.view.View root = inflater.inflate(R.layout.common_view_passenger_name_rule, parent, false);
        // A true attachToParent requires a non-null parent, since addView is invoked on it without
        // a check.
        if (attachToParent) {
                parent.addView(root);
        }
        // The holder is built from the new root, whether or not it was attached above.
        return bind(root);
    }

}
