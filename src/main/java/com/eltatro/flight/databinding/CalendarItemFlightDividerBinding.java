/*
 * Binds the calendar_item_flight_divider layout without looking up any child views, so the binding
 * holds only the inflated root as a plain View. inflate creates the view, optionally adds it to a
 * parent, and passes it to bind, which only rejects a null root. As in the other factories, each
 * static method first offers the call to PatchProxy through changeQuickRedirect and pairs
 * AppMethodBeat entry and exit markers on every path.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Built only through bind; the single final field means a binding always refers to the root it was
 * created with.
 */
public final class CalendarItemFlightDividerBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final View rootView;

    private CalendarItemFlightDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * With no children to look up, the only check is that rootView is non-null; a null root throws
     * NullPointerException with the message rootView rather than a missing-ID message.
     */
    @NonNull
    public static CalendarItemFlightDividerBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11761);
        // A supported patch result is returned before the null check, so the patched path skips
        // that check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31746, new Class[]{View.class});
        if (proxy.isSupported) {
            CalendarItemFlightDividerBinding calendarItemFlightDividerBinding = (CalendarItemFlightDividerBinding) proxy.result;
            AppMethodBeat.o(11761);
            return calendarItemFlightDividerBinding;
        } else if (rootView != null) {
            CalendarItemFlightDividerBinding calendarItemFlightDividerBinding2 = new CalendarItemFlightDividerBinding(rootView);
            AppMethodBeat.o(11761);
            return calendarItemFlightDividerBinding2;
        } else {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(11761);
            throw nullPointerException;
        }
    }

    @NonNull
    public static CalendarItemFlightDividerBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11759);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31744, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            CalendarItemFlightDividerBinding calendarItemFlightDividerBinding = (CalendarItemFlightDividerBinding) proxy.result;
            AppMethodBeat.o(11759);
            return calendarItemFlightDividerBinding;
        }
        CalendarItemFlightDividerBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11759);
        return inflate;
    }

    /**
     * Inflates with attachToRoot false and adds the view itself when attachToParent is true; in
     * that case parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static CalendarItemFlightDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11760);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 31745, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            CalendarItemFlightDividerBinding calendarItemFlightDividerBinding = (CalendarItemFlightDividerBinding) proxy.result;
            AppMethodBeat.o(11760);
            return calendarItemFlightDividerBinding;
        }
        View inflate = inflater.inflate(R.layout.calendar_item_flight_divider, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        CalendarItemFlightDividerBinding bind = bind(inflate);
        AppMethodBeat.o(11760);
        return bind;
    }

    /**
     * Returns the stored View directly with no patch proxy call; because the root is a plain View,
     * no typed getRootView exists here.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
