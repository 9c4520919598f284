/*
 * Binds the fragment_calendar_precise layout, whose LinearLayout root holds two ViewStub children
 * that are found by id and left unexpanded. bind checks that both stubs exist, then builds the
 * instance. llRoot is not looked up but is the root itself, so llRoot and the stored root are one
 * object. Every public method first consults PatchProxy.proxy through changeQuickRedirect and
 * returns its result when it reports isSupported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class FragmentCalendarPreciseBinding implements ViewBinding {
    /**
     * Static hook shared by all methods of this class and passed to each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the stub as found. Once a ViewStub is inflated it replaces itself in its parent, so
     * this field then refers to a detached stub, not to the inflated content; the same holds for
     * calendarStubBottom.
     */
    @NonNull
    public final ViewStub calendarStub;

    @NonNull
    public final ViewStub calendarStubBottom;

    /**
     * The same object as rootView; bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout llRoot;

    private FragmentCalendarPreciseBinding(@NonNull LinearLayout rootView,
            @NonNull ViewStub calendarStub, @NonNull ViewStub calendarStubBottom,
            @NonNull LinearLayout llRoot) {
        this.rootView = rootView;
        this.calendarStub = calendarStub;
        this.calendarStubBottom = calendarStubBottom;
        this.llRoot = llRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17735,
                new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentCalendarPreciseBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17732,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (FragmentCalendarPreciseBinding) result.result;
        }
        // Passes a null parent and no attaching, so the root's layout_ attributes get no parent
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarPreciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17733,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (FragmentCalendarPreciseBinding) result.result;
        }
        // Inflates without attaching so the returned view is the layout's root, which bind needs;
        // the parent, if given, still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_calendar_precise, parent, false);
        // attachToParent true requires a non-null parent, which receives the root before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalendarPreciseBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17734,
                new Class[]{View.class});
        if (result.isSupported) {
            return (FragmentCalendarPreciseBinding) result.result;
        }
        // Leaving the block reports the id of the first missing child view.
        int id;
        missingId: {
            // Each id is stored before its lookup so a break reports it; if both stubs are
            // missing, calendar_stub is the one named, since it is checked first.
            id = R.ViewIds.calendar_stub;
            ViewStub calendarStub = ViewBindings.findChildViewById(rootView, id);
            if (calendarStub == null) {
                break missingId;
            }

            id = R.ViewIds.calendar_stub_bottom;
            ViewStub calendarStubBottom = ViewBindings.findChildViewById(rootView, id);
            if (calendarStubBottom == null) {
                break missingId;
            }

            // Not a lookup: the root is reused. A root that is not a LinearLayout throws
            // ClassCastException here instead of the missing-view error.
            LinearLayout llRoot = (LinearLayout) rootView;

            return new FragmentCalendarPreciseBinding((LinearLayout) rootView, calendarStub,
                    calendarStubBottom, llRoot);
        }
        // Reached only by a break; the id becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
