/*
 * Binds the calendar_item_flight_day layout, whose root is a ConstraintLayout, to nine typed final
 * child fields. A caller either inflates the layout, which then goes through bind, or calls bind
 * on a root it already has; bind looks up each child by id in declaration order and throws on the
 * first absent one, so a built binding holds every view. Each static factory and getRoot first
 * hands the call to PatchProxy with the static changeQuickRedirect hook and returns its result
 * when supported, and the factories pair AppMethodBeat entry and exit markers on every path.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundConstraintLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Constructed only through bind, because the constructor is private; all view fields are final and
 * set once.
 */
public final class CalendarItemFlightDayBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy call in this class so the proxy can decide whether a
     * replacement method body is available.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RoundConstraintLayout dayContainer;
    @NonNull
    public final RoundView dayMiddleBg;
    /**
     * Guideline and Space only shape the layout and draw nothing, yet bind still requires them, so
     * removing either from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideLine1;
    @NonNull
    public final AppCompatImageView imgEvent1;
    @NonNull
    public final AppCompatImageView imgEvent2;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Space space3;
    @NonNull
    public final FlightTextView tvDay;
    @NonNull
    public final FlightTextView tvLowestPirce;
    @NonNull
    public final RoundView vHolidayPoint;

    /**
     * Stores the references only; bind must have null-checked every view before calling it.
     */
    private CalendarItemFlightDayBinding(@NonNull ConstraintLayout rootView, @NonNull RoundConstraintLayout dayContainer, @NonNull RoundView dayMiddleBg, @NonNull Guideline guideLine1, @NonNull AppCompatImageView imgEvent1, @NonNull AppCompatImageView imgEvent2, @NonNull Space space3, @NonNull FlightTextView tvDay, @NonNull FlightTextView tvLowestPirce, @NonNull RoundView vHolidayPoint) {
        this.rootView = rootView;
        this.dayContainer = dayContainer;
        this.dayMiddleBg = dayMiddleBg;
        this.guideLine1 = guideLine1;
        this.imgEvent1 = imgEvent1;
        this.imgEvent2 = imgEvent2;
        this.space3 = space3;
        this.tvDay = tvDay;
        this.tvLowestPirce = tvLowestPirce;
        this.vHolidayPoint = vHolidayPoint;
    }

    /**
     * Performs nine lookups in declaration order and stops at the first one missing. rootView must
     * be the ConstraintLayout root, or the cast when building the binding throws
     * ClassCastException.
     */
    @NonNull
    public static CalendarItemFlightDayBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11758);
        // When proxy.isSupported is set, the patched result is returned and none of the lookups
        // below run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31742, new Class[]{View.class});
        if (proxy.isSupported) {
            CalendarItemFlightDayBinding calendarItemFlightDayBinding = (CalendarItemFlightDayBinding) proxy.result;
            AppMethodBeat.o(11758);
            return calendarItemFlightDayBinding;
        }
        // i always holds the id being searched, so the exception names the first missing view; for
        // example, if dayContainer, dayMiddleBg and guideLine1 are found but img_event1 is absent,
        // i holds the img_event1 id and the message reports it.
        int i = R.ViewIds.dayContainer;
        // findChildViewById searches below rootView, not rootView itself, and returns null on no
        // match, which is what each following null check catches.
        RoundConstraintLayout roundConstraintLayout = (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.dayContainer);
        if (roundConstraintLayout != null) {
            i = R.ViewIds.dayMiddleBg;
            RoundView roundView = (RoundView) ViewBindings.findChildViewById(rootView, R.ViewIds.dayMiddleBg);
            if (roundView != null) {
                i = R.ViewIds.guideLine1;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.ViewIds.guideLine1);
                if (guideline != null) {
                    i = R.ViewIds.img_event1;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.img_event1);
                    if (appCompatImageView != null) {
                        i = R.ViewIds.img_event2;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.img_event2);
                        if (appCompatImageView2 != null) {
                            i = R.ViewIds.space3;
                            Space space = (Space) ViewBindings.findChildViewById(rootView, R.ViewIds.space3);
                            if (space != null) {
                                i = R.ViewIds.tv_day;
                                FlightTextView flightTextView = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_day);
                                if (flightTextView != null) {
                                    i = R.ViewIds.tv_lowest_pirce;
                                    FlightTextView flightTextView2 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_lowest_pirce);
                                    if (flightTextView2 != null) {
                                        i = R.ViewIds.v_holiday_point;
                                        RoundView roundView2 = (RoundView) ViewBindings.findChildViewById(rootView, R.ViewIds.v_holiday_point);
                                        if (roundView2 != null) {
                                            // Reached only after all nine lookups succeed; the
                                            // arguments must match the constructor's parameter
                                            // order.
                                            CalendarItemFlightDayBinding calendarItemFlightDayBinding2 = new CalendarItemFlightDayBinding((ConstraintLayout) rootView, roundConstraintLayout, roundView, guideline, appCompatImageView, appCompatImageView2, space, flightTextView, flightTextView2, roundView2);
                                            AppMethodBeat.o(11758);
                                            return calendarItemFlightDayBinding2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; getResourceName converts i to its resource name, and
        // the exception replaces a partly bound result.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(11758);
        throw nullPointerException;
    }

    @NonNull
    public static CalendarItemFlightDayBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11756);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31740, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            CalendarItemFlightDayBinding calendarItemFlightDayBinding = (CalendarItemFlightDayBinding) proxy.result;
            AppMethodBeat.o(11756);
            return calendarItemFlightDayBinding;
        }
        CalendarItemFlightDayBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11756);
        return inflate;
    }

    /**
     * Inflates with attachToRoot false so layout params can come from parent while this method
     * adds the view itself; attachToParent true with a null parent makes addView throw
     * NullPointerException. Binding runs after attaching, so a missing view throws once the view
     * is already in parent.
     */
    @NonNull
    public static CalendarItemFlightDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11757);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 31741, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            CalendarItemFlightDayBinding calendarItemFlightDayBinding = (CalendarItemFlightDayBinding) proxy.result;
            AppMethodBeat.o(11757);
            return calendarItemFlightDayBinding;
        }
        View inflate = inflater.inflate(R.layout.calendar_item_flight_day, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        CalendarItemFlightDayBinding bind = bind(inflate);
        AppMethodBeat.o(11757);
        return bind;
    }

    /**
     * Returns the root typed as ConstraintLayout, without a patch proxy call.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Implements ViewBinding: a supported patch result wins, otherwise it returns the same root
     * widened to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31743, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }
}
