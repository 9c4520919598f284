/*
 * Drives a date-picking calendar screen. It wires the calendar grid, the check-in/check-out
 * header, the tips, the flexible-date and holiday chips, and the confirm and reset buttons around
 * one shared Data object. setData must run first: it stores Data, adjusts the early-morning flags,
 * builds the grid and chips, and chooses the reset-button mode. Grid taps arrive through the
 * CalendarListener callbacks, which update Data, redraw the header, show bubbles from
 * CalendarEvent, broadcast on CtripEventCenter and end in onStartEvent, onOneEvent or
 * onFinishEvent, which pass the dates to the handler. Chips select ranges by replaying taps on day
 * views kept in static CalendarData maps.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ctrip.ibu.framework.baseview.widget.CalendarHolidayItemModel;
import com.ctrip.ibu.framework.baseview.widget.CalendarHolidayItemView;
import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.IBUSwitch;
import com.ctrip.ibu.framework.baseview.widget.calendar.earlymorning.EarlyMorningTips;
import com.ctrip.ibu.framework.baseview.widget.calendar.itemview.CTDayView;
import com.ctrip.ibu.framework.baseview.widget.calendar.listener.CalendarListener;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTConfigDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogHelper;
import com.ctrip.ibu.framework.baseview.widget.picker.DatePickerUtil;
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil;
import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.l10n.datetime.L10nDate;
import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime;
import com.ctrip.ibu.localization.l10n.festival.IBUFestivalManager;
import com.ctrip.ibu.localization.l10n.festival.bean.DurationFestivalInfo;
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.ctrip.ibu.utility.Execs;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager;
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import app.accessibility2.AccessibleViewUtilsKt;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarSelectView extends FrameLayout implements CalendarListener, ICalendarView,
        CalendarHeaderDepartReturn.Listener, CalendarEnsureView.Listener,
        CalendarHeaderDepartReturn.OnDateChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the selected dates and the final result. The selection paths null-check it, but the
     * any-date and reset buttons call onDatesSelected on it directly, so it must be set before
     * those buttons can be tapped.
     */
    private ICalendarSelectDateHandler calendarSelectDateHandler;
    /**
     * Optional listener told which selection step completed: start, one-way or finish.
     */
    private OnCalendarSelectViewEventListener onCalendarSelectViewEventListener;
    private IBUVibrationManager vibrationManager;
    /**
     * Created in initView(Context, boolean) with this view as its target. setData asks it to
     * initialise the grid data and, when isShowHoliday is set, to fetch holiday info, which comes
     * back through fillFestivals.
     */
    private CalendarPresenter calendarPresenter;
    /**
     * Shared selection state handed over by setData. It is null until then, and most callbacks
     * read it without a null check, so setData must run before the grid or header can deliver
     * events.
     */
    private Data data;
    private LinearLayout llTipContainer;
    private I18nTextView tvTipList;
    /**
     * Shown by handleEarlyMorningTips according to earlyMorningStatus; the any-date and reset
     * buttons hide it again.
     */
    private EarlyMorningTips earlyMorningTipsView;
    /**
     * Found in initView(), not in bindViews, so this and viewBottom stay null until setData has
     * run; setBottomContainerVisible relies on that order.
     */
    private LinearLayout llBottomContainer;
    private View viewBottom;
    /**
     * Grid with its week header; it owns the popup bubble and the inner calendarView that the
     * early-morning and holiday paths scroll.
     */
    private CalendarViewWrapper calendarWithHeadView;
    /**
     * Controller for the check-in/check-out summary; it calls back into this view both as Listener
     * and as OnDateChangeListener.
     */
    private CalendarHeaderDepartReturn calendarHeaderDepartReturn;
    private IBUButton tvEnsureBottom;
    private IBUButton tvResetBottom;
    private TextView localEnd;
    private TextView localStart;
    private LinearLayout llPriceSwitchContainer;
    private IBUSwitch priceSwitch;

    private FrameLayout flFlexibleDateContainer;
    private RelativeLayout llContent;
    private View shadowView;
    /**
     * Holds either the flexible-date chips or the bottom-config chips, filled in initView.
     * Flexible models win when both lists are non-empty.
     */
    LinearLayout llFlexibleDate;
    private boolean isShowHoliday;
    private int earlyMorningStatus = 0;//0 不显示早泊提示，1 普通时间，显示入住提示，2 早泊时间，显示退房提示
    private static final int TOP = 0;
    private static final int BOTTOM = 1;
    /**
     * Assigned only here, so it stays true and every isBottom branch in this class runs;
     * isSupportTime then reduces to !hideTime.
     */
    private boolean isBottom = true;
    /**
     * Chip views in the order they were added to llFlexibleDate. An index here matches the model
     * index in flexibleDateModels or bottomDateConfigModels and the value kept in
     * data.selectedFlexibleIndex.
     */
    private final List<CalendarFlexibleItemView> itemViewList = new ArrayList<>();
    /**
     * Set when setFlexibleDateSelectable(false, ...) locks the chips. The next depart pick that is
     * not a morning-period today clears it and unlocks the chips once.
     */
    boolean needChangeFlexibleDate = false;
    /**
     * One-shot flag. The programmatic click made by setFlexibleDateSelectable(false, true)
     * consumes it, so that click is not traced.
     */
    boolean isMorningFirst = false;
    /**
     * Row of holiday chips, built by addHolidayView once the festival query in initView succeeds.
     */
    LinearLayout llAllHolidays;
    private final List<CalendarHolidayItemView> holidayItemViewList = new ArrayList<>();
    /**
     * Lets the holiday row send its slide trace at most once per view instance.
     */
    private boolean isFistScroll = true;
    /**
     * Indexes of holiday chips already traced as exposed. An index leaves the set when its chip
     * scrolls out, so the chip is traced again when it comes back into view.
     */
    private final Set<Integer> reportedHolidayItems = new HashSet<>();
    /**
     * Baseline scrollX of the holiday scroller, recorded on the first scroll callback; -1 means it
     * has not been recorded yet.
     */
    private int lastScrollX = -1;
    /**
     * Exposure bookkeeping for the flexible chips, keyed by child index. It follows the same
     * enter-once, reset-on-leave rule as reportedHolidayItems.
     */
    private final Set<Integer> reportedItems = new HashSet<>();
    /**
     * Last tapped bottom-config chip and holiday chip. A second tap on the same chip is ignored
     * while its bubble is still showing. Tapping the other chip kind or a grid date clears them.
     */
    private CalendarFlexibleItemView currentSelectedItemView;
    private CalendarHolidayItemView currentSelectedHolidayView;

    public static final int HOTEL_MAX_INTERVAL = 364;
    public static final int HOTEL_MIN_INTERVAL = 1;
    public static final int HOTEL_ENABLE_DURATION = 364;
    /**
     * Mutable input and state for the view. Callers fill it before setData, and the view writes
     * the current selection back into it (dates, mType, selectedFlexibleIndex, festival flags), so
     * callers can read the result from the same object.
     */
    public static class Data implements Serializable {
        /**
         * Picking mode passed to the grid. It is changed through setType, which also redraws the
         * header. With 4 the header stays in single-date state, and header time edits report one
         * date through onDateSelectedOne.
         */
        public int mType;
        /**
         * Confirm behaviour. With 0 the confirm button is hidden and every selection step reports
         * onSetResultDateTime(0) at once. With 2 the button is enabled only once the needed dates
         * exist.
         */
        public int mEnsureType;
        public CalendarData calendarData;
        /**
         * When false, setData hides the check-in/check-out header.
         */
        public boolean isShowBottom;
        /**
         * Current check-in and check-out, including the header time of day. A null check-in makes
         * onSelectedReturnDate ignore taps, and setData then shows the default time.
         */
        @Nullable
        public DateTime selectedCheckInDate;
        public DateTime selectedCheckOutDate;

        /**
         * A value of 1 switches the tip area to a gray background with secondary text colour in
         * initView; other values keep the layout defaults.
         */
        public int tipColor;
        /**
         * Flexible-date options. addFlexibleDateView may insert an exact-time option at index 0,
         * so this list is changed in place.
         */
        public List<CalendarSelector.CalendarData.FlexibleDateModel> flexibleDateModels;
        /**
         * Preset date ranges shown as chips when no flexible models exist; tapping one selects its
         * startDate to endDate range.
         */
        public List<CalendarSelector.CalendarData.BottomDateConfigModel> bottomDateConfigModels;
        public List<CalendarSelector.CalendarData.CalendarTopTabModel> calendarTopTabModels;
        public boolean isFirstAnimation = true;
        /**
         * Index of the selected chip, or -1 for none. It is reported through
         * onSelectedFlexibleIndex on confirm and added to the confirm trace.
         */
        public int selectedFlexibleIndex = -1;
        public boolean isSingle;
        public boolean supportTime;
        public String pageId;
        public String biztype = "";
        /**
         * True while a chip is driving replayed taps. During that time onSelectedDepartDate skips
         * its popup and events and keeps the chip selection, and onSelectedReturnDate sets the
         * flag back to false.
         */
        public boolean isFestivalSelect = false;
        /**
         * End-day string of the chip range. A return tap on a different day clears the holiday
         * chip selection.
         */
        public String festivalReturnDate;
        public boolean isReset = false;//是否有带重置按钮的UI出现
        /**
         * Turns the reset button into a next button in setData. The button is enabled only while a
         * full range is selected, and it triggers onClickEnsure(1).
         */
        public boolean isNext = false;
        /**
         * When true, a depart tap first puts the default confirm text back before any confirmDesc
         * replaces it.
         */
        public boolean showDayNum = false;

    }

    /**
     * Callbacks through which the view reports selections; which of them fire depends on the
     * selection mode and on mEnsureType.
     */
    public interface ICalendarSelectDateHandler {

        /**
         * Fired after check-in or check-out changes. Either date may be null, and the reset
         * buttons pass null for both.
         */
        void onDatesSelected(DateTime selectedDepartDate, DateTime selectedReturnDate);

        //仅仅选择第一个值
        void onDateSelectedOne(DateTime selectedDate);

        /**
         * Used only in multi-select mode, from onClickEnsure, with a copy of
         * calendarData.selectedDates.
         */
        void onMultipleDatesSelected(List<DateTime> selectedDates);

        /**
         * Receives 0 from the confirm button and from immediate-report mode, and 1 from the next
         * button.
         */
        void onSetResultDateTime(int ensureMode);

        /**
         * Reports data.selectedFlexibleIndex on confirm when either chip list is non-empty; -1
         * means no chip is selected.
         */
        void onSelectedFlexibleIndex(int selectedFlexibleIndex);
    }

    /**
     * Step notifications: start after a depart pick or move, one after a one-way pick, and finish
     * after a valid return pick or a replaced check-out.
     */
    public interface OnCalendarSelectViewEventListener {
        void onFinishEvent();

        void onOneEvent();

        void onStartEvent();
    }

    /**
     * Hides the header time fields. It also turns off isSupportTime and the automatic date picker.
     */
    private boolean hideTime;
    public boolean shouldShowDatePickerEachTap = true; //点击之后每次都展示时间选择器
    /**
     * When set, a one-way pick with a visible confirm button opens the header's time picker at
     * once.
     */
    public boolean isAutoShowDataPicker;

    /**
     * Inflates the layout and builds the controllers. Like most methods here, it opens with a
     * PatchProxy guard that returns early when the proxy reports isSupported.
     */
    private void initView(Context context, boolean isBottom) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isBottom ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6638, new Class[]{Context.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // Inflates into this FrameLayout, so bindViews below can find the children by id.
        View.inflate(context, R.layout.ibu_baseview_calendar_select_view_bottom, this);
        // The presenter holds this view as its ICalendarView; it must exist before setData calls
        // initViewData.
        calendarPresenter = new CalendarPresenter(this);
        vibrationManager = new IBUVibrationManager(context);
        bindViews();
        // The exposure trace is sent once per constructed view, before any data is set.
        UbtUtil.trace("ibu_pub_app_calendar_exposure",null);
        // Listens for pre-check results under the Calendar group; onDestroy removes this
        // registration.
        CtripEventCenter.getInstance().register("Calendar", "CRN_TAG_IBUCALENDARPRECHECK", new CtripEventCenter.OnInvokeResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void invokeResponseCallback(final String s, final JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{s, jsonObject}, this, changeQuickRedirect, false, 6718, new Class[]{String.class, JSONObject.class}).isSupported) {
                    return;
                }
                // Moves to the main thread because validateDate may update the header and calendar
                // views.
                Execs.main().execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6719, new Class[0]).isSupported) {
                            return;
                        }
                        PreCheckModel preCheckModel;
                        try {
                            // The JSON reply maps onto PreCheckModel's isLegal, dateTime and
                            // errorMsg fields; validateDate acts only on an illegal result that
                            // carries a dateTime.
                            preCheckModel = JsonUtil.fromJson(jsonObject.toString(), PreCheckModel.class, true);
                            validateDate(preCheckModel);
                        } catch (Throwable e) {
                        }
                    }
                });

            }
        });

    }

    /**
     * Looks up the fixed child views and sets their static text, colours and accessibility labels.
     * It runs once from initView(Context, boolean) before any Data exists, so nothing here may
     * read data.
     */
    @Initializer
    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6648, new Class[0]).isSupported) {
            return;
        }
        calendarWithHeadView = findViewById(R.id.calendar_header_view);
        // The header controller is created here and bound to its container, with isBottom passed
        // on to it.
        calendarHeaderDepartReturn = new CalendarHeaderDepartReturn();
        calendarHeaderDepartReturn.setOnDateChangeListener(this);
        calendarHeaderDepartReturn.bind(findViewById(R.id.hotel_calendar_selected_date_summery_container), isBottom);
        ViewGroup weekContainer = findViewById(R.id.hotel_calendar_week_head_container);
        DateTimeUtil.getDateTime("2000-12-31", "yyyy-MM-dd");
        // Locale-ordered weekday labels with their colours, plus matching test ids. They are
        // applied only when their count equals the number of header children, for example 7 labels
        // for 7 cells; otherwise the layout text stays.
        List<Pair<String, Integer>> days = IBUCalendarUtil.INSTANCE.daysByLocale(getContext());
        List<String> weekDayTestId = IBUCalendarUtil.INSTANCE.weekDayTestId(getContext());
        if (days.size()==weekContainer.getChildCount()) {
            for (int i = 0; i < weekContainer.getChildCount(); i++) {
                TextView tvWD = (TextView) weekContainer.getChildAt(i);
                tvWD.setText(days.get(i).component1());
                tvWD.setTextColor(days.get(i).component2());
                tvWD.setContentDescription(days.get(i).component1());
                AccessibleViewUtilsKt.setMaxFontSizeMultiplier(tvWD, 1.3f, false);
                AccessibilityUtilsKt.bindAutoTestKey(tvWD,weekDayTestId.get(i));
            }
        }
        tvTipList = findViewById(R.id.tv_tip_list_bottom);
        llTipContainer = findViewById(R.id.ll_tip_container);
        // mutate() gives this view its own drawable state, so the alpha of 8 on the 0 to 255 scale
        // does not change other users of the same background. The resulting tint is nearly
        // transparent.
        llTipContainer.getBackground().mutate().setAlpha(8);
        tvEnsureBottom = findViewById(R.id.tv_ensure_bottom);
        tvEnsureBottom.setContentDescription(TripKitI18NUtil.getString(R.string.key_common_calendar_ensure));
        tvResetBottom = findViewById(R.id.tv_reset_bottom);
        AccessibilityUtilsKt.bindAutoTestKey(tvResetBottom, "ensure button");
        flFlexibleDateContainer = findViewById(R.id.calendar_selected_date_summery_container);
        shadowView = findViewById(R.id.view_shadow_bottom);
        llContent = findViewById(R.id.llContent);
        // Confirm starts disabled; setData or a completed selection enables it.
        setConfirmButtonEnabled(false);
        // Caps both local-time labels at 335/750 of the screen width. For example, a 1080 px wide
        // screen gives 1080 / 750 * 335 = 482 px after truncation.
        int localWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels / 750f * 335f);
        localStart = findViewById(R.id.local_start);
        localStart.setMaxWidth(localWidth);
        localEnd = findViewById(R.id.local_end);
        localEnd.setMaxWidth(localWidth);
        earlyMorningTipsView = findViewById(R.id.early_morning_tips);
        llPriceSwitchContainer = findViewById(R.id.ll_price_switch_container);
        priceSwitch = findViewById(R.id.price_switch);
    }

    /**
     * Because isBottom stays true, this is just the inverse of hideTime.
     */
    public boolean isSupportTime() {
        return !hideTime && isBottom;
    }

    /**
     * Redraws the grid after day state changes in calendarData or CalendarData.
     */
    public void notifyDataSetChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6690, new Class[0]).isSupported) {
            return;
        }
        calendarWithHeadView.notifyDataSetChanged();
    }

    /**
     * Refreshes only the per-day config content; the price switch uses it after toggling
     * showPrice.
     */
    public void notifyConfigDaysChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6691, new Class[0]).isSupported) {
            return;
        }
        calendarWithHeadView.notifyConfigDaysChange();
    }

    /**
     * Builds the views at once; setData must be called afterwards to populate the grid.
     */
    public CalendarSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        context.obtainStyledAttributes(attrs, com.ctrip.ibu.tripuikit.R.styleable.CalendarSelectView).recycle();
        initView(context, isBottom);

    }

    /**
     * Releases the presenter and removes the pre-check listener registered in initView(Context,
     * boolean). Call it when the host is destroyed.
     */
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6689, new Class[0]).isSupported) {
            return;
        }
        calendarPresenter.detach();
        calendarPresenter.detach();
        CtripEventCenter.getInstance().unregister("Calendar", "CRN_TAG_IBUCALENDARPRECHECK");
    }

    /**
     * Reports the confirmed result. The chip index goes first when either chip list is non-empty.
     * Then multi-select mode sends the selected dates; every other mode sends
     * onSetResultDateTime(type). Nothing happens without a handler.
     */
    @Override
    public void onClickEnsure(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 6698, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (this.calendarSelectDateHandler != null) {
            if (data.flexibleDateModels != null && !data.flexibleDateModels.isEmpty()) {
                this.calendarSelectDateHandler.onSelectedFlexibleIndex(data.selectedFlexibleIndex);
            } else if (data.bottomDateConfigModels != null && !data.bottomDateConfigModels.isEmpty()) {
                this.calendarSelectDateHandler.onSelectedFlexibleIndex(data.selectedFlexibleIndex);
            }
            if (CalendarData.isMultiSelectMode) {
                // A copy is passed, so later taps that change selectedDates do not alter the list
                // the handler received.
                this.calendarSelectDateHandler.onMultipleDatesSelected(new ArrayList<>(data.calendarData.selectedDates));
            } else {
                this.calendarSelectDateHandler.onSetResultDateTime(type);
            }

        }
    }

    /**
     * Header time edit for check-in: the new DateTime replaces selectedCheckInDate, the handler is
     * told, and the pair is pre-checked.
     */
    @Override
    public void onStartTimeChanged(DateTime newStartTime) {
        if (PatchProxy.proxy(new Object[]{newStartTime}, this, changeQuickRedirect, false, 6676, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        if (!isBottom) {
            return;
        }
        // With mType 4 and a handler set, only the single date is reported and Data is left
        // unchanged. Without a handler the normal two-date path runs.
        if (data.mType == 4) {
            if (calendarSelectDateHandler != null) {
                calendarSelectDateHandler.onDateSelectedOne(newStartTime);
                return;
            }
        }
        data.selectedCheckInDate = newStartTime;
        if (calendarSelectDateHandler != null) {
            calendarSelectDateHandler.onDatesSelected(newStartTime, data.selectedCheckOutDate);
        }
        onPreCheckDateValidate(data.selectedCheckInDate, data.selectedCheckOutDate);
    }

    /**
     * Same flow as onStartTimeChanged, applied to the check-out time.
     */
    @Override
    public void onEndTimeChanged(DateTime newEndTime) {
        if (PatchProxy.proxy(new Object[]{newEndTime}, this, changeQuickRedirect, false, 6677, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        if (!isBottom) {
            return;
        }

        if (data.mType == 4) {
            if (calendarSelectDateHandler != null) {
                calendarSelectDateHandler.onDateSelectedOne(newEndTime);
                return;
            }
        }
        data.selectedCheckOutDate = newEndTime;
        if (calendarSelectDateHandler != null) {
            calendarSelectDateHandler.onDatesSelected(data.selectedCheckInDate, newEndTime);
        }
        onPreCheckDateValidate(data.selectedCheckInDate, data.selectedCheckOutDate);
    }

    /**
     * Both header times changed at once; in mode 4 only the start date is reported.
     */
    @Override
    public void onStartEndTimeChanged(DateTime newStartTime, DateTime newEndTime) {
        if (PatchProxy.proxy(new Object[]{newStartTime, newEndTime}, this, changeQuickRedirect, false, 6678, new Class[]{DateTime.class, DateTime.class}).isSupported) {
            return;
        }
        if (!isBottom) {
            return;
        }
        if (data.mType == 4) {
            if (calendarSelectDateHandler != null) {
                calendarSelectDateHandler.onDateSelectedOne(newStartTime);
                return;
            }
        }
        data.selectedCheckInDate = newStartTime;
        data.selectedCheckOutDate = newEndTime;
        if (calendarSelectDateHandler != null) {
            calendarSelectDateHandler.onDatesSelected(newStartTime, newEndTime);
        }
        onPreCheckDateValidate(data.selectedCheckInDate, data.selectedCheckOutDate);
    }

    /**
     * Called by the grid before it accepts a range; returning false rejects the range. The method
     * refreshes the confirm text first. It then rejects a CRN range outside minRange/maxRange,
     * disabling confirm, and rejects any range that CalendarEvent marks illegal, showing its title
     * in a dialog.
     */
    @Override
    public boolean onSelectedDatePreCheck(@Nullable DateTime startDateTime, @Nullable DateTime endDateTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startDateTime, endDateTime}, this, changeQuickRedirect, false, 6681, new Class[]{DateTime.class, DateTime.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (data != null && data.calendarData != null) {
            // The start passes through getOutPutStartDateTime with isMorningPeriod, so bubbles and
            // confirm text use the same adjusted start as the other selection paths.
            DateTime startTime = IBUCalendarUtil.INSTANCE.getOutPutStartDateTime(startDateTime, data.calendarData.isMorningPeriod);
            CalendarSelector.CalendarBubbleModel tuple = CalendarEvent.getInstance().sendDate(startTime, endDateTime, true);
            String confirmDesc = CalendarEvent.getInstance().sendConfirmShowEvent(startTime, endDateTime);
            if (!TextUtils.isEmpty(confirmDesc)) {
                tvEnsureBottom.setText(confirmDesc);
                tvEnsureBottom.setContentDescription(confirmDesc);
            }
            JSONObject params = new JSONObject();
            try {
                params.put("fromDate", startDateTime);
                params.put("toDate", endDateTime);
                params.put("min", data.calendarData.minRange);
                params.put("max", data.calendarData.maxRange);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Minimum-stay check, only for CRN hosts and only for positive spans. Check-in D and
            // check-out D+2 with minRange 3 give 2 days, which is above 0 and below 3, so
            // DATEOUTOFFRANGE is sent and false is returned.
            if (CalendarData.fromCRN) {
                if (startDateTime != null && endDateTime != null && data.calendarData.minRange > 0
                        && Days.daysBetween(startDateTime, endDateTime).getDays() > 0
                        && Days.daysBetween(startDateTime, endDateTime).getDays() < data.calendarData.minRange) {
                    CtripEventCenter.getInstance().sendMessage("DATEOUTOFFRANGE", params);
                    showConfirmButton(false);
                    return false;
                }
            }
            // Maximum check: with maxRange 30, check-in D and check-out D+31 give 31 > 30 and are
            // rejected the same way. A maxRange of 0 turns the check off.
            if (CalendarData.fromCRN) {
                if (startDateTime != null && endDateTime != null && data.calendarData.maxRange > 0 && Days.daysBetween(startDateTime, endDateTime).getDays() > data.calendarData.maxRange) {
                    CtripEventCenter.getInstance().sendMessage("DATEOUTOFFRANGE", params);
                    showConfirmButton(false);
                    return false;
                }
            }
            // An illegal bubble result blocks the range with a dialog whose title comes from the
            // bubble model; the confirm state is left as it is.
            if (!tuple.isLegal()) {
                IBUDialogConfig config = new IBUDialogConfig()
                        .textPositive(TripKitI18NUtil.getString(R.string.key_dialog_component_done)).title((String) tuple.title);
                IBUDialogHelper.showIBUDialogwithConfig(getContext(), config);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles a tap that starts a new range. It sets the depart day, clears the return day unless
     * one-day stays may be confirmed, adds and corrects the header check-in time, and updates the
     * early-morning tips. It then switches to mode 2, shows or defers the bubble, resets the
     * chips, reveals the flexible chips, reports through onStartEvent and pre-checks. It returns
     * false only when the day or the data is missing.
     */
    @Override
    public boolean onSelectedDepartDate(View view, View dayView, CTDayEntity selectedDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, dayView, selectedDate}, this, changeQuickRedirect, false, 6672, new Class[]{View.class, View.class, CTDayEntity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        DateTime dateTime = selectedDate._date;
        if (dateTime != null && data != null && data.calendarData != null) {
            data.calendarData.changeDepartData(selectedDate);
            // With canConfirmOneDay the return day equals the depart day, so the single day is
            // already a confirmable range. Otherwise the return day is cleared and the next tap
            // picks it.
            if (CalendarData.canConfirmOneDay) {
                data.calendarData.changeReturnData(selectedDate);
            } else {
                data.calendarData.changeReturnData(null);
            }
            calendarHeaderDepartReturn.setCheckOut(data.calendarData.getReturnDateTime());
            // The tapped date carries no time, so the header's current check-in time is spliced
            // in, and the result is corrected against calendarData startTime and endTime.
            if (isBottom) {
                DateTime checkInDateTIme = IBUCalendarUtil.INSTANCE.spliceDateAndTime(dateTime, calendarHeaderDepartReturn.getCheckInTime());
                dateTime = CalendarCorrectUtil.correctStartTime(checkInDateTIme, data.calendarData.startTime, data.calendarData.endTime);
            }
            calendarHeaderDepartReturn.onSelectedCheckIn(dateTime);
            // A morning-period today waits for the return day. A normal today shows the check-in
            // tip. Any other day hides the tips and unlocks the flexible chips if an earlier
            // morning pick locked them.
            if (data.calendarData.isEarlyMorningMode) {
                if (selectedDate._isToday) {
                    if (data.calendarData.isMorningPeriod) {
                        // startTime 早泊时段今天，此时应该是在选择 返回日期
                        earlyMorningStatus = 2;
                    } else {
                        if (needChangeFlexibleDate) {
                            needChangeFlexibleDate = false;
                            setFlexibleDateSelectable(true,false);
                        }
                        // startTime 正常时段今天，此时应该是在选择 入住日期
                        earlyMorningStatus = 1;
                    }
                } else {
                    if (needChangeFlexibleDate) {
                        needChangeFlexibleDate = false;
                        setFlexibleDateSelectable(true,false);
                    }
                    earlyMorningStatus = 0;
                }
                handleEarlyMorningTips();
                //显示日历顶部早泊或者正常入离住时间提示
                calendarHeaderDepartReturn.setMorningTimePeriodVisibility(View.VISIBLE);
                calendarHeaderDepartReturn.settMorningTimePeriodColor(data.calendarData.isMorningPeriod ?
                        getResources().getColor(R.color.deep_purple) : getResources().getColor(R.color.color_black));
                calendarHeaderDepartReturn.setMorningCheckInTime(data.calendarData.isMorningPeriod ?
                        data.calendarData.morningPeriodString : data.calendarData.normalPeriodString);
                calendarHeaderDepartReturn.setMorningCheckOutTime("");
            }
            // Data must be updated before setType and onStartEvent, which read these dates for the
            // header and the handler.
            data.selectedCheckInDate = dateTime;
            data.selectedCheckOutDate = data.calendarData.getReturnDateTime();
            setType(2);
            vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL);
            // Bubble text for a start-only selection, using the morning-adjusted start.
            DateTime outputDateTime = IBUCalendarUtil.INSTANCE.getOutPutStartDateTime(dateTime, data.calendarData.isMorningPeriod);
            CalendarSelector.CalendarBubbleModel tuple = CalendarEvent.getInstance().sendDate(
                    outputDateTime, null, true);
            boolean showPop = true;
            // During a chip's replayed taps the popup and events are skipped and the chip
            // selection is kept, because the chip handler itself drives both taps.
            if (data.isFestivalSelect) {
                showPop = false;
            } else {
                sendCRNEvent(view, dateTime, null, true);
                sendH5Event(view, dateTime, null, true);
                for (CalendarHolidayItemView view1 : holidayItemViewList) {
                    view1.updateSelectionState(false);
                }
                currentSelectedHolidayView = null;
                currentSelectedItemView = null;
                // A manual pick drops any bottom-config chip selection, so confirm then reports
                // -1.
                if (data.bottomDateConfigModels != null && !data.bottomDateConfigModels.isEmpty()) {
                    for (CalendarFlexibleItemView item : itemViewList) {
                        item.updateSelectionState(false, false);
                        data.selectedFlexibleIndex = -1;
                    }
                }
            }
            // For a today pick in early-morning mode, the grid may scroll to the depart row and
            // hand the bubble to IBUCalendarManager instead of showing it at once.
            if (data.calendarData.isEarlyMorningMode && selectedDate._isToday) {
                Rect visibleRect = new Rect();
                if (view != null) {
                    view.getGlobalVisibleRect(visibleRect);
                    Rect calendarRect = new Rect();
                    calendarWithHeadView.getGlobalVisibleRect(calendarRect);
                    // the tapped cell lies below the calendar top: only scroll for a day other than today
                    boolean skipScroll = false;
                    if (calendarRect.top < visibleRect.top) {
                        // When the cell lies below the calendar top, the scroll is also skipped
                        // for a view that is not a CTDayView and for a day view whose date is
                        // null.
                        if (!(view instanceof CTDayView)) {
                            skipScroll = true;
                        } else {
                            CTDayView ctDayView = (CTDayView) view;
                            if (ctDayView.getDay() != null && (ctDayView.getDay()._date == null
                                    || DatePickerUtil.isSameDay(ctDayView.getDay()._date, IBUCalendarManager.getInstance().getTodayDayEntity()._date))) {
                                skipScroll = true;
                            }
                        }
                    }
                    if (!skipScroll) {
                        IBUCalendarManager.getInstance().setInitPopUpInfo(true, this.calendarWithHeadView, tuple);
                        IBUCalendarManager.getInstance().setNeedScrollButNotScrollEnd(true);
                        if (data.calendarData != null && data.calendarData.getDepartDateTime() != null) {
                            // getDayOfWeekNum gives the row position of the depart day. Values
                            // above 1 are lowered by one, so 5 scrolls to 4 while 0 and 1 stay as
                            // they are. A value of -1 skips the scroll and keeps the popup.
                            int position = data.calendarData.getDayOfWeekNum(data.calendarData.getDepartDateTime());
                            if (position > 1) {
                                position--;
                            }
                            if (position != -1) {
                                calendarWithHeadView.calendarView.smoothScrollToPosition(position);
                                showPop = false;
                            }
                        }
                    }
                }
            }
            // showPop ends false for festival picks and when a scroll has taken over the bubble.
            if (showPop) {
                calendarWithHeadView.showPopup(view, (String) tuple.title, (String) tuple.subTitle);
            }
            String confirmDesc = CalendarEvent.getInstance().sendConfirmShowEvent(
                    IBUCalendarUtil.INSTANCE.getOutPutStartDateTime(dateTime, data.calendarData.isMorningPeriod),null);

            // Restores the plain confirm label first; a non-empty confirmDesc below replaces it.
            if (data.showDayNum) {
                setConfirmButtonText(TripKitI18NUtil.getString(R.string.key_common_calendar_ensure));
            }
            if (!TextUtils.isEmpty(confirmDesc)) {
                tvEnsureBottom.setText(confirmDesc);
                tvEnsureBottom.setContentDescription(confirmDesc);
            }
            // Reset becomes usable once a date exists, in the any-date, one-day and reset modes.
            if (CalendarData.isAnyDate || CalendarData.canConfirmOneDay ||
                    data.isReset) {
                tvResetBottom.setEnabled(true);
            }
            // Flexible chips hidden by hideFlexibleDateContainer (INVISIBLE, not GONE) come back
            // on the first depart pick. The shifted views slide back over 150 ms while the
            // container fades in. The end action restores llContent's bottom margin to 0, undoing
            // the negative margin.
            if (flFlexibleDateContainer.getVisibility() == View.INVISIBLE) {
                if (null != data.flexibleDateModels && !data.flexibleDateModels.isEmpty()) {
                    shadowView.animate()
                            .translationY(0).setDuration(150);
                    calendarHeaderDepartReturn.animate()
                            .translationY(0).setDuration(150);
                    llTipContainer.animate()
                            .translationY(0).setDuration(150);
                    flFlexibleDateContainer.setAlpha(0);
                    flFlexibleDateContainer.setVisibility(View.VISIBLE);
                    flFlexibleDateContainer.animate().alpha(1f).setDuration(150).setInterpolator(new DecelerateInterpolator())
                            .withEndAction(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6727, new Class[0]).isSupported) {
                                        return;
                                    }
                                    ViewGroup.MarginLayoutParams params = (MarginLayoutParams) llContent.getLayoutParams();
                                    params.bottomMargin = 0;
                                    llContent.setLayoutParams(params);
                                }
                            });
                }
            }
            // onStartEvent reports the start step, possibly with a null return date.
            onStartEvent();
            onPreCheckDateValidate(dateTime, data.selectedCheckOutDate);
            return true;
        }
        return false;
    }

    /**
     * Handles a one-way tap. It sets check-in with the header time corrected into range, keeps the
     * return date from calendarData, switches to mode 4 and reports through onOneEvent. Days
     * without a date are ignored.
     */
    @Override
    public void onSelectedOneWayDate(View view, @NonNull CTDayEntity selectedDate) {
        if (PatchProxy.proxy(new Object[]{view, selectedDate}, this, changeQuickRedirect, false, 6684, new Class[]{View.class, CTDayEntity.class}).isSupported) {
            return;
        }
        if (selectedDate._date == null) {
            return;
        }
        DateTime checkInDate = selectedDate._date;
        if (isBottom) {
            DateTime checkInDateTIme = IBUCalendarUtil.INSTANCE.spliceDateAndTime(checkInDate, calendarHeaderDepartReturn.getCheckInTime());
            checkInDate = CalendarCorrectUtil.correctStartTime(checkInDateTIme, data.calendarData.startTime, data.calendarData.endTime);
        }
        calendarHeaderDepartReturn.onSelectedCheckOne(checkInDate);

        data.selectedCheckInDate = checkInDate;
        data.selectedCheckOutDate = data.calendarData.getReturnDateTime();
        // setType(4) must follow the Data update, because updateDateCard reads
        // selectedCheckInDate.
        setType(4);
        if (CalendarData.isAnyDate) {
            tvResetBottom.setEnabled(true);
        }
        // With mEnsureType 0 the result is reported immediately by onOneEvent, so no events,
        // bubble, confirm text or date picker are shown.
        if (data.mEnsureType != 0) {
            sendCRNEvent(view, selectedDate._date, null, true);
            sendH5Event(view, selectedDate._date, null, true);
            CalendarSelector.CalendarBubbleModel tuple = CalendarEvent.getInstance().sendDate(
                    selectedDate._date, null, true);
            String confirmDesc = CalendarEvent.getInstance().sendConfirmShowEvent(
                    selectedDate._date, null);
            if (!TextUtils.isEmpty(confirmDesc)) {
                tvEnsureBottom.setText(confirmDesc);
                tvEnsureBottom.setContentDescription(confirmDesc);
            }
            calendarWithHeadView.showPopup(view, (String) tuple.title, (String) tuple.subTitle);
            // The time picker opens only when time is shown and the caller asked for it.
            if (isBottom && !hideTime && isAutoShowDataPicker) {
                calendarHeaderDepartReturn.autoPopupDatePicker();
            }
        }
        vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL);
        onOneEvent();
    }

    /**
     * Handles the second tap of a range. A tap with no check-in, or on a day before check-in, does
     * not finish the range. Otherwise the check-out gets the header time and the span is checked
     * against minRange and maxRange. A valid range then updates the header, bubble and
     * early-morning state before onFinishEvent and the pre-check. Returns false when the tap
     * restarted the range or the span is out of range.
     */
    @Override
    public boolean onSelectedReturnDate(View view, View dayView, CTDayEntity selectedDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, dayView, selectedDate}, this, changeQuickRedirect, false, 6679, new Class[]{View.class, View.class, CTDayEntity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Without a check-in there is nothing to close, so true is returned and the state is left
        // alone.
        if (data.selectedCheckInDate == null) {
            return true;
        }
        DateTime checkOutDateTime = selectedDate._date;
        if (checkOutDateTime != null) {
            checkOutDateTime = IBUCalendarUtil.INSTANCE.spliceDateAndTime(checkOutDateTime, this.calendarHeaderDepartReturn.getCheckOutTime());
        }
        // A day before check-in (and not the same day) restarts the range. It becomes the new
        // depart day, the return day is cleared, the morning period is dropped, and
        // onSelectedDepartDate redoes the depart flow with dayView as its view argument.
        if (checkOutDateTime != null && checkOutDateTime.isBefore(data.selectedCheckInDate) && !DatePickerUtil.isSameDay(checkOutDateTime,data.selectedCheckInDate)) {
            data.calendarData.changeDepartData(selectedDate);
            data.calendarData.changeReturnData(null);
            if (data.calendarData.isEarlyMorningMode) {
                data.calendarData.isMorningPeriod = false;
            }
            onSelectedDepartDate(dayView, null, selectedDate);
            IBUCalendarManager.getInstance().clearDay();
            notifyDataSetChanged();
            return false;
        } else {
            // The first return tap after a chip selection consumes isFestivalSelect. Later taps on
            // any day other than festivalReturnDate unselect the holiday chips.
            if (data.isFestivalSelect) {
                data.isFestivalSelect = false;
            } else if (!selectedDate.dateString.equals(data.festivalReturnDate)) {
                for (CalendarHolidayItemView view1 : holidayItemViewList) {
                    view1.updateSelectionState(false);
                }
            }
            JSONObject params = new JSONObject();
            try {
                params.put("fromDate", data.selectedCheckInDate);
                params.put("toDate", checkOutDateTime);
                params.put("min", data.calendarData.minRange);
                params.put("max", data.calendarData.maxRange);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Mode 3 is set before the range checks, so the header shows the picking-done state
            // even when the span is then rejected.
            setType(3);
            // Unlike onSelectedDatePreCheck, this check runs for every host and counts whole days.
            // Check-in D and check-out D+1 with minRange 2 give 1 < 2, so DATEOUTOFFRANGE is sent,
            // confirm is disabled and, in next mode, reset is disabled too.
            if (data.calendarData.minRange > 0
                    && Days.daysBetween(data.selectedCheckInDate, checkOutDateTime).getDays()
                    < data.calendarData.minRange) {
                CtripEventCenter.getInstance().sendMessage("DATEOUTOFFRANGE", params);
                showConfirmButton(false);
                if (data.isNext) {
                    tvResetBottom.setEnabled(false);
                }
                return false;
            }
            // Spans above maxRange are rejected the same way, for example 40 days with maxRange
            // 30. A limit of 0 disables either check.
            if (data.calendarData.maxRange > 0
                    && Days.daysBetween(data.selectedCheckInDate, checkOutDateTime).getDays()
                    > data.calendarData.maxRange) {
                CtripEventCenter.getInstance().sendMessage("DATEOUTOFFRANGE", params);
                showConfirmButton(false);
                if (data.isNext) {
                    tvResetBottom.setEnabled(false);
                }
                return false;
            }
            vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL);
            sendCRNEvent(dayView, data.selectedCheckInDate, checkOutDateTime, false);
            sendH5Event(dayView, data.selectedCheckInDate, checkOutDateTime, false);
            DateTime outputDateTime = IBUCalendarUtil.INSTANCE.getOutPutStartDateTime(data.selectedCheckInDate, data.calendarData.isMorningPeriod);
            CalendarSelector.CalendarBubbleModel tuple = CalendarEvent.getInstance().sendDate(
                    outputDateTime, checkOutDateTime, false);
            String confirmDesc = CalendarEvent.getInstance().sendConfirmShowEvent(
                    outputDateTime, checkOutDateTime);
            if (!TextUtils.isEmpty(confirmDesc)) {
                tvEnsureBottom.setText(confirmDesc);
                tvEnsureBottom.setContentDescription(confirmDesc);
            }
            // The header check-in is taken from calendarData's depart day, then the new check-out
            // is shown.
            calendarHeaderDepartReturn.setCheckIn(data.calendarData.getDepartDateTime());
            calendarHeaderDepartReturn.onSelectedCheckOut(checkOutDateTime);
            data.selectedCheckOutDate = checkOutDateTime;
            boolean showPop = true;
            // Early-morning handling for the return step. In the morning period the tip is
            // cleared, and a same-day return locks the flexible chips to the first one, possibly
            // scrolling to the depart row. Outside it, the check-in tip shows only when the depart
            // day is today.
            if (checkOutDateTime != null && data.calendarData.isEarlyMorningMode) {
                if (data.calendarData.isMorningPeriod) {
                    earlyMorningStatus = 0;
                    if (selectedDate._isToday) {
                        // Locks the chips to the first one with isMorning true, so that
                        // programmatic click is not traced.
                        setFlexibleDateSelectable(false,true);
                        Rect visibleRect = new Rect();
                        if (dayView != null) {
                            dayView.getGlobalVisibleRect(visibleRect);
                            Rect calendarRect = new Rect();
                            calendarWithHeadView.getGlobalVisibleRect(calendarRect);
                            // the tapped cell lies below the calendar top: only scroll for a day other than today
                            boolean skipScroll = false;
                            if (calendarRect.top < visibleRect.top) {
                                if (!(dayView instanceof CTDayView)) {
                                    skipScroll = true;
                                } else if (((CTDayView) dayView).getDay() != null
                                        && DatePickerUtil.isSameDay(((CTDayView) dayView).getDay()._date, IBUCalendarManager.getInstance().getTodayDayEntity()._date)) {
                                    skipScroll = true;
                                }
                            }
                            if (!skipScroll) {
                                IBUCalendarManager.getInstance().setNeedScrollButNotScrollEnd(true);
                                IBUCalendarManager.getInstance().setInitPopUpInfo(true, this.calendarWithHeadView, tuple);
                                int position = data.calendarData.getDayOfWeekNum(data.calendarData.getDepartDateTime());
                                if (position > 1) {
                                    position--;
                                }
                                if (position != -1) {
                                    showPop = false;
                                    calendarWithHeadView.calendarView.smoothScrollToPosition(position);
                                }
                            }
                        } else {
                            // Without a day view no scroll can happen, and the lock applied just
                            // above is released straight away.
                            if (needChangeFlexibleDate) {
                                needChangeFlexibleDate = false;
                                setFlexibleDateSelectable(true,false);
                            }
                        }
                    }
                } else {
                    earlyMorningStatus = data.calendarData.departDate._isToday ? 1 : 0;
                }
                handleEarlyMorningTips();
                //显示日历顶部早泊或者正常入离住时间提示
                calendarHeaderDepartReturn.setMorningTimePeriodVisibility(View.VISIBLE);
                calendarHeaderDepartReturn.settMorningTimePeriodColor(data.calendarData.isMorningPeriod ?
                        getResources().getColor(R.color.deep_purple) : getResources().getColor(R.color.color_black));
                calendarHeaderDepartReturn.setMorningCheckOutTime(data.calendarData.isMorningPeriod ?
                        data.calendarData.morningReturnString : "");
            }
            // A return day found in the holiday day map hands the bubble to IBUCalendarManager and
            // scrolls to a row. With no day view it scrolls to the depart row; otherwise it
            // scrolls to the row of the tapped day, lowered by one when above 1.
            if (CalendarData._allHolidayDays.containsValue(selectedDate)) {
                showPop = false;
                if (dayView == null) {
                    IBUCalendarManager.getInstance().setNeedScrollButNotScrollEnd(false);
                    IBUCalendarManager.getInstance().setInitPopUpInfo(false, this.calendarWithHeadView, tuple);
                    int position = data.calendarData.getDayOfWeekNum(data.calendarData.getDepartDateTime());
                    if (position != -1) {
                        calendarWithHeadView.calendarView.smoothScrollToPosition(position);
                    }
                } else {
                    IBUCalendarManager.getInstance().setNeedScrollButNotScrollEnd(false);
                    IBUCalendarManager.getInstance().setInitPopUpInfo(false, this.calendarWithHeadView, tuple);
                    int position = data.calendarData.getDayOfWeekNum(selectedDate._date);
                    if (position > 1) {
                        position--;
                    }
                    if (position != -1) {
                        calendarWithHeadView.calendarView.smoothScrollToPosition(position);
                    }
                }
            }
            if (showPop) {
                calendarWithHeadView.showPopup(dayView, (String) tuple.title, (String) tuple.subTitle);
            }
            // In next mode a valid range enables the reset button, which acts as next.
            if (data.isNext) {
                tvResetBottom.setEnabled(true);
            }
            onFinishEvent();
            onPreCheckDateValidate(data.selectedCheckInDate, data.selectedCheckOutDate);
            return true;
        }
    }

    /**
     * Multi-select tap. It reads calendarData.selectedDates as the grid left it, and only updates
     * vibration, button states and the confirm label.
     */
    @Override
    public void onSelectedMultiDate(View view, @NonNull CTDayEntity selectedDate) {
        if (PatchProxy.proxy(new Object[]{view, selectedDate}, this, changeQuickRedirect, false, 6683, new Class[]{View.class, CTDayEntity.class}).isSupported) {
            return;
        }
        setType(5);
        vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL);
        if (data.calendarData.selectedDates != null && !data.calendarData.selectedDates.isEmpty()) {
            setConfirmButtonEnabled(true);
            tvResetBottom.setEnabled(true);
            // The label shows the count; for example, three selected days format
            // key.calendar.count.days with 3.
            String confirmDesc = TripKitI18NUtil.getString("key.calendar.count.days", data.calendarData.selectedDates.size());
            tvEnsureBottom.setText(confirmDesc);
        } else {
            setConfirmButtonEnabled(false);
            tvResetBottom.setEnabled(false);
            tvEnsureBottom.setText(TripKitI18NUtil.getString(R.string.key_common_calendar_ensure));
        }
    }

    /**
     * Forwards the month string to CalendarEvent when a month becomes attached.
     */
    @Override
    public void onMonthAttachToWindow(String date) {
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 6697, new Class[]{String.class}).isSupported) {
            return;
        }
        CalendarEvent.getInstance().sendMonthAttachEvent(date);
    }

    /**
     * Moves the depart day without clearing the return day. Check-in gets the header time, the
     * bubble and confirm text cover the unchanged return date, and onStartEvent reports it. Unlike
     * onSelectedDepartDate, no start-time correction or early-morning update is done.
     */
    @Override
    public boolean onMoveDepartDate(@Nullable View view, View dayView, CTDayEntity day) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, dayView, day}, this, changeQuickRedirect, false, 6682, new Class[]{View.class, View.class, CTDayEntity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        DateTime date2 = day._date;
        if (date2 == null || data == null || data.calendarData == null) {
            return false;
        }
        DateTime spliceCheckInDate = IBUCalendarUtil.INSTANCE.spliceDateAndTime(date2, calendarHeaderDepartReturn.getCheckInTime());
        data.calendarData.changeDepartData(day);
        calendarHeaderDepartReturn.onMoveCheckIn(spliceCheckInDate);
        data.selectedCheckInDate = spliceCheckInDate;
        data.selectedCheckOutDate = data.calendarData.getReturnDateTime();
        DateTime outputDateTime = IBUCalendarUtil.INSTANCE.getOutPutStartDateTime(data.selectedCheckInDate, data.calendarData.isMorningPeriod);
        CalendarSelector.CalendarBubbleModel
                tuple = CalendarEvent.getInstance().sendDate(
                outputDateTime, data.selectedCheckOutDate, true);
        String confirmDesc = CalendarEvent.getInstance().sendConfirmShowEvent(
                outputDateTime, data.selectedCheckOutDate);
        if (!TextUtils.isEmpty(confirmDesc)) {
            tvEnsureBottom.setText(confirmDesc);
            tvEnsureBottom.setContentDescription(confirmDesc);
        }
        calendarWithHeadView.showPopup(dayView, (String) tuple.title, (String) tuple.subTitle);
        onStartEvent();
        return true;
    }

    /**
     * Start-step report. The handler gets both dates (the return may be null) and, in immediate
     * mode 0, the result at once. In mode 2, confirm is enabled only when both dates are set and
     * disabled otherwise.
     */
    public void onStartEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6696, new Class[0]).isSupported) {
            return;
        }
        if (calendarSelectDateHandler != null) {
            calendarSelectDateHandler.onDatesSelected(data.selectedCheckInDate, data.selectedCheckOutDate);
            if (data.mEnsureType == 0) {
                calendarSelectDateHandler.onSetResultDateTime(0);
            }
        }
        if (onCalendarSelectViewEventListener != null) {
            onCalendarSelectViewEventListener.onStartEvent();
        }
        if (data.mEnsureType == 2) {
            if (data.selectedCheckInDate != null && data.selectedCheckOutDate != null) {
                setConfirmButtonEnabled(true);
            } else {
                setConfirmButtonEnabled(false);
            }
        }
    }

    /**
     * Finish-step report with the same handler calls. In mode 2 it only ever enables confirm, and
     * it checks calendarData's depart and return days rather than Data's dates.
     */
    public void onFinishEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6694, new Class[0]).isSupported) {
            return;
        }
        if (calendarSelectDateHandler != null) {
            calendarSelectDateHandler.onDatesSelected(data.selectedCheckInDate, data.selectedCheckOutDate);
            if (data.mEnsureType == 0) {
                calendarSelectDateHandler.onSetResultDateTime(0);
            }
        }
        if (onCalendarSelectViewEventListener != null) {
            onCalendarSelectViewEventListener.onFinishEvent();
        }
        if (data.mEnsureType == 2) {
            if (data.calendarData.getDepartDateTime() != null && data.calendarData.getReturnDateTime() != null) {
                showConfirmButton(true);
            }
        }
    }

    /**
     * One-way report. The listener is told first, then the handler gets the check-in alone. In
     * mode 2, confirm is enabled once a depart day exists. setData also calls this for mode 4, so
     * it can fire before any tap.
     */
    public void onOneEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6695, new Class[0]).isSupported) {
            return;
        }
        if (onCalendarSelectViewEventListener != null) {
            onCalendarSelectViewEventListener.onOneEvent();
        }
        if (calendarSelectDateHandler != null) {
            calendarSelectDateHandler.onDateSelectedOne(data.selectedCheckInDate);
            if (data.mEnsureType == 0) {
                calendarSelectDateHandler.onSetResultDateTime(0);
            }
        }

        if (data.mEnsureType == 2) {
            if (data.calendarData.getDepartDateTime() != null) {
                showConfirmButton(true);
            }
        }
    }

    /**
     * Sets confirm's visual and accessibility enabled state. A disabled button keeps a click
     * listener that only traces disable=1, so taps on it are still counted but never confirm.
     */
    private void setConfirmButtonEnabled(final boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6670, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // The delegate captures enabled, so screen readers report the same state as the IBUButton
        // styling.
        tvEnsureBottom.setAccessibilityDelegate(new AccessibilityDelegate() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                if (PatchProxy.proxy(new Object[]{host, info}, this, changeQuickRedirect, false, 6724, new Class[]{View.class, AccessibilityNodeInfo.class}).isSupported) {
                    return;
                }
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setEnabled(enabled);
            }
        });
        tvEnsureBottom.setConfirmButtonEnabled(enabled);
        if (enabled) {
            tvEnsureBottom.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6725, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    CalendarSelectView.this.onClickEnsure(0);
                    CalendarSelectView.this.setConfirmButtonOnclickTrace(Boolean.TRUE);
                }
            });
        } else {
            tvEnsureBottom.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6726, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    CalendarSelectView.this.setConfirmButtonOnclickTrace(Boolean.FALSE);
                }
            });
        }
    }

    /**
     * Confirm click trace. The index is added only when a chip is selected, and disable is 0 for
     * an enabled button and 1 otherwise.
     */
    private void setConfirmButtonOnclickTrace(Boolean enabled){
        if (PatchProxy.proxy(new Object[]{enabled}, this, changeQuickRedirect, false, 6671, new Class[]{Boolean.class}).isSupported) {
            return;
        }
        if (data.selectedFlexibleIndex==-1){
            Map<String,Object> dic=new HashMap<>();
            dic.put("biztype",data.biztype);
            dic.put("disable",enabled?0:1);
            UbtUtil.trace("ibu_pub_app_calendar_tab_confirm",dic);
        }else {
            Map<String,Object> dic=new HashMap<>();
            dic.put("biztype",data.biztype);
            dic.put("index",data.selectedFlexibleIndex);
            dic.put("disable",enabled?0:1);
            UbtUtil.trace("ibu_pub_app_calendar_tab_confirm",dic);
        }
    }

    /**
     * Needs setData first, since both views are looked up in initView().
     */
    public void setBottomContainerVisible(boolean who) {
        if (PatchProxy.proxy(new Object[]{new Byte(who ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6644, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        llBottomContainer.setVisibility(who ? VISIBLE : GONE);
        viewBottom.setVisibility(who ? VISIBLE : GONE);
    }

    public void setOnCalendarSelectViewEventListener(OnCalendarSelectViewEventListener onCalendarSelectViewEventListener) {
        this.onCalendarSelectViewEventListener = onCalendarSelectViewEventListener;
    }

    public void setCalendarSelectDateHandler(ICalendarSelectDateHandler calendarSelectDateHandler) {
        this.calendarSelectDateHandler = calendarSelectDateHandler;
    }

    /**
     * A value of 1 centres the tips. Any other value start-aligns them, using the view's start
     * instead of the text's start for Arabic locales.
     */
    public void setTipAlignment(@CalendarSelector.TipAlignment int al) {
        if (PatchProxy.proxy(new Object[]{new Integer(al)}, this, changeQuickRedirect, false, 6655, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (al == 1) {
            tvTipList.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        } else {
            tvTipList.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
            if (IBUCalendarUtil.INSTANCE.isArabLocale()) {
                tvTipList.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
            }
        }
    }

    /**
     * Needs setData first, because it reads calendarData.showTipSquare. The square is updated
     * before the empty check, so it changes even when the tips are hidden.
     */
    public void setTipList(ArrayList<String> tips) {
        if (PatchProxy.proxy(new Object[]{tips}, this, changeQuickRedirect, false, 6654, new Class[]{ArrayList.class}).isSupported) {
            return;
        }
        if (data.calendarData.showTipSquare) {
            findViewById(R.id.tip_square).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.tip_square).setVisibility(GONE);
        }
        if (ListUtil.isNullOrEmpty(tips)) {
            llTipContainer.setVisibility(GONE);
            return;
        }
        // Joins the tips one per line; for example, [A, B, C] becomes A\nB\nC with no trailing
        // break.
        StringBuilder subTip = new StringBuilder();
        for (int i = 0; i < tips.size(); i++) {
            subTip.append(tips.get(i));
            if (i != tips.size() - 1) {
                subTip.append("\n");
            }
        }
        tvTipList.setText(subTip.toString());
        tvTipList.setContentDescription(subTip.toString());
        llTipContainer.setVisibility(VISIBLE);
    }

    /**
     * Despite its name, it changes the enabled state through setConfirmButtonEnabled, not the
     * visibility.
     */
    private void showConfirmButton(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6669, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        setConfirmButtonEnabled(visible);
    }

    /**
     * Binds a Data and builds everything around it. The order matters: handleEarlyMorningMode
     * adjusts the calendarData flags before initView hands calendarData to the grid, and the grid
     * is shown only after the presenter has filled it. The method ends by choosing one
     * reset-button mode.
     */
    public void setData(Data data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6657, new Class[]{Data.class}).isSupported) {
            return;
        }
        this.data = data;
        if (!data.isShowBottom) {
            calendarHeaderDepartReturn.hide();
        }
        // Mode 4 starts in the single-date header state and reports the current check-in once,
        // before the grid exists.
        if (data.mType == 4) {
            calendarHeaderDepartReturn.setCheckOneState();
            onOneEvent();
        }
        // In mode 2, confirm starts enabled when a full range is already preset, or a depart day
        // with canConfirmOneDay. The preset days are also passed to IBUCalendarManager.
        if (data.mEnsureType == 2
                && ((data.calendarData.getDepartDateTime() != null && data.calendarData.getReturnDateTime() != null)
                || (CalendarData.canConfirmOneDay && data.calendarData.getDepartDateTime() != null))) {
            showConfirmButton(true);
            IBUCalendarManager.getInstance().setStartEndDay(data.calendarData.departDate, data.calendarData.returnDate);
        }
        handleEarlyMorningMode(data);
        initView();
        calendarPresenter.initViewData();
        calendarWithHeadView.setVisibility(VISIBLE);
        // Holiday info is requested only when setShowHoliday(true) was called before setData.
        if (isShowHoliday) {
            calendarPresenter.requestHolidaysInfo(data.calendarData);
        }
        // Header times fall back to CalendarActivity.DEFAULT_TIME when a date is missing,
        // formatted with the active locale.
        if (isBottom) {
            if (data.selectedCheckInDate == null) {
                setTimeStart(DatePickerUtil.hmStringWithDateTime(CalendarActivity.DEFAULT_TIME, CalendarActivity.localeOrDefault));
            } else {
                setTimeStart(DatePickerUtil.hmStringWithDateTime(data.selectedCheckInDate, CalendarActivity.localeOrDefault));
            }
            if (data.selectedCheckOutDate == null) {
                setTimeEnd(DatePickerUtil.hmStringWithDateTime(CalendarActivity.DEFAULT_TIME, CalendarActivity.localeOrDefault));
            } else {
                setTimeEnd(DatePickerUtil.hmStringWithDateTime(data.selectedCheckOutDate, CalendarActivity.localeOrDefault));
            }

        }
        // The price switch writes the static CalendarData.showPrice and refreshes the config days.
        // Its exposure is traced on each setData while the switch is shown.
        if (CalendarData.priceSwitch) {
            llPriceSwitchContainer.setVisibility(VISIBLE);
            priceSwitch.setChecked(CalendarData.showPrice);
            priceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6710, new Class[]{CompoundButton.class, Boolean.TYPE}).isSupported) {
                    return;
                }
                CalendarData.showPrice = isChecked;
                notifyConfigDaysChanged();
                Map<String, Object> dic = new HashMap<>();
                dic.put("switchOn", CalendarData.showPrice);
                UbtUtil.trace("ibu_pub_app_calendar_price_btn_click", dic);
            });
            Map<String, Object> dic = new HashMap<>();
            dic.put("switchOn", CalendarData.showPrice);
            UbtUtil.trace("ibu_pub_app_calendar_price_btn_exposure", dic);
        } else {
            llPriceSwitchContainer.setVisibility(GONE);
        }
        // Mode 0 hides confirm because results are reported after each pick; a visible button
        // sends an exposure trace.
        tvEnsureBottom.setVisibility(data.mEnsureType == 0 ? GONE : VISIBLE);
        if(tvEnsureBottom.getVisibility()==View.VISIBLE){
            Map<String,Object> dic=new HashMap<>();
            dic.put("button_type","confirm");
            UbtUtil.trace("ibu_pub_app_calendar_btn_exposure",dic);
        }
        // Reset-button mode by priority: multi-select, then any-date, then reset, then next.
        // Without any of them the button is hidden.
        if (CalendarData.isMultiSelectMode) {
            initMultiDate();
        } else if (CalendarData.isAnyDate) {
            initAnyDate();
        } else if (data.isReset) {
            initReset();
        } else if (data.isNext) {
            initNext();
        } else {
            tvResetBottom.setVisibility(GONE);
        }
    }

    /**
     * Sets earlyMorningStatus, the same-day rules and the header labels for a preset selection in
     * early-morning mode; does nothing otherwise. Depart today in the morning period: no return
     * gives 2, any return gives 0. Depart today outside it: same-day picks are disabled and status
     * 1 is shown. Any other depart, including none, turns the morning period off, disables
     * same-day picks and gives 0. A morning today also primes a deferred bubble.
     */
    private void handleEarlyMorningMode(Data data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6665, new Class[]{Data.class}).isSupported) {
            return;
        }
        if (data.calendarData.isEarlyMorningMode) {
            if (data.calendarData.departDate != null && data.calendarData.departDate._isToday) {
                if (data.calendarData.isMorningPeriod) {
                    if (data.calendarData.returnDate != null && data.calendarData.departDate != null
                            && data.calendarData.departDate._date != null && data.calendarData.returnDate._date != null
                            && DatePickerUtil.isSameDay(data.calendarData.returnDate._date, data.calendarData.departDate._date)) {
                        earlyMorningStatus = 0;
                    } else if (data.calendarData.returnDate == null) {
                        earlyMorningStatus = 2;
                    } else {
                        earlyMorningStatus = 0;
                    }
                    if (data.calendarData.returnDate != null) {
                        calendarHeaderDepartReturn.setMorningCheckOutTime(data.calendarData.morningReturnString);
                    } else {
                        calendarHeaderDepartReturn.setMorningCheckOutTime("");
                    }
                } else {
                    data.calendarData.canSelectSameDay = false;
                    earlyMorningStatus = 1;
                    calendarHeaderDepartReturn.setMorningCheckOutTime("");
                }
            } else {
                data.calendarData.isMorningPeriod = false;
                data.calendarData.canSelectSameDay = false;//非今日出现早泊时段，该模式下此类情况不能选同一天
                earlyMorningStatus = 0;
            }
            calendarHeaderDepartReturn.setMorningCheckInTime(data.calendarData.isMorningPeriod ?
                    data.calendarData.morningPeriodString : data.calendarData.normalPeriodString);
            if (data.calendarData.departDate == null && data.calendarData.returnDate == null) {
                calendarHeaderDepartReturn.setMorningTimePeriodVisibility(View.GONE);
            } else {
                calendarHeaderDepartReturn.setMorningTimePeriodVisibility(View.VISIBLE);
            }
            calendarHeaderDepartReturn.settMorningTimePeriodColor(data.calendarData.isMorningPeriod ?
                    getResources().getColor(R.color.deep_purple) : getResources().getColor(R.color.color_black));
            handleEarlyMorningTips();
            boolean needPopup = false;
            boolean popup = true;
            // departDate is non-null here, because the else branch above turns isMorningPeriod off
            // whenever departDate is null or not today.
            if (data.calendarData.isMorningPeriod && data.calendarData.departDate._isToday) {
                needPopup = true;
                popup = data.calendarData.returnDate == null;
            }
            if (needPopup) {
                CalendarSelector.CalendarBubbleModel<String> tuple;
                // With no return day the bubble is start-only. With a return day it covers the
                // preset range, and the popup flag passed on is false.
                if (popup) {
                    tuple = CalendarEvent.getInstance().sendDate(
                            IBUCalendarUtil.INSTANCE.getOutPutStartDateTime(data.calendarData.departDate._date, true), null, true);
                } else {
                    tuple = CalendarEvent.getInstance().sendDate(
                            IBUCalendarUtil.INSTANCE.getOutPutStartDateTime(data.calendarData.departDate._date, true), data.calendarData.returnDate._date, false);
                }
                IBUCalendarManager.getInstance().setInitPopUpInfo(popup, this.calendarWithHeadView, tuple);
                IBUCalendarManager.getInstance().setNeedScrollButNotScrollEnd(false);
            }
        }
    }

    /**
     * Shows the tip matching earlyMorningStatus and installs its click action. Status 0 hides the
     * tip and returns before the listener is set. Any other unknown value hides the tip but still
     * gets the listener.
     */
    public void handleEarlyMorningTips() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6666, new Class[0]).isSupported) {
            return;
        }
        switch (earlyMorningStatus) {
            case 1: {
                earlyMorningTipsView.setVisibility(View.VISIBLE);
                earlyMorningTipsView.setEarlyMorningTip(data.calendarData.earlyMorningCheckInTip);
                earlyMorningTipsView.setIcon(true);
            }
            break;
            case 2: {
                earlyMorningTipsView.setVisibility(View.VISIBLE);
                earlyMorningTipsView.setEarlyMorningTip(data.calendarData.earlyMorningCheckOutTip);
                earlyMorningTipsView.setIcon(false);
            }
            break;
            case 0: {
                earlyMorningTipsView.setVisibility(GONE);
            }
            return;
            default:
                earlyMorningTipsView.setVisibility(GONE);
        }
        // Tapping the tip switches to the morning period, allows same-day picks and replays a tap
        // on today. Status 1 restarts picking at check-in with mode 1; status 2 continues at
        // check-out with mode 2. The status is read at tap time, not when the listener was set.
        earlyMorningTipsView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6705, new Class[]{View.class}).isSupported) {
                return;
            }
            if (data.calendarData.isEarlyMorningMode) {
                data.calendarData.isMorningPeriod = true;
                data.calendarData.canSelectSameDay = true;
                switch (earlyMorningStatus) {
                    case 1: {
                        if (data.mType != 1) {
                            data.mType = 1;
                            updateDateCard();
                        }
                        data.calendarData.type = 1;
                        calendarWithHeadView.calendarView.setSelectType(1);
                        calendarWithHeadView.calendarView.setUnableData();
                        calendarWithHeadView.calendarView.notifyDataSetChanged();
                    }
                    break;
                    case 2: {
                        setType(2);
                        break;
                    }
                 }
                // Marks the replayed tap as simulated before passing today's view and entity to
                // the grid.
                IBUCalendarManager.getInstance().getTodayDayEntity().isSimulateClick = true;
                calendarWithHeadView.onClickItemDate(IBUCalendarManager.getInstance().getTodayDayView(), IBUCalendarManager.getInstance().getTodayDayEntity());
            }
        });
    }

    /**
     * Hides the flexible chip row by pulling llContent down by the container height plus 16 dp.
     * The shadow, header and tips shift by the same amount, either animated over 150 ms or set at
     * once. The container becomes INVISIBLE, not GONE, so onSelectedDepartDate can reveal it
     * later.
     */
    private void hideFlexibleDateContainer(boolean animation) {
        if (PatchProxy.proxy(new Object[]{new Byte(animation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6664, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) llContent.getLayoutParams();
        // Example: a 120 px container on a density-3 screen, where 16 dp is 48 px, gives a bottom
        // margin of -168 px and translations of 168 px. It needs a laid-out container, which is
        // why initView waits for a layout listener.
        params.bottomMargin = -(flFlexibleDateContainer.getHeight() + DimenUtil.dp2px(getContext(), 16));
        llContent.setLayoutParams(params);
        if (animation) {
            shadowView.animate().translationY(flFlexibleDateContainer.getHeight() + DimenUtil.dp2px(getContext(), 16)).setDuration(150);
            calendarHeaderDepartReturn.animate().translationY(flFlexibleDateContainer.getHeight() + DimenUtil.dp2px(getContext(), 16)).setDuration(150);
            llTipContainer.animate()
                    .translationY(flFlexibleDateContainer.getHeight() + DimenUtil.dp2px(getContext(), 16)).setDuration(150);
            flFlexibleDateContainer.animate().alpha(0f).setDuration(150).setInterpolator(new DecelerateInterpolator())
                    .withEndAction(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6721, new Class[0]).isSupported) {
                                return;
                            }
                            // Visibility switches only after the fade, and alpha returns to 1 so
                            // the container is opaque whenever it is shown again.
                            flFlexibleDateContainer.setVisibility(INVISIBLE);
                            flFlexibleDateContainer.setAlpha(1f);
                        }
                    });
        } else {
            shadowView.setTranslationY(flFlexibleDateContainer.getHeight() + DimenUtil.dp2px(getContext(), 16));
            calendarHeaderDepartReturn.setTranslationY(flFlexibleDateContainer.getHeight() + DimenUtil.dp2px(getContext(), 16));
            llTipContainer.setTranslationY(flFlexibleDateContainer.getHeight() + DimenUtil.dp2px(getContext(), 16));
            flFlexibleDateContainer.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Empty strings leave the current label untouched.
     */
    public void setLocalStartAndEnd(String localStart, String localEnd) {
        if (PatchProxy.proxy(new Object[]{localStart, localEnd}, this, changeQuickRedirect, false, 6653, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(localStart) && this.localStart != null) {
            this.localStart.setText(localStart);
            this.localStart.setContentDescription(localStart);
        }
        if (!TextUtils.isEmpty(localEnd) && this.localEnd != null) {
            this.localEnd.setText(localEnd);
            this.localEnd.setContentDescription(localEnd);
        }
    }


    /**
     * Pushes a preformatted hour-minute string into the header. It works before setData because
     * the header exists from construction.
     */
    public void setTimeStart(String v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6699, new Class[]{String.class}).isSupported) {
            return;
        }
        if (calendarHeaderDepartReturn != null) {
            calendarHeaderDepartReturn.updateCheckInTime(v);
        }
    }

    public void setTimeEnd(String v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6700, new Class[]{String.class}).isSupported) {
            return;
        }
        if (calendarHeaderDepartReturn != null) {
            calendarHeaderDepartReturn.updateCheckOutTime(v);
        }
    }

    public void setDatePickerAttr(String title, int weekDay) {
        if (PatchProxy.proxy(new Object[]{title, new Integer(weekDay)}, this, changeQuickRedirect, false, 6701, new Class[]{String.class, Integer.TYPE}).isSupported) {
            return;
        }
        if (calendarHeaderDepartReturn != null) {
            calendarHeaderDepartReturn.setDatePickerAttr(title, weekDay);
        }
    }

    public void setBizTips(String star, String end) {
        if (PatchProxy.proxy(new Object[]{star, end}, this, changeQuickRedirect, false, 6702, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        if (calendarHeaderDepartReturn != null) {
            calendarHeaderDepartReturn.setBizTips(star, end);
        }
    }

    /**
     * Also stored here, because initView passes it to the header again on setData and
     * isSupportTime reads it.
     */
    public void setHideTime(boolean hide) {
        if (PatchProxy.proxy(new Object[]{new Byte(hide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6703, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        hideTime = hide;
        if (calendarHeaderDepartReturn != null) {
            calendarHeaderDepartReturn.setHideTime(hide);
        }
    }

    public void setPlaceHolder(String startHolder, String endHolder) {
        if (PatchProxy.proxy(new Object[]{startHolder, endHolder}, this, changeQuickRedirect, false, 6652, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        if (calendarHeaderDepartReturn != null) {
            calendarHeaderDepartReturn.setPlaceHolder(startHolder, endHolder);
        }
    }

    /**
     * Forwarded to the grid's bubble, which exists from construction.
     */
    public void setBubbleDuration(int duration) {
        if (PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 6656, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (calendarWithHeadView != null) {
            calendarWithHeadView.setBubbleDuration(duration);
        }
    }

    /**
     * Read only in setData, so it must be set before setData is called.
     */
    public void setShowHoliday(boolean isShowHoliday) {
        this.isShowHoliday = isShowHoliday;
    }

    /**
     * Presenter callback with holiday info. The info is stored in calendarData and the grid is
     * redrawn; for CRN hosts a second redraw is posted to the next main-loop turn.
     */
    @Override
    public void fillFestivals(List<MonthFestivalsInfo> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6686, new Class[]{List.class}).isSupported) {
            return;
        }
        this.data.calendarData.setHolidayInfos(data);
        if(CalendarData.fromCRN){
            post(()->{
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6704, new Class[0]).isSupported) {
                    return;
                }
                calendarWithHeadView.notifyDataSetChanged();
            });
        }
        calendarWithHeadView.notifyDataSetChanged();
    }

    /**
     * Tapping the check-in box restarts picking at check-in, except in single-date mode 4.
     */
    @Override
    public void onClickDatesViewCheckIn(DateTime checkInDate, DateTime checkOutDate) {
        if (PatchProxy.proxy(new Object[]{checkInDate, checkOutDate}, this, changeQuickRedirect, false, 6687, new Class[]{DateTime.class, DateTime.class}).isSupported) {
            return;
        }
        if (data.mType == 4) {
            return;
        }
        setType(1);
    }

    /**
     * Tapping the check-out box switches to picking the check-out, except in single-date mode 4.
     */
    @Override
    public void onClickDatesViewCheckOut(DateTime checkInDate, DateTime checkOutDate) {
        if (PatchProxy.proxy(new Object[]{checkInDate, checkOutDate}, this, changeQuickRedirect, false, 6688, new Class[]{DateTime.class, DateTime.class}).isSupported) {
            return;
        }
        if (data.mType == 4) {
            return;
        }
        setType(2);
    }

    /**
     * Updates the text and the accessibility label together.
     */
    public void setResetButtonText(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 6662, new Class[]{String.class}).isSupported) {
            return;
        }
        tvResetBottom.setText(title);
        tvResetBottom.setContentDescription(title);
    }

    public void setConfirmButtonText(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 6661, new Class[]{String.class}).isSupported) {
            return;
        }
        tvEnsureBottom.setText(title);
        tvEnsureBottom.setContentDescription(title);
    }

    /**
     * Multi-select reset mode. The header is hidden, both buttons are enabled only when dates are
     * preset, and the confirm label shows their count.
     */
    private void initMultiDate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6660, new Class[0]).isSupported) {
            return;
        }
        tvResetBottom.setVisibility(VISIBLE);
        if (data.calendarData.selectedDates != null && !data.calendarData.selectedDates.isEmpty()) {
            tvResetBottom.setEnabled(true);
            setConfirmButtonEnabled(true);
        } else {
            setConfirmButtonEnabled(false);
            tvResetBottom.setEnabled(false);
        }
        if (data.calendarData.selectedDates != null && !data.calendarData.selectedDates.isEmpty()) {
            String confirmDesc = TripKitI18NUtil.getString("key.calendar.count.days", data.calendarData.selectedDates.size());
            tvEnsureBottom.setText(confirmDesc);
            tvEnsureBottom.setContentDescription(confirmDesc);
        } else {
            tvEnsureBottom.setText(TripKitI18NUtil.getString(R.string.key_common_calendar_ensure));
            tvEnsureBottom.setContentDescription(TripKitI18NUtil.getString(R.string.key_common_calendar_ensure));
        }
        calendarHeaderDepartReturn.setVisibility(GONE);
        tvResetBottom.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6707, new Class[]{View.class}).isSupported) {
                return;
            }
            vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL);
            // Reset empties selectedDates and unselects every day in the static
            // CalendarData._allDays map before redrawing.
            data.calendarData.selectedDates.clear();
            tvResetBottom.setEnabled(false);
            tvEnsureBottom.setText(TripKitI18NUtil.getString(R.string.key_common_calendar_ensure));
            tvEnsureBottom.setContentDescription(TripKitI18NUtil.getString(R.string.key_common_calendar_ensure));
            setConfirmButtonEnabled(false);
            for (CTDayEntity dayEntity : CalendarData._allDays.values()) {
                dayEntity._isSelected = false;
            }
            notifyDataSetChanged();
        });
    }

    /**
     * Any-date mode. Confirming with no dates is allowed, so confirm is enabled whenever nothing
     * is preset, and reset clears everything while keeping confirm enabled.
     */
    private void initAnyDate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6663, new Class[0]).isSupported) {
            return;
        }
        tvResetBottom.setVisibility(VISIBLE);
        tvResetBottom.setEnabled(data.calendarData.departDate != null || data.calendarData.returnDate != null);
        if (data.calendarData.departDate == null && data.calendarData.returnDate == null) {
            setConfirmButtonEnabled(true);
        }
        Map<String,Object> dic=new HashMap<>();
        dic.put("biztype",data.biztype);
        UbtUtil.trace("ibu_pub_app_calendar_anydate_reset_exposure",dic);
        // Reset clears the holiday chips, both days, the Data dates, the header and the tips. It
        // tells the handler null and null, traces the click and hides the flexible chip row again.
        tvResetBottom.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{dic, v}, this, changeQuickRedirect, false, 6706, new Class[]{Map.class, View.class}).isSupported) {
                return;
            }
            for (CalendarHolidayItemView view1 : holidayItemViewList) {
                view1.updateSelectionState(false);
            }
            vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL);
            data.calendarData.changeDepartData(null);
            data.calendarData.changeReturnData(null);
            calendarSelectDateHandler.onDatesSelected(null, null);
            calendarWithHeadView.hidePopupLayout();
            data.selectedCheckInDate = null;
            data.selectedCheckOutDate = null;
            calendarHeaderDepartReturn.setCheckIn(null);
            calendarHeaderDepartReturn.setCheckOut(null);
            calendarHeaderDepartReturn.setMorningTimePeriodVisibility(View.GONE);
            earlyMorningTipsView.setVisibility(View.GONE);
            tvResetBottom.setEnabled(false);
            UbtUtil.trace("ibu_pub_app_calendar_anydate_reset_click",dic);
            tvEnsureBottom.setText(TripKitI18NUtil.getString(R.string.key_common_calendar_ensure));
            tvEnsureBottom.setContentDescription(TripKitI18NUtil.getString(R.string.key_common_calendar_ensure));
            setConfirmButtonEnabled(true);
            // Hiding with animation undoes the reveal done by the first depart pick.
            if (flFlexibleDateContainer.getVisibility() == View.VISIBLE) {
                hideFlexibleDateContainer(true);
            }
            notifyDataSetChanged();
        });
    }

    /**
     * Reset mode. Unlike any-date, reset disables confirm until a new selection is made, and it
     * also resets the header times and the chip selections.
     */
    private void initReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6659, new Class[0]).isSupported) {
            return;
        }
        tvResetBottom.setVisibility(VISIBLE);
        tvResetBottom.setEnabled(data.calendarData.departDate != null || data.calendarData.returnDate != null);
        tvResetBottom.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6708, new Class[]{View.class}).isSupported) {
                return;
            }
            tvEnsureBottom.setText(TripKitI18NUtil.getString(R.string.key_common_calendar_ensure));
            tvEnsureBottom.setContentDescription(TripKitI18NUtil.getString(R.string.key_common_calendar_ensure));
            setConfirmButtonEnabled(false);
            vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL);
            data.calendarData.changeDepartData(null);
            data.calendarData.changeReturnData(null);
            calendarSelectDateHandler.onDatesSelected(null, null);

            // The fixed date only supplies a 10:00 timestamp, which hmString formats as the
            // default time for both header fields.
            L10nDate l10nDate = L10nDate.generateL10nDate(2000, 1, 1, 10, 0, 0);
            calendarHeaderDepartReturn.updateCheckInTime(DateFormatUtil.INSTANCE.hmString(l10nDate.getTimeStamp()));
            calendarHeaderDepartReturn.updateCheckOutTime(DateFormatUtil.INSTANCE.hmString(l10nDate.getTimeStamp()));
            calendarWithHeadView.hidePopupLayout();
            data.selectedCheckInDate = null;
            data.selectedCheckOutDate = null;
            calendarHeaderDepartReturn.setCheckIn(null);
            calendarHeaderDepartReturn.setCheckOut(null);
            calendarHeaderDepartReturn.setMorningTimePeriodVisibility(View.GONE);
            earlyMorningTipsView.setVisibility(View.GONE);
            tvResetBottom.setEnabled(false);
            data.selectedFlexibleIndex=-1;
            notifyDataSetChanged();
            if (itemViewList!=null&&!itemViewList.isEmpty()) {
                for (CalendarFlexibleItemView item : itemViewList) {
                    item.updateSelectionState(false, false);
                }
                data.selectedFlexibleIndex=-1;
            }
            if (holidayItemViewList!=null&&!holidayItemViewList.isEmpty()) {
                for (CalendarHolidayItemView item : holidayItemViewList) {
                    item.updateSelectionState(false);
                }
            }
            currentSelectedItemView=null;
            currentSelectedHolidayView=null;
        });
    }

    /**
     * Next mode. The reset button confirms with type 1 and is enabled only when both days are
     * preset; onSelectedReturnDate toggles it afterwards.
     */
    private void initNext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6658, new Class[0]).isSupported) {
            return;
        }
        tvResetBottom.setVisibility(VISIBLE);
        tvResetBottom.setEnabled(data.calendarData.departDate != null && data.calendarData.returnDate != null);
        tvResetBottom.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6709, new Class[]{View.class}).isSupported) {
                return;
            }
            vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL);
            onClickEnsure(1);
        });
    }

    /**
     * Pre-check reply, parsed from JSON by field name. When isLegal is false and dateTime is given
     * in yyyy-MM-dd HH:mm:ss, validateDate moves the check-out there; errorMsg is not read in this
     * class.
     */
    public static class PreCheckModel implements Serializable {
        @Expose
        @SerializedName("isLegal")
        public boolean isLegal;
        @Expose
        @SerializedName("dateTime")
        public String dateTime;
        @Expose
        @SerializedName("errorMsg")
        public String errorMsg;

        public PreCheckModel(String errorMsg, String dateTime, boolean isLegal) {
            this.errorMsg = errorMsg;
            this.dateTime = dateTime;
            this.isLegal = isLegal;
        }
    }

    /**
     * Broadcasts a selection as IBUCalendarDidSelectDate with {date: {fromDate, toDate,
     * isFromDate}}, writing dates as yyyy-MM-dd and missing ones as empty strings. Non-CRN hosts
     * skip it when there is no view to anchor a bubble. With isCRNBubbleOn, a one-shot reply
     * listener is registered first, so a reply sent synchronously is already caught.
     */
    public void sendCRNEvent(final View view, DateTime start, DateTime end, boolean isFromDate) {
        if (PatchProxy.proxy(new Object[]{view, start, end, new Byte(isFromDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6673, new Class[]{View.class, DateTime.class, DateTime.class, Boolean.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> calendarMaps = new HashMap<>();
        Map<String, Object> paramMaps = new HashMap<>();
        calendarMaps.put("fromDate", start == null ? "" : start.toString("yyyy-MM-dd"));
        calendarMaps.put("toDate", end == null ? "" : end.toString("yyyy-MM-dd"));
        calendarMaps.put("isFromDate", isFromDate);
        paramMaps.put("date", calendarMaps);
        if (!CalendarData.fromCRN) {
            if (view == null) {
                return;
            }
        }
        final JSONObject params = new JSONObject(paramMaps);
        if (data.calendarData.isCRNBubbleOn) {
            CtripEventCenter.getInstance().register("Calendar", "IBUCalendarShowPopTitle", new CtripEventCenter.OnInvokeResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void invokeResponseCallback(final String s, final JSONObject jsonObject) {
                    if (PatchProxy.proxy(new Object[]{s, jsonObject}, this, changeQuickRedirect, false, 6728, new Class[]{String.class, JSONObject.class}).isSupported) {
                        return;
                    }
                    Execs.main().execute(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6729, new Class[0]).isSupported) {
                                return;
                            }
                            CRNBubbleItem item;
                            try {
                                // A reply with a title replaces the bubble over view and is stored
                                // in IBUCalendarManager. The finally block unregisters after the
                                // first reply, whether or not it parsed.
                                item = JsonUtil.fromJson(jsonObject.toString(), CRNBubbleItem.class, true);
                                if (item != null && !TextUtils.isEmpty(item.title)) {
                                    IBUCalendarManager.getInstance().setCRNTuple(item.title, item.subTitle);
                                    calendarWithHeadView.showPopup(view, item.title, item.subTitle);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                CtripEventCenter.getInstance().unregister("Calendar", "IBUCalendarShowPopTitle");
                            }
                        }
                    });

                }
            });
        }
        CtripEventCenter.getInstance().sendMessage("IBUCalendarDidSelectDate", params);
    }

    /**
     * Sends the H5 pick messages: CalendarFirstDatePicked with the start millis, or
     * CalendarSecondDatePicked with the [start, end] millis. start, and end for the second pick,
     * must be non-null because their millis are read.
     */
    public void sendH5Event(final View v, DateTime start, DateTime end, boolean isFromDate) {
        if (PatchProxy.proxy(new Object[]{v, start, end, new Byte(isFromDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6674, new Class[]{View.class, DateTime.class, DateTime.class, Boolean.TYPE}).isSupported) {
            return;
        }

        Map<String, Object> paramMaps = new HashMap<>();
        if (isFromDate) {
            paramMaps.put("date", start.getMillis());
            final JSONObject params = new JSONObject(paramMaps);
            CtripEventCenter.getInstance().sendMessage("CalendarFirstDatePicked", params);
        } else {
            ArrayList list = new ArrayList();
            list.add(start.getMillis());
            list.add(end.getMillis());
            paramMaps.put("date", list);
            final JSONObject params = new JSONObject(paramMaps);
            CtripEventCenter.getInstance().sendMessage("CalendarSecondDatePicked", params);
        }

        // Without an anchor view there is no bubble to show, so no reply listener is added.
        if (v == null) {
            return;
        }

        CtripEventCenter.getInstance().register("Calendar", "H5IBUCalendarShowPopTitle", new CtripEventCenter.OnInvokeResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void invokeResponseCallback(final String s, final JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{s, jsonObject}, this, changeQuickRedirect, false, 6730, new Class[]{String.class, JSONObject.class}).isSupported) {
                    return;
                }
                Execs.main().execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6731, new Class[0]).isSupported) {
                            return;
                        }
                        CRNBubbleItem item;
                        try {
                            item = JsonUtil.fromJson(jsonObject.toString(), CRNBubbleItem.class, true);
                            calendarWithHeadView.showPopup(v, item.title, item.subTitle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            CtripEventCenter.getInstance().unregister("Calendar", "H5IBUCalendarShowPopTitle");
                        }
                    }
                });
            }
        });


    }

    /**
     * Bubble text from a CRN or H5 reply, filled by JsonUtil by field name.
     */
    public class CRNBubbleItem implements Serializable {
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("subTitle")
        public String subTitle;
    }

    /**
     * Read when a one-way date is picked; no other state changes.
     */
    public void setAutoShowDataPicker(boolean autoShowDataPicker) {
        this.isAutoShowDataPicker = autoShowDataPicker;
    }

    /**
     * Also forwarded to the header now; initView passes the stored value again on setData.
     */
    public void setShouldShowDatePickerEachTap(boolean shouldShowDatePickerEachTap) {
        if (PatchProxy.proxy(new Object[]{new Byte(shouldShowDatePickerEachTap ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6685, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        this.shouldShowDatePickerEachTap = shouldShowDatePickerEachTap;
        calendarHeaderDepartReturn.setShouldShowDatePickerEachTap(shouldShowDatePickerEachTap);
    }

    /**
     * Builds one chip per preset range. The first model with status 1 becomes selected; if there
     * is none, the index is -1. Each chip gets setBottomItemListener and an accessibility delegate
     * that reports it as a selectable button.
     */
    private void addBottomDateConfigView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6641, new Class[0]).isSupported) {
            return;
        }
        llFlexibleDate.removeAllViews();
        CalendarFlexibleItemView itemView;
        data.selectedFlexibleIndex = -1;
        for (int i = 0; i < data.bottomDateConfigModels.size(); i++) {//先找到默认选中
            if (data.bottomDateConfigModels.get(i).status == 1) {
                data.selectedFlexibleIndex = i;
                break;
            }
        }
        for (int i = 0; i < data.bottomDateConfigModels.size(); i++) {
            itemView = new CalendarFlexibleItemView(getContext());
            itemView.setData(data.bottomDateConfigModels.get(i));
            if (i == data.selectedFlexibleIndex) {
                itemView.updateSelectionState(true, false);
            }
            setBottomItemListener(itemView);
            itemViewList.add(itemView);
            CalendarFlexibleItemView item=itemView;
            itemView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                    if (PatchProxy.proxy(new Object[]{host, info}, this, changeQuickRedirect, false, 6734, new Class[]{View.class, AccessibilityNodeInfo.class}).isSupported) {
                        return;
                    }
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setClassName(Button.class.getName());
                    info.setSelected(item.getIsSelected());
                }
            });
            llFlexibleDate.addView(itemView);
        }
    }

    /**
     * Builds the flexible chips, makes sure the first model is the exact-time option, and attaches
     * exposure tracing to scrolling.
     */
    private void addFlexibleDateView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6649, new Class[0]).isSupported) {
            return;
        }
        llFlexibleDate.removeAllViews();
        int selectedIndex = -1;
        for (int i = 0; i < data.flexibleDateModels.size(); i++) {//先找到默认选中
            if (data.flexibleDateModels.get(i).status == 1) {
                selectedIndex = i;
                break;
            }
        }
        // A missing exact-time option is inserted at 0, shifting the others. Models [A, B] with B
        // at status 1 give [exact, A, B] and index 2. With no status-1 model the new option is
        // selected and the index is 0. The insert edits flexibleDateModels in place, so a second
        // setData with the same list finds the option and does not insert it again.
        if (!Objects.equals(data.flexibleDateModels.get(0).display, TripKitI18NUtil.getString(R.string.key_calendar_flexible_exacttime))) {
            CalendarSelector.CalendarData.FlexibleDateModel item = new CalendarSelector.CalendarData.FlexibleDateModel();
            item.display = TripKitI18NUtil.getString(R.string.key_calendar_flexible_exacttime);
            item.status = selectedIndex == -1 ? 1 : 0;
            data.flexibleDateModels.add(0, item);
            data.selectedFlexibleIndex = selectedIndex + 1;
        } else {
            data.selectedFlexibleIndex = selectedIndex;
        }

        for (int i = 0; i < data.flexibleDateModels.size(); i++) {
            CalendarFlexibleItemView item = getCalendarFlexibleItemView(i, data.selectedFlexibleIndex);
            itemViewList.add(item);
            item.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                    if (PatchProxy.proxy(new Object[]{host, info}, this, changeQuickRedirect, false, 6739, new Class[]{View.class, AccessibilityNodeInfo.class}).isSupported) {
                        return;
                    }
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setClassName(Button.class.getName());
                    info.setSelected(item.getIsSelected());
                }
            });
            llFlexibleDate.addView(item);
        }
        // Traces each chip once when it becomes visible during scrolling. Leaving view removes its
        // index, so the chip is traced again on its next appearance.
        llFlexibleDate.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6720, new Class[0]).isSupported) {
                    return;
                }
                for (int i = 0; i < llFlexibleDate.getChildCount(); i++) {
                    View child = llFlexibleDate.getChildAt(i);
                    if (isViewVisible(llFlexibleDate, child)) {
                        if (!reportedItems.contains(i)) {
                            Map<String,Object> dic=new HashMap<>();
                            dic.put("biztype",data.biztype);
                            dic.put("index",i);
                            dic.put("disable",child.isEnabled()?0:1);
                            UbtUtil.trace("ibu_pub_app_calendar_flexible_btn_exposure",dic);
                            reportedItems.add(i);
                        }
                    } else {
                        if (!isViewVisible(llFlexibleDate, child)) {
                            reportedItems.remove(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates one flexible chip for model i, selected when i equals selectedIndex, with the normal
     * selection listener.
     */
    @NonNull
    private CalendarFlexibleItemView getCalendarFlexibleItemView(int i, int selectedIndex) {
        Object[] objArr = new Object[]{Integer.valueOf(i), Integer.valueOf(selectedIndex)};
        ChangeQuickRedirect changeQuickRedirect = CalendarSelectView.changeQuickRedirect;
        Class<?>[] clsArr = new Class[]{Integer.TYPE, Integer.TYPE};
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 6651, clsArr);
        if (result.isSupported) {
            return (CalendarFlexibleItemView) result.result;
        }
        final CalendarFlexibleItemView item = new CalendarFlexibleItemView(getContext());
        item.setData(data.flexibleDateModels.get(i).display);
        if (i == selectedIndex) {
            item.updateSelectionState(true, false);
        }
        setSelectableListener(item);
        return item;
    }

    /**
     * Normal flexible-chip click. It selects the clicked chip and unselects the rest, sets status
     * 1 on its model and 0 on the others, stores its index and traces the click.
     */
    private void setSelectableListener(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6668, new Class[]{View.class}).isSupported) {
            return;
        }
        view.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6723, new Class[]{View.class}).isSupported) {
                    return;
                }
                for (int i = 0; i < itemViewList.size(); i++) {
                    CalendarFlexibleItemView item = itemViewList.get(i);
                    item.updateSelectionState(item == view, true);
                    if (item == view) {
                        data.selectedFlexibleIndex = i;
                        data.flexibleDateModels.get(i).status = 1;
                        // A programmatic click from setFlexibleDateSelectable consumes the flag
                        // and sends no click trace. The loop still goes on to reset later models.
                        if (isMorningFirst) {//切换数据不算一次
                            isMorningFirst=false;
                            continue;
                        } else{
                            Map<String,Object> dic=new HashMap<>();
                            dic.put("biztype",data.biztype);
                            dic.put("index",i);
                            dic.put("disable",0);
                            UbtUtil.trace("ibu_pub_app_calendar_flexible_btn_click",dic);
                        }
                    } else {
                        data.flexibleDateModels.get(i).status = 0;
                    }
                }
            }
        });
    }

    /**
     * Locks or unlocks the flexible chips. Locking forces the first chip to be selected through a
     * programmatic click, greys out the rest and replaces every listener with a trace that reports
     * disable=1 for chips after the first. Unlocking restores the normal listeners and
     * selectability but leaves the first chip selected. Both walk the children by position, so
     * itemViewList must match llFlexibleDate's children.
     */
    private void setFlexibleDateSelectable(boolean selectable, boolean isMorning) {
        if (PatchProxy.proxy(new Object[]{new Byte(selectable ? (byte) 1 : (byte) 0), new Byte(isMorning ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6667, new Class[]{Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        if (data.flexibleDateModels == null) {
            return;
        }
        if (selectable) {
            for (int i = 0; i < llFlexibleDate.getChildCount(); i++) {
                if (i > 0) {
                    itemViewList.get(i).updateSelectionState(false, false);
                    itemViewList.get(i).updateSelectable(true);
                }
                setSelectableListener(llFlexibleDate.getChildAt(i));
            }
        } else {
            needChangeFlexibleDate = true;
            if (isMorning) {
                isMorningFirst = true;
            }
            // performClick runs the listener from setSelectableListener, so the lock selects model
            // 0 and marks it status 1 before the listeners are replaced below.
            llFlexibleDate.getChildAt(0).performClick();
            for (int i = 0; i < llFlexibleDate.getChildCount(); i++) {
                if (i > 0) {
                    itemViewList.get(i).updateSelectionState(false, false);
                    itemViewList.get(i).updateSelectable(false);
                }
                final int index = i;
                llFlexibleDate.getChildAt(i).setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6722, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        Map<String,Object> dic=new HashMap<>();
                        dic.put("biztype",data.biztype);
                        dic.put("index",index);
                        dic.put("disable",index == 0 ? 0 : 1);
                        UbtUtil.trace("ibu_pub_app_calendar_flexible_btn_click",dic);
                    }
                });
            }
        }
    }

    /**
     * Changes the picking mode. The header is redrawn only when mType actually changes, but
     * calendarData.type is written every time, and only modes 1 and 4 are pushed to the grid.
     */
    private void setType(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 6692, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (data.mType != type) {
            data.mType = type;
            updateDateCard();
        }
        data.calendarData.type = type;
        if (type == 4 ||
                type == 1)
            calendarWithHeadView.setType(type);
    }

    /**
     * Redraws the header from Data: the check-in and the allowed time window every time, and the
     * check-out only outside mode 4. It then sets a picking state: 1 picks check-in, 2 picks
     * check-out, 4 also picks check-in, and any other mode is done.
     */
    public void updateDateCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6693, new Class[0]).isSupported) {
            return;
        }
        calendarHeaderDepartReturn.setCheckIn(data.selectedCheckInDate);
        calendarHeaderDepartReturn.setStartTime(data.calendarData.startTime);
        calendarHeaderDepartReturn.setEndTime(data.calendarData.endTime);
        if (data.mType != 4) {
            calendarHeaderDepartReturn.setCheckOut(data.selectedCheckOutDate);
            if (data.mType == 1) {
                calendarHeaderDepartReturn.changeStateToPickCheckInDate();
            } else if (data.mType == 2) {
                calendarHeaderDepartReturn.changeStateToPickCheckOutDate();
            } else {
                calendarHeaderDepartReturn.changeStateToPickingDone();
            }
        } else {
            calendarHeaderDepartReturn.changeStateToPickCheckInDate();
        }
    }

    /**
     * Bottom-config chip click. It selects a preset range by switching the grid to mode 1 and
     * marking isFestivalSelect. It then replays a tap on the start day, switches to mode 2 and
     * replays a tap on the end day.
     */
    private void setBottomItemListener(CalendarFlexibleItemView item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 6642, new Class[]{CalendarFlexibleItemView.class}).isSupported) {
            return;
        }
        item.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6735, new Class[]{View.class}).isSupported) {
                    return;
                }
                // A repeated tap on the chip whose bubble is still showing is ignored, so the
                // range is not replayed.
                if (currentSelectedItemView != null&&currentSelectedItemView==view&&calendarWithHeadView.isPopupLayoutVisible()) {
                    return;
                }
                if (holidayItemViewList!=null&&!holidayItemViewList.isEmpty()) {
                    for (CalendarHolidayItemView holidayItem : holidayItemViewList) {
                        holidayItem.updateSelectionState(false);
                    }
                }
                currentSelectedHolidayView = null;
                currentSelectedItemView = (CalendarFlexibleItemView) view;
                for (CalendarFlexibleItemView item1 : itemViewList) {
                    item1.updateSelectionState(item1 == view, false);
                    if (item1 == view) {
                        data.selectedFlexibleIndex = itemViewList.indexOf(item1);

                        String startDateStr = item.getCalendarBottomItemModel().startDate;
                        String endDateStr = item.getCalendarBottomItemModel().endDate;
                        if (data.mType != 1) {
                            data.mType = 1;
                        }
                        data.calendarData.type = 1;
                        calendarWithHeadView.calendarView.setSelectType(1);
                        calendarWithHeadView.calendarView.setUnableData();
                        calendarWithHeadView.calendarView.notifyDataSetChanged();
                        data.isFestivalSelect = true;
                        data.festivalReturnDate = endDateStr;

                        // Both ends are added to the holiday day map if absent, so
                        // onSelectedReturnDate treats the end day as a holiday and scrolls to it
                        // instead of showing a popup at the cell.
                        if (!CalendarData._allHolidayDays.containsKey(startDateStr)) {
                            CalendarData._allHolidayDays.put(startDateStr, CalendarData._allDays.get(startDateStr));
                        }
                        if (!CalendarData._allHolidayDays.containsKey(endDateStr)) {
                            CalendarData._allHolidayDays.put(endDateStr, CalendarData._allDays.get(endDateStr));
                        }
                        // Map.get gives null when no view is stored for the day, and the grid then
                        // receives that null as the view.
                        CTDayView view1 = (CTDayView) CalendarData._allHolidayViews.get(startDateStr);
                        CTDayEntity day = CalendarData._allDays.get(startDateStr);
                        calendarWithHeadView.onClickItemDate(view1, day);
                        setType(2);
                        CTDayView view2 = (CTDayView) CalendarData._allHolidayViews.get(endDateStr);
                        CTDayEntity day2 = CalendarData._allDays.get(endDateStr);
                        calendarWithHeadView.onClickItemDate(view2, day2);
                    }
                }
            }
        });
    }

    /**
     * Returns true when any part of childView is visible. The rect is seeded with the parent's hit
     * rect, and getLocalVisibleRect overwrites it with the child's visible part.
     */
    private boolean isViewVisible(View parentView, View childView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parentView, childView}, this, changeQuickRedirect, false, 6650, new Class[]{View.class, View.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Rect rect = new Rect();
        parentView.getHitRect(rect);
        return childView.getLocalVisibleRect(rect);
    }

    /**
     * Builds one holiday chip per festival, labelled with its name and localized date span.
     * Selection and click handling work like the bottom-config chips, with an added click trace,
     * and scrolling adds exposure and slide tracing.
     */
    private void addHolidayView(List<DurationFestivalInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 6647, new Class[]{List.class}).isSupported) {
            return;
        }
        llAllHolidays.removeAllViews();

        for (DurationFestivalInfo info : list) {
            CalendarHolidayItemModel holidayItemModel = new CalendarHolidayItemModel(info.name, generateDateDuration(info.startDate, info.endDate), info.startDate, info.endDate);
            final CalendarHolidayItemView holidayItemView = new CalendarHolidayItemView(getContext());
            holidayItemView.setData(holidayItemModel);
            holidayItemViewList.add(holidayItemView);
            ViewCompat.setAccessibilityDelegate(holidayItemView, new AccessibilityDelegateCompat() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onInitializeAccessibilityNodeInfo(@NonNull View v, @NonNull AccessibilityNodeInfoCompat info) {
                    if (PatchProxy.proxy(new Object[]{v, info}, this, changeQuickRedirect, false, 6736, new Class[]{View.class, AccessibilityNodeInfoCompat.class}).isSupported) {
                        return;
                    }
                    super.onInitializeAccessibilityNodeInfo(v, info);
                    info.setClassName(Button.class.getName());
                    info.setSelected(holidayItemView.getIsSelected());
                }
            });
            holidayItemView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6737, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // Same repeat-tap guard as the bottom-config chips.
                    if (currentSelectedHolidayView != null&&currentSelectedHolidayView==view&&calendarWithHeadView.isPopupLayoutVisible()) {
                        return;
                    }
                    if (data.bottomDateConfigModels != null && !data.bottomDateConfigModels.isEmpty()) {
                        for (CalendarFlexibleItemView item : itemViewList) {
                            item.updateSelectionState(false, false);
                            data.selectedFlexibleIndex = -1;
                        }
                    }
                    currentSelectedItemView = null;
                    currentSelectedHolidayView = (CalendarHolidayItemView) view;
                    for (CalendarHolidayItemView item : holidayItemViewList) {
                        item.updateSelectionState(item == view);
                        if (item == view) {
                            String startDateStr = item.getHolidayItemModel().getStartDate();
                            String endDateStr = item.getHolidayItemModel().getEndDate();
                            // A one-day holiday becomes a one-night range: start S and end S give
                            // end S+1 through ISO yyyy-MM-dd parsing.
                            if (Objects.equals(startDateStr, endDateStr)) {
                                endDateStr = LocalDate.parse(endDateStr).plusDays(1).toString();
                            }
                            if (data.mType != 1) {
                                data.mType = 1;
                            }
                            data.calendarData.type = 1;
                            calendarWithHeadView.calendarView.setSelectType(1);
                            calendarWithHeadView.calendarView.setUnableData();
                            calendarWithHeadView.calendarView.notifyDataSetChanged();
                            data.isFestivalSelect = true;
                            data.festivalReturnDate = endDateStr;

                            if (!CalendarData._allHolidayDays.containsKey(startDateStr)) {
                                CalendarData._allHolidayDays.put(startDateStr, CalendarData._allDays.get(startDateStr));
                            }
                            if (!CalendarData._allHolidayDays.containsKey(endDateStr)) {
                                CalendarData._allHolidayDays.put(endDateStr, CalendarData._allDays.get(endDateStr));
                            }
                            CTDayView view1 = (CTDayView) CalendarData._allHolidayViews.get(startDateStr);
                            CTDayEntity day = CalendarData._allDays.get(startDateStr);
                            calendarWithHeadView.onClickItemDate(view1, day);
                            setType(2);
                            CTDayView view2 = (CTDayView) CalendarData._allHolidayViews.get(endDateStr);
                            CTDayEntity day2 = CalendarData._allDays.get(endDateStr);
                            calendarWithHeadView.onClickItemDate(view2, day2);
                            Map<String,Object> dic=new HashMap<>();
                            dic.put("Locale", IBULocaleManager.getInstance().getCurrentLocale().getLocale());
                            dic.put("Startdate",startDateStr);
                            dic.put("Enddate",endDateStr);
                            UbtUtil.trace("ibu_pub_app_calendar_holiday_btn_click",dic);
                        }
                    }
                }
            });
            llAllHolidays.addView(holidayItemView);
        }

        llAllHolidays.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6738, new Class[0]).isSupported) {
                    return;
                }

                // Exposure per holiday chip, traced once per appearance with its start and end
                // days.
                for (int i = 0; i < llAllHolidays.getChildCount(); i++) {
                    CalendarHolidayItemView child = (CalendarHolidayItemView) llAllHolidays.getChildAt(i);
                    if (isViewVisible(llAllHolidays, child)) {
                        if (!reportedHolidayItems.contains(i)) {
                            Map<String,Object> dic=new HashMap<>();
                            dic.put("Locale", IBULocaleManager.getInstance().getCurrentLocale().getLocale());
                            dic.put("Startdate",child.getHolidayItemModel().getStartDate());
                            dic.put("Enddate",child.getHolidayItemModel().getEndDate());
                            UbtUtil.trace("ibu_pub_app_calendar_holiday_btn_exposure",dic);
                            reportedHolidayItems.add(i);
                        }
                    } else {
                        if (!isViewVisible(llAllHolidays, child)) {
                            reportedHolidayItems.remove(i);
                        }
                    }
                }

                // The first callback only records the scroll offset. The first later callback with
                // a different offset sends one slide trace.
                int currentScrollX = findViewById(R.id.calendar_holiday_summery_scroll).getScrollX();
                if (lastScrollX == -1) {
                    lastScrollX = currentScrollX;
                    return;
                }
                if (currentScrollX != lastScrollX) {
                    if (isFistScroll) {
                        isFistScroll = false;
                        UbtUtil.trace("ibu_pub_app_calendar_holiday_btn_slide", null);
                    }
                }
            }
        });
    }

    /**
     * Checks whether day lies in a festival span, with all values as yyyy-MM-dd strings. A one-day
     * span S..S matches S and S+1, the same one-night range its chip selects. A longer span
     * matches both ends and every day strictly between them.
     */
    private boolean dayInRange(String day, String startDate, String endDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{day, startDate, endDate}, this, changeQuickRedirect, false, 6645, new Class[]{String.class, String.class, String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (startDate.equals(endDate)) {
            return day.equals(startDate) || day.equals(LocalDate.parse(startDate).plusDays(1).toString());
        } else {
            return day.equals(startDate) || day.equals(endDate) || LocalDate.parse(day).isAfter(LocalDate.parse(startDate)) && LocalDate.parse(day).isBefore(LocalDate.parse(endDate));
        }
    }

    /**
     * Label for a span: one short month-day string when start and end are equal, otherwise start -
     * end.
     */
    private String generateDateDuration(String startDate, String endDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startDate, endDate}, this, changeQuickRedirect, false, 6646, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (startDate.equals(endDate)) {
            return L10nDateTime.mdShortString(L10nDate.generateL10nDate(startDate, "yyyy-MM-dd"));
        }
        String start = L10nDateTime.mdShortString(L10nDate.generateL10nDate(startDate, "yyyy-MM-dd"));
        String end = L10nDateTime.mdShortString(L10nDate.generateL10nDate(endDate, "yyyy-MM-dd"));
        return start.concat(" - ").concat(end);
    }

    /**
     * Drops festivals whose span covers any disabled config day, so their chips never offer a
     * blocked range.
     */
    private List<DurationFestivalInfo> updateDurationFestivalInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6643, new Class[0]);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<String> disableDays = new ArrayList<>();
        for (CTConfigDayEntity item : CalendarData._configDays) {
            if (item.disable == 1) {
                disableDays.add(item.dateString);
            }
        }

        // newList is the same list as calendarData.durationFestivalInfos, so the removals below
        // change that list too.
        List<DurationFestivalInfo> newList = data.calendarData.durationFestivalInfos;

        for (int i = 0; i < data.calendarData.durationFestivalInfos.size(); i++) {
            for (String day : disableDays) {
                if (dayInRange(day, data.calendarData.durationFestivalInfos.get(i).startDate, data.calendarData.durationFestivalInfos.get(i).endDate)) {
                    newList.remove(i);
                    // the same list is iterated, so stay on this index
                    i--;
                    break;
                }
            }
        }
        return newList;
    }

    /**
     * Pre-checks a full range. It broadcasts ONIBUCALENDARPRECHECKDATEVALIDATE with both dates as
     * yyyy-MM-dd HH:mm:ss. It then asks CalendarEvent with the morning-adjusted start and the same
     * end, and applies the answer through validateDate. A missing date skips both steps.
     */
    public void onPreCheckDateValidate(DateTime selectedCheckInDate, DateTime selectedCheckOutDate) {
        if (PatchProxy.proxy(new Object[]{selectedCheckInDate, selectedCheckOutDate}, this, changeQuickRedirect, false, 6675, new Class[]{DateTime.class, DateTime.class}).isSupported) {
            return;
        }
        if (!isBottom) {
            return;
        }
        if (selectedCheckInDate == null || selectedCheckOutDate == null) {
            return;
        }
        Map<String, Object> dateMaps = new HashMap<>();
        Map<String, Object> paramMaps = new HashMap<>();
        String start = selectedCheckInDate.toString("yyyy-MM-dd HH:mm:ss");
        String end = selectedCheckOutDate.toString("yyyy-MM-dd HH:mm:ss");
        dateMaps.put("fromDate", start);
        dateMaps.put("toDate", end);
        paramMaps.put("date", dateMaps);
        final JSONObject params = new JSONObject(paramMaps);
        CtripEventCenter.getInstance().sendMessage("ONIBUCALENDARPRECHECKDATEVALIDATE", params);
        DateTime newSelectedCheckInDate = IBUCalendarUtil.INSTANCE.getOutPutStartDateTime(selectedCheckInDate, data.calendarData.isMorningPeriod);
        validateDate(CalendarEvent.getInstance().sendStartEndDateEvent(newSelectedCheckInDate.toString("yyyy-MM-dd HH:mm:ss"), end));
    }

    /**
     * Applies an illegal pre-check answer: its dateTime replaces the check-out unless it already
     * equals the current one. Parse errors are reported to IbuExceptionHelper.
     */
    private void validateDate(PreCheckModel checkResultModel) {
        if (PatchProxy.proxy(new Object[]{checkResultModel}, this, changeQuickRedirect, false, 6639, new Class[]{PreCheckModel.class}).isSupported) {
            return;
        }
        try {
            if (checkResultModel != null && !checkResultModel.isLegal && checkResultModel.dateTime != null) {
                org.joda.time.format.DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime invalidedDateTime = formatter.parseDateTime(checkResultModel.dateTime);
                if (!invalidedDateTime.equals(data.selectedCheckOutDate)) {
                    crnInvalidateDate(invalidedDateTime);
                }
            }
        } catch (Throwable e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "CalendarSelectView").addException(e).get());
        }
    }

    /**
     * Replaces the check-out with the given DateTime. It updates the header time and date, Data,
     * and calendarData's return day, looked up by yyyy-MM-dd (null when absent from _allDays). It
     * then tells the handler, runs onFinishEvent and redraws the grid.
     */
    public void crnInvalidateDate( DateTime selectedCheckOutDate) {
        if (PatchProxy.proxy(new Object[]{selectedCheckOutDate}, this, changeQuickRedirect, false, 6680, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        calendarHeaderDepartReturn.setCheckIn(data.calendarData.getDepartDateTime());
        calendarHeaderDepartReturn.setCheckOutTime(DateUtil.getDisplayText(selectedCheckOutDate, "HH:mm"));
        calendarHeaderDepartReturn.onSelectedCheckOut(selectedCheckOutDate);
        data.selectedCheckOutDate = selectedCheckOutDate;
        data.calendarData.changeReturnData(CalendarData._allDays.get(selectedCheckOutDate.toString("yyyy-MM-dd")));
        if (calendarSelectDateHandler != null) {
            calendarSelectDateHandler.onDatesSelected(data.selectedCheckInDate, selectedCheckOutDate);
        }
        onFinishEvent();
        notifyDataSetChanged();
    }

    /**
     * Builds the grid and the chip rows for the current Data; it is called only from setData,
     * after handleEarlyMorningMode. The grid stays INVISIBLE until setData shows it after
     * initViewData.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6640, new Class[0]).isSupported) {
            return;
        }
        llBottomContainer = findViewById(R.id.bottom_container);
        viewBottom = findViewById(R.id.view_bottom);
        calendarWithHeadView.setVisibility(INVISIBLE);
        calendarWithHeadView.init(data.calendarData, this, data.mType);
        if (data.tipColor == 1) {
            llTipContainer.setBackgroundColor(getResources().getColor(R.color.color_fifth_gray));
            tvTipList.setTextColor(getResources().getColor(R.color.color_secondary_black));
        }
        calendarHeaderDepartReturn.setCheckIn(data.selectedCheckInDate);
        calendarHeaderDepartReturn.setCheckOut(data.selectedCheckOutDate);
        calendarHeaderDepartReturn.setListener(this);
        calendarHeaderDepartReturn.setHideTime(hideTime);
        calendarHeaderDepartReturn.setShouldShowDatePickerEachTap(shouldShowDatePickerEachTap);
        // Static current year shared through CalendarData, refreshed on every setData.
        CalendarData.currentYear = Calendar.getInstance().get(Calendar.YEAR);
        calendarHeaderDepartReturn.setTraceData(data.pageId, data.supportTime, data.isSingle);
        llFlexibleDate = findViewById(R.id.ll_flexible_date);
        if (data.flexibleDateModels != null && !data.flexibleDateModels.isEmpty()) {
            llFlexibleDate.setVisibility(VISIBLE);
            addFlexibleDateView();
            DateTime selectedCheckOutDate = data.selectedCheckOutDate;
            // A preset check-in and check-out both equal to todayTime lock the flexible chips to
            // the first option from the start.
            if (selectedCheckOutDate != null && selectedCheckOutDate.equals(data.selectedCheckInDate)
                    && data.selectedCheckOutDate.equals(data.calendarData.todayTime)) {
                setFlexibleDateSelectable(false, true);
            }
            // In any-date mode with no preset dates, the chip row starts hidden. Hiding needs the
            // measured height, so it waits for the first global layout, and the listener removes
            // itself so it runs once.
            if (!CalendarData.isMultiSelectMode && CalendarData.isAnyDate
                    && data.selectedCheckInDate == null && data.selectedCheckOutDate == null) {
                flFlexibleDateContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGlobalLayout() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6732, new Class[0]).isSupported) {
                            return;
                        }
                        flFlexibleDateContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        hideFlexibleDateContainer(false);
                    }
                });
            }
        } else if (data.bottomDateConfigModels != null && !data.bottomDateConfigModels.isEmpty()) {
            llFlexibleDate.setVisibility(VISIBLE);
            addBottomDateConfigView();
        } else {
            flFlexibleDateContainer.setVisibility(GONE);
        }
        llAllHolidays = findViewById(R.id.ll_holiday_date);
        // The festival query starts from today when startTime lies in the past. A successful
        // answer with at least one usable festival shows the holiday row; a failure changes
        // nothing.
        if (data.calendarData.isFestivalSelectShow) {
            String startDate = data.calendarData.startTime.toString("yyyy-MM-dd");
            DateTime todayTime = data.calendarData.todayTime;
            String queryStartDate = todayTime != null && data.calendarData.startTime.isBefore(todayTime)
                    ? data.calendarData.todayTime.toString("yyyy-MM-dd") : startDate;
            IBUFestivalManager.getInstance().getDurationFestivalInfo(queryStartDate, data.calendarData.endTime.toString("yyyy-MM-dd"),
                    new IBUFestivalManager.OnGetDurationFestivalCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onGetDurationFestivalSuccess(List<DurationFestivalInfo> durationFestivalInfos) {
                            if (PatchProxy.proxy(new Object[]{durationFestivalInfos}, this, changeQuickRedirect, false, 6733, new Class[]{List.class}).isSupported) {
                                return;
                            }
                            data.calendarData.durationFestivalInfos = durationFestivalInfos;
                            List<DurationFestivalInfo> festivalInfos = updateDurationFestivalInfo();
                            if (festivalInfos != null && !festivalInfos.isEmpty()) {
                                addHolidayView(festivalInfos);
                                findViewById(R.id.calendar_holiday_summery_container).setVisibility(VISIBLE);
                            }
                        }

                        @Override
                        public void onGetFestivalFail() {
                        }
                    });
        }
    }
}
