/*
 * Renders one calendar day cell from a CTDayEntity. findView caches the child views once.
 * setDayData then sets the background selector, day number, accessibility text, selected state,
 * check mark, price label, holiday and moon markers, and the presale or flight icon. Much of this
 * is steered by the static CalendarData flags, such as multi-select mode and the price switch,
 * that all cells share. It also hands the range flags to the CTCalendarFrameLayout root for band
 * drawing and may post the initial bubble popup through IBUCalendarManager. Clicks go to the
 * DayViewClickListener set through setListener.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils;
import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarSelector;
import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarViewWrapper;
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarManager;
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil;
import com.ctrip.ibu.framework.baseview.widget.calendar.listener.DayViewClickListener;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData;
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil;
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate;
import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import app.accessibility2.AccessibleViewUtilsKt;

import java.util.HashMap;
import java.util.Map;

public class CTDayView extends CTBaseDayView implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields have no initializers on purpose. findView assigns them during the super
     * constructor, so an initializer would run afterward and wipe the assigned views back to null.
     */
    private CTDayEntity day;
    private CTCalendarFrameLayout flDayRoot;
    private TextView tvDay;
    private View vHolidayPoint;
    private View vMoonPoint;
    private TextView tvLowestPrice;
    private CommonIconFontView icfPresale;
    private ConstraintLayout llDay;
    /**
     * Must be set before the first click, because onClick calls it without a null check.
     */
    private DayViewClickListener listener;
    private View ivLeftFling;
    private View ivRightFling;
    private VisibilityChangedListener callback;
    private View vCheck;
    private IconFontView icfCheck;

    /**
     * Builds the automation keys for each child by formatting the cell's date string into
     * per-child string templates. The price label's key depends on whether the day holds the
     * lowest price.
     */
    private void setTestID(final String tv) {
        if (PatchProxy.proxy(new Object[]{tv}, this, changeQuickRedirect, false, 7033, new Class[]{String.class}).isSupported) {
            return;
        }
        AccessibilityUtilsKt.bindAutoTestKey(this, tv);
        AccessibilityUtilsKt.bindAutoTestKey(vHolidayPoint, String.format(getContext().getString(R.string.calendar_day_holiday_point), tv));
        AccessibilityUtilsKt.bindAutoTestKey(vMoonPoint, String.format(getContext().getString(R.string.calendar_day_check_in), tv));
        if (day._isLowestPrice) {
            AccessibilityUtilsKt.bindAutoTestKey(tvLowestPrice, String.format(getContext().getString(R.string.calendar_day_lowest_price), tv));
        } else {
            AccessibilityUtilsKt.bindAutoTestKey(tvLowestPrice, String.format(getContext().getString(R.string.calendar_day_price), tv));
        }
        AccessibilityUtilsKt.bindAutoTestKey(icfPresale, String.format(getContext().getString(R.string.calendar_day_pre_sale), tv));
    }

    /**
     * Shows the calendar's bubble popup anchored to this cell. The popup text comes from the
     * manager's tuple, or from the CRN tuple when CalendarData.fromCRN is set.
     */
    private void showPopupInit(boolean isReturn) {

        if (PatchProxy.proxy(new Object[]{new Byte(isReturn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7032, new Class[]{boolean.class}).isSupported) {
            return;
        }

        // Runs after a 200 ms delay for return days and at once otherwise. Because of the delay,
        // the popup is decided on the cell's state at run time, not at the time of posting.
        postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7038, new Class[0]).isSupported) {
                    return;
                }
                CalendarViewWrapper calendarView = IBUCalendarManager.getInstance().getCalendarWithHeadView();
                CalendarSelector.CalendarBubbleModel tuple = IBUCalendarManager.getInstance().getTuple();
                // The CRN tuple is cleared as soon as it is read, so only the first run in this
                // path gets it. Later runs see a null tuple and show nothing.
                if (CalendarData.fromCRN) {
                    tuple = IBUCalendarManager.getInstance().getCRNTuple();
                    IBUCalendarManager.getInstance().setCRNTuple(null, null);
                }
                if (calendarView != null && tuple != null) {
                    // On the return path the cell may have been rebound during the delay. The day
                    // field is read again, and the popup only shows if the day is still a return.
                    // After showing, the init popup info is reset.
                    if (!isReturn || day._isReturn) {
                        calendarView.showPopup(CTDayView.this, (String) tuple.title, (String) tuple.subTitle);
                        IBUCalendarManager.getInstance().setInitPopUpInfo(false, null, null);
                    }
                }
            }
        }, isReturn ? 200L : 0L);

    }

    /**
     * Removes the overlay set by coverForeground.
     */
    public void clearForeground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7035, new Class[0]).isSupported) {
            return;
        }
        llDay.setForeground(null);
    }

    /**
     * Lays the selected-circle drawable over the day content as a foreground, leaving the
     * background selector in place.
     */
    public void coverForeground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7034, new Class[0]).isSupported) {
            return;
        }
        Drawable dr = ContextCompat.getDrawable(getContext(), R.drawable.ibu_baseview_calendar_day_bg_circle_selected);
        llDay.setForeground(dr);
    }

    @Override
    public int getContentView() {
        return R.layout.ibu_baseview_calendar_item_day;
    }

    public CTDayView(Context context) {
        super(context);
    }

    /**
     * Called from the base constructor, before this class's own constructor bodies run.
     */
    @Override
    public void findView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7030, new Class[0]).isSupported) {
            return;
        }
        // The whole cell is the click target, not only the inner views.
        setOnClickListener(this);
        flDayRoot = findViewById(R.id.fl_day_root);
        tvDay = findViewById(R.id.tv_day);
        vHolidayPoint = findViewById(R.id.v_icon);
        vMoonPoint = findViewById(R.id.v_moon);
        tvLowestPrice = findViewById(R.id.tv_lowest_price);
        icfPresale = findViewById(R.id.icf_presale);
        llDay = findViewById(R.id.ll_day);
        ivLeftFling = findViewById(R.id.iv_left_fling);
        ivRightFling = findViewById(R.id.iv_right_fling);
        vCheck = findViewById(R.id.v_check);
        icfCheck = findViewById(R.id.icf_check);

        // Day numbers scale with the system font size up to 1.3x. The price and presale text get
        // fixed pixel sizes converted from dp, so they do not scale.
        AccessibleViewUtilsKt.setMaxFontSizeMultiplier(tvDay, 1.3f, false);
        tvLowestPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(getContext(), 11.0F));
        icfPresale.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(getContext(), 9.0F));
    }

    public VisibilityChangedListener getCallback() {
        return callback;
    }

    public CTDayEntity getDay() {
        return day;
    }

    /**
     * Forwards this view and its current day. The listener sees whichever entity was last bound by
     * setDayData.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7036, new Class[]{View.class}).isSupported) {
            return;
        }
        listener.onClickItemDate(this, day);
    }

    public void setCallback(VisibilityChangedListener callback) {
        this.callback = callback;
    }

    /**
     * Binds the day and writes back into it: isEnd takes isDaagreing, isStart takes isendagreing,
     * and _iconRes may be replaced. Each step resets the views it touches because cells are
     * rebound.
     */
    @Override
    public void setDayData(final CTDayEntity day, boolean isDaagreing, boolean isendagreing) {
        if (PatchProxy.proxy(new Object[]{day, new Byte(isDaagreing ? (byte) 1 : (byte) 0), new Byte(isendagreing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7031, new Class[]{CTDayEntity.class, Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }

        this.day = day;
        day.isEnd = isDaagreing;
        day.isStart = isendagreing;
        // Days outside the displayed month become INVISIBLE at the end, so they keep their grid
        // slot but show nothing.
        if (this.day._isCurrentMonth) {
            setVisibility(View.VISIBLE);
            // In multi-select mode one selector covers every day. Interval, price-color and
            // same-day choices apply only in single or range mode.
            if (CalendarData.isMultiSelectMode) {
                llDay.setBackgroundResource(R.drawable.bg_calendar_multi_day_selected_selector);
            } else {
                // The "same" selector is used when one day is both departure and return and
                // one-day confirmation is off. For example, picking 5 as both start and end gets
                // the _same drawable.
                if (day._isIntervalTime) {
                    llDay.setBackgroundResource(day._isReturn && day._isDepart && !CalendarData.canConfirmOneDay ? R.drawable.ibu_baseview_calendar_day_bg_selector_same : R.drawable.ibu_baseview_calendar_day_bg_selector);
                } else {
                    // lowestPriceType 2 gets the green background only while prices are shown.
                    // Prices are shown unless priceSwitch is on and showPrice is off.
                    if (day.lowestPriceType == 2 && (!CalendarData.priceSwitch || CalendarData.showPrice)) {
                        llDay.setBackgroundResource(day._isReturn && day._isDepart && !CalendarData.canConfirmOneDay ? R.drawable.ibu_baseview_calendar_day_bg_selector_same_green_bg : R.drawable.ibu_baseview_calendar_day_bg_selector_green_bg);
                    } else {
                        llDay.setBackgroundResource(day._isReturn && day._isDepart && !CalendarData.canConfirmOneDay ? R.drawable.ibu_baseview_calendar_day_bg_selector_same : R.drawable.ibu_baseview_calendar_day_bg_selector);
                    }
                }
            }

            // If there is no date object, the label falls back to "1".
            String dayNum = day._date == null ? "1" : String.valueOf(day._date.getDayOfMonth());
            tvDay.setText(dayNum);
            // dateString must parse as yyyy-MM-dd, because the timestamp for the long spoken date
            // comes from that parse.
            String date = DateFormatUtil.INSTANCE.eLongString(L10nDate.generateL10nDate(day.dateString, "yyyy-MM-dd").getTimeStamp());
            String status = day._unable ? TripKitI18NUtil.getString("key.eaa.calendar.select.status.unable") : TripKitI18NUtil.getString("key.eaa.calendar.select.status.able");
            String contentDescription = day.dateString;
            // The spoken label starts as the raw date string. It is replaced by a selected or
            // not-selected phrase in multi-select mode or when selectType is 4. Otherwise it is
            // replaced by a start or end phrase for departure or return days.
            if (CalendarData.isMultiSelectMode) {
                if (day._isSelected) {
                    contentDescription = String.format(TripKitI18NUtil.getString("key.eaa.calendar.selected.multidate"), day.dateString);
                } else {
                    contentDescription = String.format(TripKitI18NUtil.getString("key.eaa.calendar.not.selected.multidate"), day.dateString);
                }
            } else {
                if (day.selectType == 4) {
                    if (day._isSelected) {
                        contentDescription = String.format(TripKitI18NUtil.getString("key.eaa.calendar.selected.single"), day.dateString);
                    } else {
                        contentDescription = String.format(TripKitI18NUtil.getString("key.eaa.calendar.not.selected.single"), day.dateString);
                    }
                } else {
                    if (day._isDepart) {
                        contentDescription = String.format(TripKitI18NUtil.getString("key.eaa.calendar.selected.startdate"), day.dateString);
                    } else if (day._isReturn) {
                        contentDescription = String.format(TripKitI18NUtil.getString("key.eaa.calendar.selected.enddate"), day.dateString);
                    }
                }
            }

            // The final text reads as label, long date, then status, for example "<label> <long
            // date> <able>".
            tvDay.setContentDescription(contentDescription + " " + date + " " + status);

            AccessibilityUtilsKt.bindAutoTestKey(flDayRoot, day.dateString);
            // The entity picks the day's text color from its own state.
            tvDay.setTextColor(day.getTextColor(getContext()));

            // A day is selected if it is selected, a departure or a return. This state drives the
            // selector drawables and the spoken selected state.
            if ((day._isReturn && day._isDepart)) {
                llDay.setSelected(true);
            } else if (day._isSelected || day._isReturn || day._isDepart) {
                llDay.setSelected(true);
            } else {
                llDay.setSelected(false);
            }

            // A new delegate is set on each bind. It captures this bind's day, and a later bind
            // replaces it.
            setAccessibilityDelegate(new AccessibilityDelegate() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                    if (PatchProxy.proxy(new Object[]{host, info}, this, changeQuickRedirect, false, 7037, new Class[]{View.class, AccessibilityNodeInfo.class}).isSupported) {
                        return;
                    }
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Talkback announces the cell as a button. Unable days are reported as
                    // disabled and lose their click action.
                    info.setClassName(Button.class.getName());
                    info.setEnabled(!day._unable);
                    if (day._unable) {
                        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                    }

                    info.setSelected(llDay.isSelected());
                }
            });

            // The check mark only shows for selected cells in multi-select mode. In Arabic locales
            // it is rotated 90 degrees.
            if (CalendarData.isMultiSelectMode && llDay.isSelected()) {
                vCheck.setVisibility(View.VISIBLE);
                icfCheck.setVisibility(View.VISIBLE);
                if (IBUCalendarUtil.INSTANCE.isArabLocale()) {
                    vCheck.setRotation(90);
                } else {
                    vCheck.setRotation(0);
                }
            } else {
                vCheck.setVisibility(View.GONE);
                icfCheck.setVisibility(View.GONE);
            }

            // Today is bold and other days use the medium weight.
            if (day._isToday) {
                tvDay.setTypeface(IbuFontUtils.getBoldTypeface());
            } else {
                tvDay.setTypeface(IbuFontUtils.getMediumTypeface());
            }

            // INVISIBLE keeps the price row's space when the title area is on, so cells stay
            // aligned. GONE collapses it. The presale row below follows the same rule.
            if (this.day.showTitleArea) {
                tvLowestPrice.setVisibility(View.INVISIBLE);
            } else {
                tvLowestPrice.setVisibility(View.GONE);
            }

            if (this.day.showPreSaleArea) {
                icfPresale.setVisibility(View.INVISIBLE);
            } else {
                icfPresale.setVisibility(View.GONE);
            }


            // Both markers are hidden first so a recycled cell does not keep stale markers. The
            // checks below turn them back on.
            vHolidayPoint.setVisibility(View.GONE);
            vMoonPoint.setVisibility(View.GONE);

            // A non-empty title shows only under the same price condition as the green background.
            // Otherwise the label keeps the state set just above.
            if (!StringUtil.stringIsEmpty(this.day.title)) {
                if (!CalendarData.priceSwitch || CalendarData.showPrice) {
                    tvLowestPrice.setVisibility(View.VISIBLE);
                    tvLowestPrice.setText(String.valueOf(this.day.title));
                    tvLowestPrice.setContentDescription(String.valueOf(this.day.title));
                }
            }
            // Lowest-price text is deep cyan and other prices are black. Both turn white on
            // highlighted cells outside multi-select mode.
            if (this.day._isLowestPrice) {
                tvLowestPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.deep_cyan));
            } else {
                tvLowestPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
            }

            if (!CalendarData.isMultiSelectMode &&
                    (this.day._isSelected || this.day._isReturn || this.day._isDepart)) {
                tvLowestPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
            }

            // Holiday dots are white on highlighted single or range days and orange otherwise.
            // _iconRes is shared with the moon marker below, so it ends up holding the moon
            // drawable when both apply.
            if (this.day._isHoliday) {
                if (CalendarData.isMultiSelectMode) {
                    this.day._iconRes = R.drawable.ibu_baseview_circle_dp5_ff6f00;
                } else if (this.day._isSelected || this.day._isReturn || this.day._isDepart) {
                    this.day._iconRes = R.drawable.ibu_baseview_circle_dp5_ffffff;
                } else {
                    this.day._iconRes = R.drawable.ibu_baseview_circle_dp5_ff6f00;
                }
                vHolidayPoint.setBackgroundResource(this.day._iconRes);
                vHolidayPoint.setVisibility(View.VISIBLE);
            }

            // The moon marker uses the same color rule as the holiday dot: white only on
            // highlighted days outside multi-select mode.
            if (this.day.isMoon()) {
                if (CalendarData.isMultiSelectMode) {
                    this.day._iconRes = R.drawable.ibu_baseview_moon_yellow;
                } else if (this.day._isSelected || this.day._isReturn || this.day._isDepart) {
                    this.day._iconRes = R.drawable.ibu_baseview_moon_white;
                } else {
                    this.day._iconRes = R.drawable.ibu_baseview_moon_yellow;
                }
                vMoonPoint.setBackgroundResource(this.day._iconRes);
                vMoonPoint.setVisibility(View.VISIBLE);
            }

            // Presale comes before flight. A day with both shows only the reservation glyph, white
            // when highlighted and branding blue otherwise.
            if (this.day.isPreSale) {
                icfPresale.setText(R.string.ibu_plt_ic_reservation);
                if (!CalendarData.isMultiSelectMode &&
                        (this.day._isSelected || this.day._isReturn || this.day._isDepart)) {
                    icfPresale.setTextColor(ContextCompat.getColor(getContext(), R.color.color_content_white));
                } else {
                    icfPresale.setTextColor(ContextCompat.getColor(getContext(), R.color.color_branding_blue));
                }
                icfPresale.setVisibility(View.VISIBLE);
            } else if (this.day.isFlight) {
                icfPresale.setText(R.string.ibu_plt_ic_departure);
                if (!CalendarData.isMultiSelectMode &&
                        (this.day._isSelected || this.day._isReturn || this.day._isDepart)) {
                    icfPresale.setTextColor(ContextCompat.getColor(getContext(), R.color.color_content_white));
                } else {
                    icfPresale.setTextColor(ContextCompat.getColor(getContext(), R.color.color_branding_blue));
                }
                icfPresale.setVisibility(View.VISIBLE);
            }

            // The range band is only drawn outside multi-select mode. invalidate is needed because
            // setDayEntity only stores the values.
            if (!CalendarData.isMultiSelectMode) {
                flDayRoot.setDayEntity(this.day, isDaagreing, isendagreing);
                flDayRoot.invalidate();
            }

            // The enabled state follows _unable only when disableDateToast is empty. Otherwise it
            // is not changed here.
            if (CalendarData.disableDateToast.isEmpty()) setEnabled(!this.day._unable);

            // The manager decides per day whether the left or right fling arrows appear.
            ivLeftFling.setVisibility(IBUCalendarManager.getInstance().showLeftFling(this.day) ? View.VISIBLE : View.GONE);
            ivRightFling.setVisibility(IBUCalendarManager.getInstance().showRightFling(this.day) ? View.VISIBLE : View.GONE);
            // A popup is posted only once the calendar with its header exists and no pending
            // scroll is still running. Today gets it at once when the status is on, and a return
            // day gets the delayed path.
            if (IBUCalendarManager.getInstance().getCalendarWithHeadView() != null && !IBUCalendarManager.getInstance().getNeedScrollButNotScrollEnd()) {
                if (IBUCalendarManager.getInstance().getShowStatus() && this.day._isToday) {
                    showPopupInit(false);
                } else if (this.day._isReturn) {
                    showPopupInit(true);
                }
            }
            // Runs last so the lowest-price key matches the day's current flag.
            setTestID(this.day.dateString);
            // The shared static lowestPriceShown flag makes the green-price exposure trace fire at
            // most once until something else resets it, even though many cells bind.
            if ((!CalendarData.priceSwitch || CalendarData.showPrice) && this.day._isLowestPrice && !CalendarData.lowestPriceShown) {
                CalendarData.lowestPriceShown = true;//防止连续多次调
                Map<String, Object> params = new HashMap<>();
                params.put("biztype", CalendarData.biztype);
                UbtUtil.trace("ibu_pub_app_calendar_greenprice_exposure", (Object) params);
            }

        } else {
            // The other bindings are skipped here, so an out-of-month cell keeps its old view
            // state under INVISIBLE.
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setListener(DayViewClickListener listener) {
        this.listener = listener;
    }

    public CTDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CTDayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Callback type stored through setCallback and returned by getCallback.
     */
    public interface VisibilityChangedListener {
        void onInvisible();

        void onVisible();
    }
}
