/*
 * Holds a single typed reference to the root of the bottom calendar content layout, a
 * CalendarSelectView, so no child lookups take place. inflate builds the tree from
 * R.layout.ibu_baseview_activity_calendar_content_bottom and passes it to bind, which validates
 * and casts it. Every public method first lets a PatchProxy redirect in changeQuickRedirect supply
 * the result.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarSelectView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewActivityCalendarContentBottomBinding implements ViewBinding {
    /**
     * Shared by the instance and static methods; while it supplies no supported redirect, each
     * method runs its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final CalendarSelectView rootView;

    private IbuBaseviewActivityCalendarContentBottomBinding(@NonNull CalendarSelectView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CalendarSelectView getRoot() {
        // Instance call with this as the proxy target; a supported result replaces rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17767, new Class[0]);
        if (proxyResult.isSupported) {
            return (CalendarSelectView) proxyResult.result;
        }

        return rootView;
    }

    @NonNull
    public static IbuBaseviewActivityCalendarContentBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Static methods pass null as the target and true as the static flag to PatchProxy.proxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17764, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityCalendarContentBottomBinding) proxyResult.result;
        }

        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewActivityCalendarContentBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17765, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityCalendarContentBottomBinding) proxyResult.result;
        }

        // Inflated without attaching, so the returned root is the CalendarSelectView bind expects
        // even when parent is given.
        View root = inflater.inflate(R.layout.ibu_baseview_activity_calendar_content_bottom, parent,
                false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewActivityCalendarContentBottomBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17766, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityCalendarContentBottomBinding) proxyResult.result;
        }

        // A null root fails here with the message rootView instead of yielding a binding whose
        // getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Only the root's type is checked, by this cast, which throws ClassCastException for any
        // other view.
        return new IbuBaseviewActivityCalendarContentBottomBinding((CalendarSelectView) rootView);
    }
}
