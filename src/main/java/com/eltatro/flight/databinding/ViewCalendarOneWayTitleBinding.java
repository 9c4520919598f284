/*
 * Binds a layout whose LinearLayout root holds two FlightTextView children, found by id, to typed
 * fields. inflate(inflater) forwards to the three-argument inflate, which inflates the layout and
 * passes its root to bind. bind builds the instance, or throws naming the first id it could not
 * find. Each static method and getRoot first offers the call to PatchProxy.proxy and returns that
 * result when isSupported is true.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewCalendarOneWayTitleBinding implements ViewBinding {

    /**
     * Read by PatchProxy.proxy on every proxied call. The static methods pass a null receiver with
     * true, and getRoot passes this with false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlightTextView tvKrLocal;

    @NonNull
    public final FlightTextView tvTitle;

    private ViewCalendarOneWayTitleBinding(@NonNull LinearLayout rootView,
            @NonNull FlightTextView tvKrLocal, @NonNull FlightTextView tvTitle) {
        this.rootView = rootView;
        this.tvKrLocal = tvKrLocal;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewCalendarOneWayTitleBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11992);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32049,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ViewCalendarOneWayTitleBinding patched = (ViewCalendarOneWayTitleBinding) result.result;
            // AppMethodBeat.o runs before every return or throw, so each exit path closes the i
            // call made on entry with the same number.
            AppMethodBeat.o(11992);
            return patched;
        }
        ViewCalendarOneWayTitleBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11992);
        return binding;
    }

    @NonNull
    public static ViewCalendarOneWayTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11993);
        // attachToParent is boxed as a Byte, 1 or 0, for the argument array, while the Class array
        // still declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 32050,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ViewCalendarOneWayTitleBinding patched = (ViewCalendarOneWayTitleBinding) result.result;
            AppMethodBeat.o(11993);
            return patched;
        }
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. A non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.view_calendar_one_way_title, parent, false);
        // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent
        // is true.
        if (attachToParent){
            parent.addView(root);
        }
        ViewCalendarOneWayTitleBinding binding = bind(root);
        AppMethodBeat.o(11993);
        return binding;
    }

    @NonNull
    public static ViewCalendarOneWayTitleBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11994);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32051,
                new Class[]{View.class});
        if (result.isSupported) {
            ViewCalendarOneWayTitleBinding patched = (ViewCalendarOneWayTitleBinding) result.result;
            AppMethodBeat.o(11994);
            return patched;
        }
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was not found. tv_kr_local is checked before tv_title, so if both are missing the
        // message names tv_kr_local.
        missingId: {
            id = R.ViewIds.tv_kr_local;
            FlightTextView tvKrLocal = ViewBindings.findChildViewById(rootView, id);
            if (tvKrLocal == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title;
            FlightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout.
            ViewCalendarOneWayTitleBinding binding = new ViewCalendarOneWayTitleBinding((LinearLayout) rootView,
                    tvKrLocal, tvTitle
            );
            AppMethodBeat.o(11994);
            return binding;
        }
        // Reached only after a break. getResourceName turns the last id tried into its resource
        // name, so a missing tv_title gives a message ending in tv_title's resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId2));
        AppMethodBeat.o(11994);
        throw e;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32052,
                new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

}
