/*
 * Binds the activity_flight_calendar_trend layout, whose root is a ConstraintLayout, to fields for
 * a ViewPagerFixed container, a close image and a TabLayout. inflate without a parent delegates to
 * the three-argument inflate, which inflates detached, optionally adds the view to the parent and
 * then calls bind. bind finds the three children by ID and throws naming the first one missing.
 * bind, both inflate methods and getRoot let PatchProxy supply a result first and skip their own
 * body when it does.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.ViewPagerFixed;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityFlightCalendarTrendBinding implements ViewBinding {
    /**
     * Static redirect shared by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ViewPagerFixed flContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Private, so only bind creates instances, after all three child lookups have succeeded.
     */
    private ActivityFlightCalendarTrendBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ViewPagerFixed viewPagerFixed, @NonNull ImageView imageView, @NonNull TabLayout tabLayout) {
        this.rootView = constraintLayout;
        this.clRoot = constraintLayout2;
        this.flContainer = viewPagerFixed;
        this.ivClose = imageView;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ActivityFlightCalendarTrendBinding bind(@NonNull View view) {
        // Paired with an AppMethodBeat.o of the same argument on the patched return, the normal
        // return and the throw.
        AppMethodBeat.i(11737);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31714, new Class[]{View.class});
        if (result.isSupported) {
            ActivityFlightCalendarTrendBinding activityFlightCalendarTrendBinding = (ActivityFlightCalendarTrendBinding) result.result;
            AppMethodBeat.o(11737);
            return activityFlightCalendarTrendBinding;
        }
        // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout
        // fails with ClassCastException before any missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the lookup in progress; if fl_container and iv_close are found but tab_layout
        // is not, the message names tab_layout.
        int i = R.id.fl_container;
        ViewPagerFixed viewPagerFixed = (ViewPagerFixed) ViewBindings.findChildViewById(view, R.id.fl_container);
        if (viewPagerFixed != null) {
            i = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (imageView != null) {
                i = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                if (tabLayout != null) {
                    // The same root object fills both the private rootView and the public clRoot.
                    ActivityFlightCalendarTrendBinding activityFlightCalendarTrendBinding2 = new ActivityFlightCalendarTrendBinding(constraintLayout, constraintLayout, viewPagerFixed, imageView, tabLayout);
                    AppMethodBeat.o(11737);
                    return activityFlightCalendarTrendBinding2;
                }
            }
        }
        // Built only after a lookup returned null; the AppMethodBeat.o call still runs before the
        // throw so the pair stays balanced.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(11737);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityFlightCalendarTrendBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11735);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31712, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityFlightCalendarTrendBinding activityFlightCalendarTrendBinding = (ActivityFlightCalendarTrendBinding) result.result;
            AppMethodBeat.o(11735);
            return activityFlightCalendarTrendBinding;
        }
        // A null parent with z false means nothing is attached and no parent layout params are
        // applied.
        ActivityFlightCalendarTrendBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11735);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31715, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public static ActivityFlightCalendarTrendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(11736);
        // The flag is sent to the proxy as a Byte of 1 or 0 while declared as Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31713, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ActivityFlightCalendarTrendBinding activityFlightCalendarTrendBinding = (ActivityFlightCalendarTrendBinding) result.result;
            AppMethodBeat.o(11736);
            return activityFlightCalendarTrendBinding;
        }
        // attachToRoot is false, so the returned view is the layout root; the addView below does
        // the attaching when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_flight_calendar_trend, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ActivityFlightCalendarTrendBinding bind = bind(inflate);
        AppMethodBeat.o(11736);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // Typed access to the root, bypassing the patch proxy that getRoot consults.
        return this.rootView;
    }
}
