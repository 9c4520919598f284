/*
 * Binds the views of one inflated calendar bottom layout to typed fields, so callers can reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the inflate methods, which end in bind, or hands an already inflated root straight to bind. bind
 * looks up each required child by resource id, stops at the first one that is absent, and
 * otherwise passes all of them to the private constructor. Every static entry point, and getRoot,
 * first asks the Robust PatchProxy whether a patch handles the call; if so, it returns the patch's
 * result instead of running its own body. Instances hold only final view references, and the
 * static redirect field is the only shared state.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.IBUSwitch;
import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarViewWrapper;
import com.ctrip.ibu.framework.baseview.widget.calendar.earlymorning.EarlyMorningTips;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot. Instances are obtained only through bind, because the constructor is private.
 */
public final class IbuBaseviewCalendarSelectViewBottomBinding implements ViewBinding {
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The layout's top view, typed as RelativeLayout because bind casts the view it receives to
     * that type. It is kept private and read through getRoot or getRootLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public view field below, this is set once in the constructor from a lookup in
     * bind by the matching R.id. It is never null afterwards, because bind throws before
     * construction if any lookup fails.
     */
    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final RelativeLayout calendarBottomContainer;

    /**
     * Typed as CalendarViewWrapper because bind assigns the view carrying this id to that type. If
     * the layout declares a different class under this id, the failure is a ClassCastException
     * inside bind, not a missing-view error.
     */
    @NonNull
    public final CalendarViewWrapper calendarHeaderView;

    @NonNull
    public final FrameLayout calendarHolidaySummeryContainer;

    @NonNull
    public final HorizontalScrollView calendarHolidaySummeryScroll;

    @NonNull
    public final TextView calendarMorningDepartTimePeriod;

    @NonNull
    public final TextView calendarMorningReturnTimePeriod;

    @NonNull
    public final I18nTextView calendarSelectedDateDepart;

    @NonNull
    public final I18nTextView calendarSelectedDateDepartTime;

    @NonNull
    public final I18nTextView calendarSelectedDateReturn;

    @NonNull
    public final I18nTextView calendarSelectedDateReturnTime;

    @NonNull
    public final FrameLayout calendarSelectedDateSummeryContainer;

    @NonNull
    public final HorizontalScrollView calendarSelectedDateSummeryScroll;

    @NonNull
    public final EarlyMorningTips earlyMorningTips;

    @NonNull
    public final RelativeLayout hotelCalendarSelectedDateSummeryContainer;

    @NonNull
    public final TextView hotelCalendarSelectedDateSummeryNightsCount;

    @NonNull
    public final LinearLayout hotelCalendarWeekHeadContainer;

    @NonNull
    public final IconFontView iconfontLeft;

    @NonNull
    public final IconFontView iconfontLeftAlb;

    @NonNull
    public final IconFontView iconfontRight;

    @NonNull
    public final IconFontView iconfontRightAlb;

    /**
     * Despite the ll prefix, this field is typed as RelativeLayout, matching what bind assigns
     * from R.id.llContent. Its id is in camel case, unlike the snake_case ids of the other views.
     */
    @NonNull
    public final RelativeLayout llContent;

    @NonNull
    public final LinearLayout llFlexibleDate;

    @NonNull
    public final LinearLayout llHeadContainer;

    @NonNull
    public final LinearLayout llHolidayDate;

    @NonNull
    public final LinearLayout llPriceSwitchContainer;

    @NonNull
    public final LinearLayout llTipContainer;

    @NonNull
    public final I18nTextView localEnd;

    @NonNull
    public final I18nTextView localStart;

    @NonNull
    public final IBUSwitch priceSwitch;

    /**
     * Held only as a plain View, so class-specific methods need a cast; the same holds for
     * viewBottom, viewShadowBottom and viewShadowTop.
     */
    @NonNull
    public final View tipSquare;

    @NonNull
    public final IBUButton tvEnsureBottom;

    @NonNull
    public final IBUButton tvResetBottom;

    @NonNull
    public final I18nTextView tvShowPrice;

    @NonNull
    public final I18nTextView tvTipListBottom;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final LinearLayout viewShadowBg;

    @NonNull
    public final View viewShadowBottom;

    @NonNull
    public final View viewShadowTop;

    /**
     * Private, so the only way to build an instance is through bind after every lookup has
     * succeeded. Parameters follow the same order as the fields and as the lookups in bind, so
     * adding a view means changing all three places together.
     */
    private IbuBaseviewCalendarSelectViewBottomBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomContainer, @NonNull RelativeLayout calendarBottomContainer,
            @NonNull CalendarViewWrapper calendarHeaderView,
            @NonNull FrameLayout calendarHolidaySummeryContainer,
            @NonNull HorizontalScrollView calendarHolidaySummeryScroll,
            @NonNull TextView calendarMorningDepartTimePeriod,
            @NonNull TextView calendarMorningReturnTimePeriod,
            @NonNull I18nTextView calendarSelectedDateDepart,
            @NonNull I18nTextView calendarSelectedDateDepartTime,
            @NonNull I18nTextView calendarSelectedDateReturn,
            @NonNull I18nTextView calendarSelectedDateReturnTime,
            @NonNull FrameLayout calendarSelectedDateSummeryContainer,
            @NonNull HorizontalScrollView calendarSelectedDateSummeryScroll,
            @NonNull EarlyMorningTips earlyMorningTips,
            @NonNull RelativeLayout hotelCalendarSelectedDateSummeryContainer,
            @NonNull TextView hotelCalendarSelectedDateSummeryNightsCount,
            @NonNull LinearLayout hotelCalendarWeekHeadContainer, @NonNull IconFontView iconfontLeft,
            @NonNull IconFontView iconfontLeftAlb, @NonNull IconFontView iconfontRight,
            @NonNull IconFontView iconfontRightAlb, @NonNull RelativeLayout llContent,
            @NonNull LinearLayout llFlexibleDate, @NonNull LinearLayout llHeadContainer,
            @NonNull LinearLayout llHolidayDate, @NonNull LinearLayout llPriceSwitchContainer,
            @NonNull LinearLayout llTipContainer, @NonNull I18nTextView localEnd,
            @NonNull I18nTextView localStart, @NonNull IBUSwitch priceSwitch,
            @NonNull View tipSquare, @NonNull IBUButton tvEnsureBottom,
            @NonNull IBUButton tvResetBottom, @NonNull I18nTextView tvShowPrice,
            @NonNull I18nTextView tvTipListBottom, @NonNull View viewBottom,
            @NonNull LinearLayout viewShadowBg, @NonNull View viewShadowBottom,
            @NonNull View viewShadowTop) {
        // Each argument is stored unchanged with no null check here, because bind has already
        // rejected every null lookup before calling.
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.calendarBottomContainer = calendarBottomContainer;
        this.calendarHeaderView = calendarHeaderView;
        this.calendarHolidaySummeryContainer = calendarHolidaySummeryContainer;
        this.calendarHolidaySummeryScroll = calendarHolidaySummeryScroll;
        this.calendarMorningDepartTimePeriod = calendarMorningDepartTimePeriod;
        this.calendarMorningReturnTimePeriod = calendarMorningReturnTimePeriod;
        this.calendarSelectedDateDepart = calendarSelectedDateDepart;
        this.calendarSelectedDateDepartTime = calendarSelectedDateDepartTime;
        this.calendarSelectedDateReturn = calendarSelectedDateReturn;
        this.calendarSelectedDateReturnTime = calendarSelectedDateReturnTime;
        this.calendarSelectedDateSummeryContainer = calendarSelectedDateSummeryContainer;
        this.calendarSelectedDateSummeryScroll = calendarSelectedDateSummeryScroll;
        this.earlyMorningTips = earlyMorningTips;
        this.hotelCalendarSelectedDateSummeryContainer = hotelCalendarSelectedDateSummeryContainer;
        this.hotelCalendarSelectedDateSummeryNightsCount = hotelCalendarSelectedDateSummeryNightsCount;
        this.hotelCalendarWeekHeadContainer = hotelCalendarWeekHeadContainer;
        this.iconfontLeft = iconfontLeft;
        this.iconfontLeftAlb = iconfontLeftAlb;
        this.iconfontRight = iconfontRight;
        this.iconfontRightAlb = iconfontRightAlb;
        this.llContent = llContent;
        this.llFlexibleDate = llFlexibleDate;
        this.llHeadContainer = llHeadContainer;
        this.llHolidayDate = llHolidayDate;
        this.llPriceSwitchContainer = llPriceSwitchContainer;
        this.llTipContainer = llTipContainer;
        this.localEnd = localEnd;
        this.localStart = localStart;
        this.priceSwitch = priceSwitch;
        this.tipSquare = tipSquare;
        this.tvEnsureBottom = tvEnsureBottom;
        this.tvResetBottom = tvResetBottom;
        this.tvShowPrice = tvShowPrice;
        this.tvTipListBottom = tvTipListBottom;
        this.viewBottom = viewBottom;
        this.viewShadowBg = viewShadowBg;
        this.viewShadowBottom = viewShadowBottom;
        this.viewShadowTop = viewShadowTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Asks PatchProxy whether a patch replaces this instance method, passing no arguments,
        // this as the receiver and false. The static entry points below pass null and true in
        // those positions instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17831,
                new Class[0]);
        // When a patch handles the call, its result is cast to View and returned, and
        // getRootLayout is skipped.
        if (result.isSupported) {
            return (View) result.result;
        }
        // Without a patch, this delegates to the typed accessor, so getRoot and getRootLayout
        // return the same object.
        return getRootLayout();
    }

    /**
     * Returns the root with its concrete RelativeLayout type. It has no PatchProxy check, so a
     * patch to getRoot does not change what this method returns.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static IbuBaseviewCalendarSelectViewBottomBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same patch check as getRoot, but static: there is no receiver, and the inflater is the
        // only argument forwarded to the patch.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17828,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewCalendarSelectViewBottomBinding) result.result;
        }
        // Passing a null parent with false means the root receives no layout params from any
        // parent, so its layout_ attributes are not applied until the caller adds it to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewCalendarSelectViewBottomBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte holding 1 or 0 in the argument array, while the parameter
        // type list still names boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17829,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (IbuBaseviewCalendarSelectViewBottomBinding) result.result;
        }
        // Always inflates with attachToRoot false, so the returned view is the layout's own root,
        // which bind expects. With a non-null parent, that root still gets layout params created
        // from the parent.
        View root = inflater.inflate(R.layout.ibu_baseview_calendar_select_view_bottom, parent, false);
        // Attaches the root manually after inflation. parent must be non-null whenever
        // attachToParent is true, otherwise addView is called on null and a NullPointerException
        // is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required child is missing, bind throws while the
        // root may already be inside parent.
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewCalendarSelectViewBottomBinding bind(@NonNull View rootView) {
        // The patch check comes before any lookup, so a patched bind can return a binding without
        // these checks or the RelativeLayout cast running.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17830,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewCalendarSelectViewBottomBinding) result.result;
        }
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // The labeled block is the single exit for every failed lookup: each null result breaks
        // out to the error path below. The block ends in a return, so the error path is reached
        // only through a break.
        missingId: {
            // Each step assigns id before the lookup. ViewBindings.findChildViewById searches the
            // descendants of rootView, not rootView itself, and returns null when no descendant
            // has the id.
            id = R.id.bottom_container;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.calendar_bottom_container;
            RelativeLayout calendarBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (calendarBottomContainer == null) {
                break missingId;
            }

            // The result is assigned to the declared type, so a view of another class under this
            // id throws ClassCastException here rather than taking the missing-id path.
            id = R.id.calendar_header_view;
            CalendarViewWrapper calendarHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (calendarHeaderView == null) {
                break missingId;
            }

            id = R.id.calendar_holiday_summery_container;
            FrameLayout calendarHolidaySummeryContainer = ViewBindings.findChildViewById(rootView, id);
            if (calendarHolidaySummeryContainer == null) {
                break missingId;
            }

            id = R.id.calendar_holiday_summery_scroll;
            HorizontalScrollView calendarHolidaySummeryScroll = ViewBindings.findChildViewById(rootView, id);
            if (calendarHolidaySummeryScroll == null) {
                break missingId;
            }

            id = R.id.calendar_morning_depart_time_period;
            TextView calendarMorningDepartTimePeriod = ViewBindings.findChildViewById(rootView, id);
            if (calendarMorningDepartTimePeriod == null) {
                break missingId;
            }

            id = R.id.calendar_morning_return_time_period;
            TextView calendarMorningReturnTimePeriod = ViewBindings.findChildViewById(rootView, id);
            if (calendarMorningReturnTimePeriod == null) {
                break missingId;
            }

            id = R.id.calendar_selected_date_depart;
            I18nTextView calendarSelectedDateDepart = ViewBindings.findChildViewById(rootView, id);
            if (calendarSelectedDateDepart == null) {
                break missingId;
            }

            id = R.id.calendar_selected_date_depart_time;
            I18nTextView calendarSelectedDateDepartTime = ViewBindings.findChildViewById(rootView, id);
            if (calendarSelectedDateDepartTime == null) {
                break missingId;
            }

            id = R.id.calendar_selected_date_return;
            I18nTextView calendarSelectedDateReturn = ViewBindings.findChildViewById(rootView, id);
            if (calendarSelectedDateReturn == null) {
                break missingId;
            }

            id = R.id.calendar_selected_date_return_time;
            I18nTextView calendarSelectedDateReturnTime = ViewBindings.findChildViewById(rootView, id);
            if (calendarSelectedDateReturnTime == null) {
                break missingId;
            }

            id = R.id.calendar_selected_date_summery_container;
            FrameLayout calendarSelectedDateSummeryContainer = ViewBindings.findChildViewById(rootView, id);
            if (calendarSelectedDateSummeryContainer == null) {
                break missingId;
            }

            id = R.id.calendar_selected_date_summery_scroll;
            HorizontalScrollView calendarSelectedDateSummeryScroll = ViewBindings.findChildViewById(rootView, id);
            if (calendarSelectedDateSummeryScroll == null) {
                break missingId;
            }

            id = R.id.early_morning_tips;
            EarlyMorningTips earlyMorningTips = ViewBindings.findChildViewById(rootView, id);
            if (earlyMorningTips == null) {
                break missingId;
            }

            id = R.id.hotel_calendar_selected_date_summery_container;
            RelativeLayout hotelCalendarSelectedDateSummeryContainer = ViewBindings.findChildViewById(rootView, id);
            if (hotelCalendarSelectedDateSummeryContainer == null) {
                break missingId;
            }

            id = R.id.hotel_calendar_selected_date_summery_nights_count;
            TextView hotelCalendarSelectedDateSummeryNightsCount = ViewBindings.findChildViewById(rootView, id);
            if (hotelCalendarSelectedDateSummeryNightsCount == null) {
                break missingId;
            }

            id = R.id.hotel_calendar_week_head_container;
            LinearLayout hotelCalendarWeekHeadContainer = ViewBindings.findChildViewById(rootView, id);
            if (hotelCalendarWeekHeadContainer == null) {
                break missingId;
            }

            id = R.id.iconfont_left;
            IconFontView iconfontLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconfontLeft == null) {
                break missingId;
            }

            id = R.id.iconfont_left_alb;
            IconFontView iconfontLeftAlb = ViewBindings.findChildViewById(rootView, id);
            if (iconfontLeftAlb == null) {
                break missingId;
            }

            id = R.id.iconfont_right;
            IconFontView iconfontRight = ViewBindings.findChildViewById(rootView, id);
            if (iconfontRight == null) {
                break missingId;
            }

            id = R.id.iconfont_right_alb;
            IconFontView iconfontRightAlb = ViewBindings.findChildViewById(rootView, id);
            if (iconfontRightAlb == null) {
                break missingId;
            }

            // This lookup uses the camel-case resource name llContent. Renaming the id in the
            // layout without changing it here makes this step break to the error path.
            id = R.id.llContent;
            RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_flexible_date;
            LinearLayout llFlexibleDate = ViewBindings.findChildViewById(rootView, id);
            if (llFlexibleDate == null) {
                break missingId;
            }

            id = R.id.ll_head_container;
            LinearLayout llHeadContainer = ViewBindings.findChildViewById(rootView, id);
            if (llHeadContainer == null) {
                break missingId;
            }

            id = R.id.ll_holiday_date;
            LinearLayout llHolidayDate = ViewBindings.findChildViewById(rootView, id);
            if (llHolidayDate == null) {
                break missingId;
            }

            id = R.id.ll_price_switch_container;
            LinearLayout llPriceSwitchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPriceSwitchContainer == null) {
                break missingId;
            }

            id = R.id.ll_tip_container;
            LinearLayout llTipContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTipContainer == null) {
                break missingId;
            }

            id = R.id.local_end;
            I18nTextView localEnd = ViewBindings.findChildViewById(rootView, id);
            if (localEnd == null) {
                break missingId;
            }

            id = R.id.local_start;
            I18nTextView localStart = ViewBindings.findChildViewById(rootView, id);
            if (localStart == null) {
                break missingId;
            }

            id = R.id.price_switch;
            IBUSwitch priceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (priceSwitch == null) {
                break missingId;
            }

            id = R.id.tip_square;
            View tipSquare = ViewBindings.findChildViewById(rootView, id);
            if (tipSquare == null) {
                break missingId;
            }

            id = R.id.tv_ensure_bottom;
            IBUButton tvEnsureBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvEnsureBottom == null) {
                break missingId;
            }

            id = R.id.tv_reset_bottom;
            IBUButton tvResetBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvResetBottom == null) {
                break missingId;
            }

            id = R.id.tv_show_price;
            I18nTextView tvShowPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPrice == null) {
                break missingId;
            }

            id = R.id.tv_tip_list_bottom;
            I18nTextView tvTipListBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvTipListBottom == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_shadow_bg;
            LinearLayout viewShadowBg = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowBg == null) {
                break missingId;
            }

            id = R.id.view_shadow_bottom;
            View viewShadowBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowBottom == null) {
                break missingId;
            }

            // Last required lookup. The order of these steps only decides which id is reported
            // when several are absent: if both view_bottom and view_shadow_top are missing, the
            // message names view_bottom.
            id = R.id.view_shadow_top;
            View viewShadowTop = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowTop == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast throws ClassCastException
            // if bind was given a root that is not a RelativeLayout, for example a view that is
            // not this layout's root.
            return new IbuBaseviewCalendarSelectViewBottomBinding((RelativeLayout) rootView, bottomContainer,
                    calendarBottomContainer, calendarHeaderView, calendarHolidaySummeryContainer,
                    calendarHolidaySummeryScroll, calendarMorningDepartTimePeriod,
                    calendarMorningReturnTimePeriod, calendarSelectedDateDepart,
                    calendarSelectedDateDepartTime, calendarSelectedDateReturn,
                    calendarSelectedDateReturnTime, calendarSelectedDateSummeryContainer,
                    calendarSelectedDateSummeryScroll, earlyMorningTips,
                    hotelCalendarSelectedDateSummeryContainer,
                    hotelCalendarSelectedDateSummeryNightsCount, hotelCalendarWeekHeadContainer,
                    iconfontLeft, iconfontLeftAlb, iconfontRight, iconfontRightAlb, llContent,
                    llFlexibleDate, llHeadContainer, llHolidayDate, llPriceSwitchContainer,
                    llTipContainer, localEnd, localStart, priceSwitch, tipSquare, tvEnsureBottom,
                    tvResetBottom, tvShowPrice, tvTipListBottom, viewBottom, viewShadowBg,
                    viewShadowBottom, viewShadowTop);
        }
        // Runs only after a break. getResourceName turns the failing numeric id into its full
        // package:type/entry name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with NullPointerException instead of returning null, so callers never receive a
        // partly bound object and need no null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
