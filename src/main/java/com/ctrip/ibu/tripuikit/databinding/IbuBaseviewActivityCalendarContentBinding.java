/*
 * Wraps the calendar content layout, whose root is itself a CalendarSelectView, so the binding
 * holds no child references and getRoot is its only view accessor. inflate creates the tree from
 * R.layout.ibu_baseview_activity_calendar_content and passes the root to bind, which checks and
 * casts it; each public method first defers to a PatchProxy redirect when one supports the call.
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

public final class IbuBaseviewActivityCalendarContentBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The layout root, typed as CalendarSelectView; bind rejects null before this is set.
     */
    @NonNull
    private final CalendarSelectView rootView;

    private IbuBaseviewActivityCalendarContentBinding(@NonNull CalendarSelectView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CalendarSelectView getRoot() {
        // When a redirect supports this call, its result is returned in place of rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17763, new Class[0]);
        if (proxyResult.isSupported) {
            return (CalendarSelectView) proxyResult.result;
        }

        return rootView;
    }

    @NonNull
    public static IbuBaseviewActivityCalendarContentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17760, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityCalendarContentBinding) proxyResult.result;
        }

        // Shorthand for a detached tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewActivityCalendarContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17761, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityCalendarContentBinding) proxyResult.result;
        }

        // The root is inflated detached so bind receives the CalendarSelectView itself, not
        // parent; a given parent still shapes its layout params.
        View root = inflater.inflate(R.layout.ibu_baseview_activity_calendar_content, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewActivityCalendarContentBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17762, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityCalendarContentBinding) proxyResult.result;
        }

        // A null root fails here with the message rootView rather than producing a binding whose
        // getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any view that is not a CalendarSelectView makes this cast throw ClassCastException; no
        // child ids are checked.
        return new IbuBaseviewActivityCalendarContentBinding((CalendarSelectView) rootView);
    }
}
