/*
 * Wraps a layout whose LinearLayout root is itself the only exposed view, so bind does no id
 * lookup and cannot report a missing child. inflate(inflater) forwards null and false to the
 * three-argument inflate, which inflates the layout, optionally adds it to parent and calls bind.
 * Each static method and getRoot first asks PatchProxy.proxy and returns its result when
 * isSupported is true. The static methods close their AppMethodBeat.i call with a matching o
 * before every exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewFlightHomeRnSkeletonBinding implements ViewBinding {

    /**
     * Read by PatchProxy.proxy on every proxied call in this class. The static methods pass a null
     * receiver and true; getRoot passes this and false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout homeLoadingView;

    private ViewFlightHomeRnSkeletonBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout homeLoadingView) {
        this.rootView = rootView;
        this.homeLoadingView = homeLoadingView;
    }

    @NonNull
    public static ViewFlightHomeRnSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11995);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32053,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ViewFlightHomeRnSkeletonBinding patched = (ViewFlightHomeRnSkeletonBinding) result.result;
            AppMethodBeat.o(11995);
            return patched;
        }
        // With a null parent, the root gets no layout params from a container and is left
        // detached.
        ViewFlightHomeRnSkeletonBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11995);
        return binding;
    }

    @NonNull
    public static ViewFlightHomeRnSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11996);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 32054,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ViewFlightHomeRnSkeletonBinding patched = (ViewFlightHomeRnSkeletonBinding) result.result;
            AppMethodBeat.o(11996);
            return patched;
        }
        // Inflated unattached, so root is the layout root itself. Adding it happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_flight_home_rn_skeleton, parent, false);
        if (attachToParent){
            parent.addView(root);
        }
        ViewFlightHomeRnSkeletonBinding binding = bind(root);
        AppMethodBeat.o(11996);
        return binding;
    }

    @NonNull
    public static ViewFlightHomeRnSkeletonBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11997);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32055,
                new Class[]{View.class});
        if (result.isSupported) {
            ViewFlightHomeRnSkeletonBinding patched = (ViewFlightHomeRnSkeletonBinding) result.result;
            AppMethodBeat.o(11997);
            return patched;
        }
        // A null rootView throws NullPointerException with the message rootView before the cast is
        // reached.
        if (rootView == null) {
            NullPointerException e = new NullPointerException("rootView");
            AppMethodBeat.o(11997);
            throw e;
        }

        // homeLoadingView is the same object as rootView, so both fields and getRootLayout return
        // one view. A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout homeLoadingView = (LinearLayout) rootView;

        ViewFlightHomeRnSkeletonBinding binding = new ViewFlightHomeRnSkeletonBinding((LinearLayout) rootView,
                homeLoadingView
        );
        AppMethodBeat.o(11997);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32056,
                new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // getRootLayout holds the actual value and is called directly, without going through
        // PatchProxy.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

}
