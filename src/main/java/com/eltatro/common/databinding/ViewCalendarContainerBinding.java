/*
 * Wraps the view_calendar_container layout in typed fields. Its CoordinatorLayout root holds an
 * app bar, a confirm button, a CalendarControllerView, header views, a low-price area and a
 * trip-info text. inflate(inflater) calls the three-argument inflate with no parent, which
 * inflates the layout and passes the root to bind. bind checks eight children one by one in a
 * fixed order and throws a NullPointerException naming the first one missing; only when all are
 * present does it call the private constructor. Each public method except getRootView asks
 * PatchProxy first and returns the patched result when isSupported is set.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.common.newcalendar.view.CalendarControllerView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewCalendarContainerBinding implements ViewBinding {
    /**
     * Static, so one hook value serves all instances and the static methods alike; each
     * PatchProxy.proxy call receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AppBarLayout calendarAppBarLayout;
    @NonNull
    public final TPI18nButtonView calendarConfirmButton;
    /**
     * Holds the same object as rootView: bind passes the root CoordinatorLayout for both, since
     * the container is the layout's root rather than a child.
     */
    @NonNull
    public final CoordinatorLayout calendarContainer;
    @NonNull
    public final CalendarControllerView calendarContentLayout;
    @NonNull
    public final TextView calendarHeaderCloseIcon;
    @NonNull
    public final LinearLayout calendarHeaderTextContainer;
    @NonNull
    public final TextView calendarHeaderTitle;
    @NonNull
    public final RelativeLayout calendarLowPriceLayout;
    @NonNull
    public final TextView calendarTripInfo;
    /**
     * Typed root returned by getRootView and, as a View, by getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Private and called only from bind, so every field is non-null and calendarContainer is the
     * same object as rootView.
     */
    private ViewCalendarContainerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout calendarAppBarLayout,
            @NonNull TPI18nButtonView calendarConfirmButton,
            @NonNull CoordinatorLayout calendarContainer, @NonNull CalendarControllerView calendarContentLayout,
            @NonNull TextView calendarHeaderCloseIcon, @NonNull LinearLayout calendarHeaderTextContainer,
            @NonNull TextView calendarHeaderTitle, @NonNull RelativeLayout calendarLowPriceLayout,
            @NonNull TextView calendarTripInfo) {
        this.rootView = rootView;
        this.calendarAppBarLayout = calendarAppBarLayout;
        this.calendarConfirmButton = calendarConfirmButton;
        this.calendarContainer = calendarContainer;
        this.calendarContentLayout = calendarContentLayout;
        this.calendarHeaderCloseIcon = calendarHeaderCloseIcon;
        this.calendarHeaderTextContainer = calendarHeaderTextContainer;
        this.calendarHeaderTitle = calendarHeaderTitle;
        this.calendarLowPriceLayout = calendarLowPriceLayout;
        this.calendarTripInfo = calendarTripInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call: passes this with false, while the static methods pass null with true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30316, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ViewCalendarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10466);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30313, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ViewCalendarContainerBinding result = (ViewCalendarContainerBinding) proxyResult.result;
            AppMethodBeat.o(10466);
            return result;
        }
        // No parent means no layout params from the layout root and nothing is attached; the
        // caller adds the root itself.
        ViewCalendarContainerBinding viewCalendarContainerBinding = inflate(inflater, null, false);
        AppMethodBeat.o(10466);
        return viewCalendarContainerBinding;
    }

    @NonNull
    public static ViewCalendarContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(10467);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30314, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            ViewCalendarContainerBinding result = (ViewCalendarContainerBinding) proxyResult.result;
            AppMethodBeat.o(10467);
            return result;
        }
        // attachToRoot is false; when z is true the code attaches by hand below, which requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_calendar_container, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so if a child is missing the exception leaves the view
        // already in viewGroup.
        ViewCalendarContainerBinding bind = bind(inflate);
        AppMethodBeat.o(10467);
        return bind;
    }

    @NonNull
    public static ViewCalendarContainerBinding bind(@NonNull View view) {
        // Trace bracketing opens here; each of the three exits below, the patched return, the
        // normal return and the throw, closes it with the same argument.
        AppMethodBeat.i(10468);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30315, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ViewCalendarContainerBinding result = (ViewCalendarContainerBinding) proxyResult.result;
            AppMethodBeat.o(10468);
            return result;
        }
        // i is reassigned before each lookup so that on failure it holds the ID that came back
        // null.
        int i = R.id.calendarAppBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.calendarAppBarLayout);
        if (appBarLayout != null) {
            i = R.id.calendarConfirmButton;
            TPI18nButtonView tPI18nButtonView = (TPI18nButtonView) ViewBindings.findChildViewById(view, R.id.calendarConfirmButton);
            if (tPI18nButtonView != null) {
                // The root is cast once here, after the first two lookups succeed; a root that is
                // not a CoordinatorLayout throws ClassCastException at this point rather than a
                // missing-view error.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                // No lookup for calendarContainer follows, because it is the root view itself,
                // taken from the cast above.
                i = R.id.calendarContentLayout;
                CalendarControllerView calendarControllerView = (CalendarControllerView) ViewBindings.findChildViewById(view, R.id.calendarContentLayout);
                if (calendarControllerView != null) {
                    i = R.id.calendarHeaderCloseIcon;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.calendarHeaderCloseIcon);
                    if (textView != null) {
                        i = R.id.calendarHeaderTextContainer;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.calendarHeaderTextContainer);
                        if (linearLayout != null) {
                            i = R.id.calendarHeaderTitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.calendarHeaderTitle);
                            if (textView2 != null) {
                                i = R.id.calendarLowPriceLayout;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.calendarLowPriceLayout);
                                if (relativeLayout != null) {
                                    i = R.id.calendarTripInfo;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.calendarTripInfo);
                                    if (textView3 != null) {
                                        ViewCalendarContainerBinding viewCalendarContainerBinding = new ViewCalendarContainerBinding(coordinatorLayout, appBarLayout, tPI18nButtonView, coordinatorLayout, calendarControllerView, textView, linearLayout, textView2, relativeLayout, textView3);
                                        AppMethodBeat.o(10468);
                                        return viewCalendarContainerBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. For example, with every child present but
        // calendarTripInfo, i is R.id.calendarTripInfo and the message ends with its resource
        // name. AppMethodBeat.o runs before the throw so the entry call stays paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(10468);
        throw nullPointerException;
    }
}
