/*
 * Holds the state of a calendar header that shows a start and an end date, plus start and end
 * times when bound in bottom mode, and renders that state into text views with matching
 * accessibility descriptions and colors. Calendar code pushes dates in through the onSelected and
 * onMove methods, setCheckIn/setCheckOut and the changeStateTo methods; these store the date,
 * merge in the stored HH:mm string through spliceDateAndTime, and call updateText to redraw both
 * date views. Taps arrive in onClick, which debounces them and then either switches the picking
 * state and tells Listener, or opens one of three time pickers chosen by CalendarData.biztype.
 * Picker results come back through updateCheckInTime/updateCheckOutTime and
 * setCheckIn/setCheckOut, and reach OnDateChangeListener only when isBottom is true. bind must run
 * before the state, text and animate methods, which use the views without null checks.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceHeaderClickModel;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceHeaderTimeClickModel;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceUtil;
import com.ctrip.ibu.framework.baseview.widget.picker.DatePickerUtil;
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.IBUDatePickerContainerNew;
import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import app.accessibility2.FontScaleManager;

import org.joda.time.DateTime;

/**
 * Calendar Header部分
 */
public class CalendarHeaderDepartReturn implements View.OnClickListener {

    /**
     * Fired from onClick after a date view tap has switched the picking state; either date may be
     * null, but the check-out callback only runs when checkInDate is set.
     */
    public interface Listener {
        void onClickDatesViewCheckIn(DateTime checkInDate, DateTime checkOutDate);

        void onClickDatesViewCheckOut(DateTime checkInDate, DateTime checkOutDate);
    }

    /**
     * Told about date changes made by a time picker, and only when the header was bound with
     * isBottom true; onStartEndTimeChanged is used when both dates moved, the other two when one
     * side did.
     */
    public interface OnDateChangeListener {
        void onStartEndTimeChanged(DateTime checkInDate, DateTime checkOutDate);

        void onStartTimeChanged(DateTime checkInDate);

        void onEndTimeChanged(DateTime checkOutDate);
    }

    /**
     * Passed to every PatchProxy.proxy call in the class, including those in the anonymous
     * callbacks; when the proxy reports isSupported the method returns at once, using the proxy
     * result where it has a return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stands in for a missing check-in or check-out date when a picker needs a full timestamp; in
     * bottom mode its time of day is replaced by the stored check-in or check-out time.
     */
    public static final DateTime DEFAULT_TIME = DatePickerUtil.createDateTime(1900, 1, 1, 0, 0);

    /**
     * The view given to bind; hide, setVisibility and setTranslationY skip it while null, but
     * animate does not.
     */
    private View root;
    private TextView tvCheckIn;
    private TextView tvCheckOut;
    /**
     * Looked up only when bind gets isBottom true, so it stays null in the top header; every use
     * checks for null or isBottom first.
     */
    @Nullable
    private TextView tvCheckInTime;
    @Nullable
    private TextView tvCheckOutTime;

    /**
     * In bottom mode iconfontLeft opens the start time picker, iconfontRight the end time picker,
     * and iconfontRightAlb is handled like a tap on the end date view.
     */
    private View iconfontLeft;
    private View iconfontLeftAlb;
    private View iconfontRight;
    private View iconfontRightAlb;

    /**
     * Their texts prefix the spoken descriptions in concatDescription and are passed as the date
     * labels to the car rental dialogs.
     */
    private I18nTextView localStart;
    private I18nTextView localEnd;

    /**
     * Morning/afternoon period labels, found only in bottom mode; their text is appended to the
     * spoken description when visible and non-empty.
     */
    private TextView tvMorningCheckInTime;
    private TextView tvMorningCheckOutTime;

    /**
     * Null means no date has been chosen on that side, which startDateEmpty and endDateEmpty
     * report and which most branches in the pickers and updateText test.
     */
    private DateTime checkInDate;
    private DateTime checkOutDate;
    /**
     * Optional bounds from setStartTime and setEndTime; each picker clamps its minimum and maximum
     * to them when it opens.
     */
    private DateTime startTime;
    private DateTime endTime;
    // 定义选了checkIn后，再点击checkout的方式(默认是点击checkout)
    private boolean isPickingState = true; // 选checkIn/checkOut都为选择状态
    /**
     * Read only while isPickingState is true: true highlights the check-in side, false the
     * check-out side.
     */
    private boolean isPickingCheckIn = true;

    private Listener listener;
    private OnDateChangeListener onDateChangeListener;
    private Context context;
    /**
     * Set by setCheckOneState; afterwards setHideTime leaves the check-out time and right icon
     * alone so they stay hidden.
     */
    private boolean oneState;

    /**
     * Gates the time views, the merging in spliceDateAndTime, every OnDateChangeListener call and
     * autoPopupDatePicker.
     */
    private boolean isBottom;

    private boolean isSingle;

    /**
     * Read by bind and autoPopupDatePicker; calling setHideTime before bind lets bind apply it to
     * the time views.
     */
    private boolean hideTime;

    private String startPlaceHolder;
    private String endPlaceHolder;

    /**
     * Time of the last click accepted by checkSingleClick, in milliseconds since the epoch; starts
     * at zero so the first click passes.
     */
    private long startTimeClickTime;

    private String datePickerTitle;

    /**
     * Passed to every time picker together with datePickerTitle; the two tips are chosen by the
     * span between check-in and check-out in the car rental dialogs.
     */
    private int timeInterval;
    private String timeLessThan24Tip;
    private String timeMoreThan24Tip;

    /**
     * These three are only used to build trace models on taps and picker openings.
     */
    private String pageId;
    private boolean supportTime;
    /**
     * The last HH:mm string shown or set for check-in, formatted at start from
     * CalendarActivity.DEFAULT_TIME rather than this class's DEFAULT_TIME; spliceDateAndTime
     * merges it into every new check-in date and pickers use it when no date is set.
     */
    @NonNull
    private String checkInTime = DatePickerUtil.hmStringWithDateTime(CalendarActivity.DEFAULT_TIME, CalendarActivity.localeOrDefault);
    @NonNull
    private String checkOutTime = DatePickerUtil.hmStringWithDateTime(CalendarActivity.DEFAULT_TIME, CalendarActivity.localeOrDefault);
    /**
     * When false, autoPopupDatePicker opens the picker only until hasConfirmDataPicker becomes
     * true.
     */
    private boolean shouldShowDatePickerEachTap = true; // 每次点击都需要显示时间选择器
    /**
     * Set only by a confirmed pick from autoPopupDatePicker and never cleared in this class.
     */
    private boolean hasConfirmDataPicker; //是否已经确认时间

    /**
     * Finds and wires all header views from the given layout; bottom mode adds the time views,
     * icons and period labels, whose visibility comes from the current hideTime.
     */
    public void bind(View view, boolean isBottom) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(isBottom ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6568, new Class[]{View.class, Boolean.TYPE}).isSupported) {
            return;
        }
        root = view;
        // The root gets an empty description; the date views get their own from updateText.
        view.setContentDescription("");
        this.context = view.getContext();
        tvCheckIn = view.findViewById(R.id.calendar_selected_date_depart);
        tvCheckOut = view.findViewById(R.id.calendar_selected_date_return);
        AccessibilityUtilsKt.bindAutoTestKey(tvCheckIn, "start date");
        AccessibilityUtilsKt.bindAutoTestKey(tvCheckOut, "end date");

        localStart = view.findViewById(R.id.local_start);
        localStart.setContentDescription(TripKitI18NUtil.getString(R.string.key_common_calendar_time_localtime));

        localEnd = view.findViewById(R.id.local_end);
        localEnd.setContentDescription(TripKitI18NUtil.getString(R.string.key_common_calendar_time_localtime));

        iconfontRight = view.findViewById(R.id.iconfont_right);
        iconfontRightAlb = view.findViewById(R.id.iconfont_right_alb);

        iconfontLeft = view.findViewById(R.id.iconfont_left);
        iconfontLeftAlb = view.findViewById(R.id.iconfont_left_alb);

        tvCheckIn.setOnClickListener(this);
        tvCheckOut.setOnClickListener(this);

        // With a font scale above 1.0 auto-size is switched off and the date views wrap their
        // height, allow up to 99 lines and use a fixed 20sp, so large text wraps instead of
        // shrinking; otherwise configureAutoSize lets the text shrink, and updateText later evens
        // the two sizes.
        if (FontScaleManager.INSTANCE.getFontState().getFontScaleFactor() > 1.0F) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tvCheckIn, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tvCheckOut, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            ViewGroup.LayoutParams paramsTvCheckIn = tvCheckIn.getLayoutParams();
            paramsTvCheckIn.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvCheckIn.setLayoutParams(paramsTvCheckIn);
            ViewGroup.LayoutParams paramsTvCheckOut = tvCheckOut.getLayoutParams();
            paramsTvCheckOut.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvCheckOut.setLayoutParams(paramsTvCheckOut);
            tvCheckIn.setMaxLines(99);
            tvCheckOut.setMaxLines(99);
            tvCheckIn.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_3);
            tvCheckOut.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_3);
        } else {
            configureAutoSize(tvCheckIn);
            configureAutoSize(tvCheckOut);
        }

        // calendarHeader下面部分
        this.isBottom = isBottom;
        // Only the bottom layout has time views, so every listener and visibility change below is
        // limited to it.
        if (isBottom) {
            tvCheckInTime = view.findViewById(R.id.calendar_selected_date_depart_time);
            AccessibilityUtilsKt.bindAutoTestKey(tvCheckInTime, "start time");
            tvCheckInTime.setOnClickListener(this);
            iconfontLeft.setOnClickListener(this);
            iconfontRightAlb.setOnClickListener(this);
            iconfontRight.setOnClickListener(this);

            tvCheckOutTime = view.findViewById(R.id.calendar_selected_date_return_time);
            AccessibilityUtilsKt.bindAutoTestKey(tvCheckOutTime, "end time");
            tvCheckOutTime.setOnClickListener(this);

            tvCheckInTime.setVisibility(hideTime ? View.GONE : View.VISIBLE);
            tvCheckOutTime.setVisibility(hideTime ? View.GONE : View.VISIBLE);
            iconfontLeft.setVisibility(hideTime ? View.GONE : View.VISIBLE);
            // In an Arab locale the left icon is aligned to the view's start.
            if (IBUCalendarUtil.INSTANCE.isArabLocale()) {
                iconfontLeft.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            }
            iconfontRight.setVisibility(hideTime ? View.GONE : View.VISIBLE);

            tvMorningCheckInTime = view.findViewById(R.id.calendar_morning_depart_time_period);
            tvMorningCheckOutTime = view.findViewById(R.id.calendar_morning_return_time_period);

            tvMorningCheckInTime.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            tvMorningCheckOutTime.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
    }

    /**
     * Stores values used only for tracing; nothing is redrawn.
     */
    public void setTraceData(String pageId, boolean supportTime, boolean isSingle) {
        this.pageId = pageId;
        this.supportTime = supportTime;
        this.isSingle = isSingle;
    }

    /**
     * Sizes in sp: TEXT_SIZE_1 and TEXT_SIZE_2 bound the auto-size range, TEXT_SIZE_3 is the fixed
     * size used under a large font scale.
     */
    private static final float TEXT_SIZE_1 = (float) 14;
    private static final float TEXT_SIZE_2 = (float) 20;
    private static final float TEXT_SIZE_3 = (float) 20;

    /**
     * Enables uniform auto-size from 14sp to 20sp in steps of 2, so the text can take 14, 16, 18
     * or 20sp.
     */
    private void configureAutoSize(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 6579, new Class[]{TextView.class}).isSupported) {
            return;
        }

        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
                (int) TEXT_SIZE_1, (int) TEXT_SIZE_2, 2, TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * Only bottom-mode headers call this listener.
     */
    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }

    /**
     * Stores both placeholders and shows them at once if bind has run; an empty or null value
     * falls back to the localized default through the getters, and the next updateText call may
     * replace the text.
     */
    public void setPlaceHolder(String startPlaceHolder, String endPlaceHolder) {
        if (PatchProxy.proxy(new Object[]{startPlaceHolder, endPlaceHolder}, this, changeQuickRedirect, false, 6595, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        this.startPlaceHolder = startPlaceHolder;
        this.endPlaceHolder = endPlaceHolder;
        if (tvCheckIn != null) {
            tvCheckIn.setText(getStartPlaceHolder());
        }
        if (tvCheckOut != null) {
            tvCheckOut.setText(getEndPlaceHolder());
        }

    }

    /**
     * No-op before bind.
     */
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6606, new Class[0]).isSupported) {
            return;
        }
        if (root != null) {
            root.setVisibility(View.GONE);
        }
    }

    /**
     * Drops taps within 500ms of the last accepted one, then dispatches by view id; a check-out
     * tap does nothing while no check-in date is set. For time taps, biztype "carRentalA" opens
     * the dialog picker, "carRentalB" the slider, compared case-insensitively, and any other value
     * or null opens the single-side picker.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6586, new Class[]{View.class}).isSupported) {
            return;
        }
        if (!checkSingleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.calendar_selected_date_depart) {
            changeStateToPickCheckInDate();
            if (listener != null) {
                listener.onClickDatesViewCheckIn(checkInDate, checkOutDate);
            }
            // The last argument is 1 for the start side and 2 for the end side, as in the time
            // traces.
            CalendarTraceUtil.traceHeader(new CalendarTraceHeaderClickModel(CalendarTraceUtil.getLastPageid(pageId), CalendarTraceUtil.parseTraceMode(supportTime), CalendarTraceUtil.parseSelectionType(isSingle), 1));
        } else if (id == R.id.calendar_selected_date_return || id == R.id.iconfont_right_alb) {
            if (checkInDate == null) {
                return;
            }
            changeStateToPickCheckOutDate();
            if (listener != null) {
                listener.onClickDatesViewCheckOut(checkInDate, checkOutDate);
            }
            CalendarTraceUtil.traceHeader(new CalendarTraceHeaderClickModel(CalendarTraceUtil.getLastPageid(pageId), CalendarTraceUtil.parseTraceMode(supportTime), CalendarTraceUtil.parseSelectionType(isSingle), 2));
        } else if (id == R.id.calendar_selected_date_depart_time || id == R.id.iconfont_left) {
            if (CalendarData.biztype != null && CalendarData.biztype.equalsIgnoreCase("carRentalA")) {
                openDatePickerDialog(true);
            } else if (CalendarData.biztype != null && CalendarData.biztype.equalsIgnoreCase("carRentalB")) {
                openSliderDialog(true);
            } else {
                openOldStartDatePicker();
            }
        } else if (id == R.id.calendar_selected_date_return_time || id == R.id.iconfont_right) {
            if (CalendarData.biztype != null && CalendarData.biztype.equalsIgnoreCase("carRentalA")) {
                openDatePickerDialog(false);
            } else if (CalendarData.biztype != null && CalendarData.biztype.equalsIgnoreCase("carRentalB")) {
                openSliderDialog(false);
            } else {
                openOldEndDatePicker();
            }
        }
    }

    /**
     * Returns the placeholder set by setPlaceHolder, or the localized start text when it is null
     * or empty.
     */
    private String getStartPlaceHolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6584,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if(TextUtils.isEmpty(startPlaceHolder)) {
            return TripKitI18NUtil.getString(R.string.key_common_calendar_time_start);
        }
        return startPlaceHolder;
    }

    /**
     * Same fallback as getStartPlaceHolder, with the localized end text.
     */
    private String getEndPlaceHolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6585,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if(TextUtils.isEmpty(endPlaceHolder)) {
            return TripKitI18NUtil.getString(R.string.key_common_calendar_time_end);
        }
        return endPlaceHolder;
    }

    /**
     * Opens a time picker limited to one day around the check-in: the base is checkInDate, or
     * DEFAULT_TIME carrying the stored check-in time when none is set. For a base of day D at
     * 09:30 the range is D 00:00 to D+1 00:00, raised to startTime or lowered to endTime when
     * those fall inside it.
     */
    private void openOldStartDatePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6590, new Class[0]).isSupported) {
            return;
        }
        DateTime dateTime = startDateEmpty() ? spliceDateAndTime(DEFAULT_TIME, checkInTime) : checkInDate;
        String dateStr = dateTime.toString("yyyy-MM-dd HH:mm:ss");
        String minStr = dateTime.toString("yyyy-MM-dd");
        if (startTime != null && DatePickerUtil.createDateTime(minStr).isBefore(startTime)) {
            minStr = startTime.toString("yyyy-MM-dd HH:mm:ss");
        }
        String maxStr = dateTime.plusDays(1).toString("yyyy-MM-dd");
        if (endTime != null && DatePickerUtil.createDateTime(maxStr).isAfter(endTime)) {
            maxStr = endTime.toString("yyyy-MM-dd HH:mm:ss");
        }

        // If the initial value lies before the minimum, for example when startTime is later that
        // day, the minimum is used; a parse failure is reported and the unchanged strings are
        // used.
        try {
            if (DatePickerUtil.createDateTime(dateStr)
                    .isBefore(DatePickerUtil.createDateTime(minStr))) {
                dateStr = minStr;
            }
        } catch (Throwable ex) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "CalendarHeaderDepartReturn").addException(ex).get());
        }
        IBUDatePickerContainerNew.Model model = CalendarSelectDatePicker.calendarTimeDatePicker(dateStr, minStr, maxStr, timeInterval);
        model.setTitle(datePickerTitle);

        // A result on another day than the base, such as D+1 00:00, is moved back one day, so the
        // check-in keeps its day and only its time changes.
        CalendarSelectDatePicker.showDatePicker(context, model, select -> {
                DateTime selectDate = DatePickerUtil.createDateTime(select);
                if (!DatePickerUtil.isSameDay(selectDate, dateTime)) {
                    selectDate = selectDate.minusDays(1);
                }

                // The time is stored before setCheckIn because setCheckIn merges the stored time
                // into the date; it is also kept when no check-in date exists, for later merging.
                updateCheckInTime(DateUtil.getDisplayText(selectDate, "HH:mm"));


                // With a check-in date, the date is updated; if it now lies after the check-out,
                // the check-out takes the unshifted selection and the listener gets both dates,
                // with the return skipping the separate start-time call.
                if (!startDateEmpty()) {
                    setCheckIn(selectDate);
                    if (checkOutDate != null && selectDate.isAfter(checkOutDate)) {
                        updateCheckOutTime(DateUtil.getDisplayText(
                                DatePickerUtil.createDateTime(select),
                                "HH:mm"));
                        setCheckOut(DatePickerUtil.createDateTime(select));
                        if (isBottom) {
                            if (onDateChangeListener != null) {
                                onDateChangeListener.onStartEndTimeChanged(checkInDate, checkOutDate);
                                return;
                            }
                        }
                    }

                    if (isBottom) {
                        if (onDateChangeListener != null) {
                            onDateChangeListener.onStartTimeChanged(checkInDate);
                        }
                    }
                }
        });

        // Traced when the picker opens, not when a value is confirmed.
        CalendarTraceUtil.traceHeaderTime(new CalendarTraceHeaderTimeClickModel(CalendarTraceUtil.getLastPageid(pageId), CalendarTraceUtil.parseTraceMode(supportTime), CalendarTraceUtil.parseSelectionType(isSingle), 1));
    }

    /**
     * Same one-day window as the start picker, based on checkOutDate or DEFAULT_TIME with the
     * stored check-out time, but the minimum is also raised to checkInDate when that is later, so
     * the end can't be picked before the start; for check-in D 14:00 and an end base on D, the
     * earliest choice is D 14:00.
     */
    private void openOldEndDatePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6589, new Class[0]).isSupported) {
            return;
        }

        DateTime dateTime = endDateEmpty() ? spliceDateAndTime(DEFAULT_TIME, checkOutTime) : checkOutDate;
        String dateStr = dateTime.toString("yyyy-MM-dd HH:mm:ss");
        String minStr = dateTime.toString("yyyy-MM-dd");
        if (startTime != null && DatePickerUtil.createDateTime(minStr).isBefore(startTime)) {
            minStr = startTime.toString("yyyy-MM-dd HH:mm:ss");
        }
        String maxStr = dateTime.plusDays(1).toString("yyyy-MM-dd");
        if (endTime != null && DatePickerUtil.createDateTime(maxStr).isAfter(endTime)) {
            maxStr = endTime.toString("yyyy-MM-dd HH:mm:ss");
        }
        if (checkInDate != null && checkInDate.isAfter(DatePickerUtil.createDateTime(minStr))) {
            minStr = checkInDate.toString("yyyy-MM-dd HH:mm:ss");
        }
        try {
            if (DatePickerUtil.createDateTime(dateStr)
                    .isBefore(DatePickerUtil.createDateTime(minStr))) {
                dateStr = minStr;
            }
        } catch (Throwable ex) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "CalendarHeaderDepartReturn").addErrorMsg(ex.toString()).get());
        }

        IBUDatePickerContainerNew.Model model = CalendarSelectDatePicker.calendarTimeDatePicker(dateStr, minStr, maxStr, timeInterval);
        model.setTitle(datePickerTitle);

        CalendarSelectDatePicker.showDatePicker(context, model, select -> {
                    final DateTime selectDate = DatePickerUtil.createDateTime(select);

                    // The shown HH:mm is the same whether or not the day is shifted back; the
                    // stored check-out below uses the unshifted selection.
                    updateCheckOutTime(DateUtil.getDisplayText(
                            !DatePickerUtil.isSameDay(selectDate, dateTime) ? selectDate.minusDays(1) : selectDate,
                            "HH:mm"));

                    // Without a check-out date only the time string changes, and no listener is
                    // told.
                    if (!endDateEmpty()) {
                        setCheckOut(DatePickerUtil.createDateTime(select));
                        if (isBottom) {
                            if (onDateChangeListener != null) {
                                onDateChangeListener.onEndTimeChanged(checkOutDate);
                            }
                        }
                    }
                }
        );

        CalendarTraceUtil.traceHeaderTime(new CalendarTraceHeaderTimeClickModel(CalendarTraceUtil.getLastPageid(pageId), CalendarTraceUtil.parseTraceMode(supportTime), CalendarTraceUtil.parseSelectionType(isSingle), 2));
    }

    /**
     * Builds the car rental dialog input: both sides as full timestamps (an empty side uses
     * DEFAULT_TIME with its stored time), the current texts of localStart and localEnd, and which
     * side was tapped.
     */
    private void openDatePickerDialog(boolean isStart) {
        if (PatchProxy.proxy(new Object[]{new Byte(isStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6588, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }

        String pickUpTime = (startDateEmpty() ? spliceDateAndTime(DEFAULT_TIME, checkInTime) : checkInDate).toString("yyyy-MM-dd HH:mm:ss");
        String dropTime = (endDateEmpty() ? spliceDateAndTime(DEFAULT_TIME, checkOutTime) : checkOutDate).toString("yyyy-MM-dd HH:mm:ss");

        CalendarPickerModule calendarPickerModule = new CalendarPickerModule();
        calendarPickerModule.setTitle(datePickerTitle);
        calendarPickerModule.setFromStart(isStart);
        calendarPickerModule.setPickUpDate(localStart.getText().toString());
        calendarPickerModule.setDropOffDate(localEnd.getText().toString());
        calendarPickerModule.setPickUpTime(pickUpTime);
        calendarPickerModule.setDropOffTime(dropTime);
        calendarPickerModule.setTimeInterval(timeInterval);
        // A missing side gives the more-than-24-hours tip; check-out on the same day, or exactly
        // one day after check-in to the minute, gives the less-than-24 tip. Check-in D 10:00 with
        // check-out D+1 10:00 gives less-than-24, with D+1 09:00 it gives more-than-24.
        if (startDateEmpty() || endDateEmpty()) {
            calendarPickerModule.setTips(timeMoreThan24Tip);
        } else {
            if (DateUtil.isSameDay(checkInDate, checkOutDate)) {
                calendarPickerModule.setTips(timeLessThan24Tip);
            } else if (checkOutDate.isEqual(checkInDate.plusDays(1))) {
                calendarPickerModule.setTips(timeLessThan24Tip);
            } else {
                calendarPickerModule.setTips(timeMoreThan24Tip);
            }
        }
        // Both time strings are stored first so that setCheckIn and setCheckOut merge the new
        // times. Each side that has a date keeps its day, moving back one day when the returned
        // timestamp falls on another; the listener call depends on which sides exist, and none is
        // made when both are empty.
        CalendarTimePickerCallback callback = new CalendarTimePickerCallback() {
            @Override
            public void callback(@NonNull String pickUpTime, @NonNull String dropTime) {
                if (PatchProxy.proxy(new Object[]{pickUpTime, dropTime}, this, changeQuickRedirect, false, 6614, new Class[]{String.class, String.class}).isSupported) {
                    return;
                }
                DateTime pickUp = DatePickerUtil.createDateTime(pickUpTime);
                DateTime dropOff = DatePickerUtil.createDateTime(dropTime);
                updateCheckInTime(DateUtil.getDisplayText(pickUp, "HH:mm"));
                updateCheckOutTime(DateUtil.getDisplayText(dropOff, "HH:mm"));
                // The snapshots hold the dates from before this callback, so each returned
                // timestamp is compared with the day it started from.
                DateTime cIn = checkInDate;
                DateTime cOut = checkOutDate;
                boolean cIsFirst = startDateEmpty();
                boolean cIsLast = endDateEmpty();
                if (!cIsFirst && !cIsLast) {
                    if (DatePickerUtil.isSameDay(pickUp, cIn)) {
                        setCheckIn(pickUp);
                    } else {
                        setCheckIn(pickUp.minusDays(1));
                    }
                    if (DatePickerUtil.isSameDay(dropOff, cOut)) {
                        setCheckOut(dropOff);
                    } else {
                        setCheckOut(dropOff.minusDays(1));
                    }
                    if (isBottom) {
                        if (onDateChangeListener != null) {
                            onDateChangeListener.onStartEndTimeChanged(checkInDate, checkOutDate);
                        }
                    }

                } else if (!cIsFirst) {
                    if (DatePickerUtil.isSameDay(pickUp, cIn)) {
                        setCheckIn(pickUp);
                    } else {
                        setCheckIn(pickUp.minusDays(1));
                    }

                    if (isBottom) {
                        if (onDateChangeListener != null) {
                            onDateChangeListener.onStartTimeChanged(checkInDate);
                        }
                    }

                } else if (!cIsLast) {
                    if (DatePickerUtil.isSameDay(dropOff, cOut)) {
                        setCheckOut(dropOff);
                    } else {
                        setCheckOut(dropOff.minusDays(1));
                    }

                    if (isBottom) {
                        if (onDateChangeListener != null) {
                            onDateChangeListener.onEndTimeChanged(checkOutDate);
                        }
                    }
                }
            }
        };

        // The dialog reports through callback; nothing changes until then.
        CalendarDatePickerDialog datePickerDialog = new CalendarDatePickerDialog(context);
        datePickerDialog.setData(calendarPickerModule, callback);
        datePickerDialog.show();
    }

    /**
     * Returns pickUpDate unchanged when it is null, when the time string is empty, when not in
     * bottom mode, or when IBUCalendarUtil throws, the throw being reported; only in bottom mode
     * does IBUCalendarUtil combine the two.
     */
    private DateTime spliceDateAndTime(DateTime pickUpDate, String defaultTime24Hour) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickUpDate, defaultTime24Hour}, this, changeQuickRedirect, false, 6604,
                new Class[]{DateTime.class, String.class});
        if (proxyResult.isSupported) {
            return (DateTime) proxyResult.result;
        }
        if (pickUpDate == null || TextUtils.isEmpty(defaultTime24Hour)) {
            return pickUpDate;
        }
        try {
            if (isBottom) {
                return IBUCalendarUtil.INSTANCE.spliceDateAndTime(pickUpDate, defaultTime24Hour);
            }
        } catch (Throwable ex) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "CalendarHeaderDepartReturn").addException(ex).get());
        }
        return pickUpDate;
    }

    /**
     * 支持点击加载slider
     */
    private void openSliderDialog(boolean isStart) {
        if (PatchProxy.proxy(new Object[]{new Byte(isStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6587, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // Inputs are built exactly as in openDatePickerDialog, tips included.
        String pickUpTime = (startDateEmpty() ? spliceDateAndTime(DEFAULT_TIME, checkInTime) : checkInDate).toString("yyyy-MM-dd HH:mm:ss");
        String dropTime = (endDateEmpty() ? spliceDateAndTime(DEFAULT_TIME, checkOutTime) : checkOutDate).toString("yyyy-MM-dd HH:mm:ss");

        CalendarPickerModule calendarPickerModule = new CalendarPickerModule();
        calendarPickerModule.setTitle(datePickerTitle);
        calendarPickerModule.setFromStart(isStart);
        calendarPickerModule.setPickUpDate(localStart.getText().toString());
        calendarPickerModule.setDropOffDate(localEnd.getText().toString());
        calendarPickerModule.setPickUpTime(pickUpTime);
        calendarPickerModule.setDropOffTime(dropTime);
        calendarPickerModule.setTimeInterval(timeInterval);
        if (startDateEmpty() || endDateEmpty()) {
            calendarPickerModule.setTips(timeMoreThan24Tip);
        } else {
            if (DateUtil.isSameDay(checkInDate, checkOutDate)) {
                calendarPickerModule.setTips(timeLessThan24Tip);
            } else if (checkOutDate.isEqual(checkInDate.plusDays(1))) {
                calendarPickerModule.setTips(timeLessThan24Tip);
            } else {
                calendarPickerModule.setTips(timeMoreThan24Tip);
            }
        }
        // Same handling as the openDatePickerDialog callback: times stored first, each existing
        // side keeps its day, and the listener call depends on which sides are set.
        CalendarTimePickerCallback callback = new CalendarTimePickerCallback() {
            @Override
            public void callback(@NonNull String pickUpTime, @NonNull String dropTime) {
                if (PatchProxy.proxy(new Object[]{pickUpTime, dropTime}, this, changeQuickRedirect, false, 6613, new Class[]{String.class, String.class}).isSupported) {
                    return;
                }
                DateTime pickUp = DatePickerUtil.createDateTime(pickUpTime);
                DateTime dropOff = DatePickerUtil.createDateTime(dropTime);
                updateCheckInTime(DateUtil.getDisplayText(pickUp, "HH:mm"));
                updateCheckOutTime(DateUtil.getDisplayText(dropOff, "HH:mm"));
                DateTime cIn = checkInDate;
                DateTime cOut = checkOutDate;
                boolean cIsFirst = startDateEmpty();
                boolean cIsLast = endDateEmpty();
                if (!cIsFirst && !cIsLast) {
                    if (DatePickerUtil.isSameDay(pickUp, cIn)) {
                        setCheckIn(pickUp);
                    } else {
                        setCheckIn(pickUp.minusDays(1));
                    }
                    if (DatePickerUtil.isSameDay(dropOff, cOut)) {
                        setCheckOut(dropOff);
                    } else {
                        setCheckOut(dropOff.minusDays(1));
                    }
                    if (isBottom) {
                        if (onDateChangeListener != null) {
                            onDateChangeListener.onStartEndTimeChanged(checkInDate, checkOutDate);
                        }
                    }

                } else if (!cIsFirst) {
                    if (DatePickerUtil.isSameDay(pickUp, cIn)) {
                        setCheckIn(pickUp);
                    } else {
                        setCheckIn(pickUp.minusDays(1));
                    }

                    if (isBottom) {
                        if (onDateChangeListener != null) {
                            onDateChangeListener.onStartTimeChanged(checkInDate);
                        }
                    }

                } else if (!cIsLast) {
                    if (DatePickerUtil.isSameDay(dropOff, cOut)) {
                        setCheckOut(dropOff);
                    } else {
                        setCheckOut(dropOff.minusDays(1));
                    }

                    if (isBottom) {
                        if (onDateChangeListener != null) {
                            onDateChangeListener.onEndTimeChanged(checkOutDate);
                        }
                    }
                }
            }
        };

        // Shown with the same module and callback as the dialog picker, but as a slider.
        CalendarSliderDialog calendarSliderDialog = new CalendarSliderDialog(context);
        calendarSliderDialog.setData(calendarPickerModule, callback);
        calendarSliderDialog.show();
    }

    private boolean startDateEmpty() {
        return checkInDate == null;
    }

    private boolean endDateEmpty() {
        return checkOutDate == null;
    }

    /**
     * Accepts a click only if more than 500ms have passed since the last accepted one; rejected
     * clicks don't move the timer. With accepted clicks at t=0, a click at 300 is dropped and one
     * at 600 passes. It is public, so any caller shares this timer with onClick.
     */
    public boolean checkSingleClick() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6605,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (System.currentTimeMillis() - startTimeClickTime > 500L) {
            startTimeClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Opens the start time picker without a tap, only in bottom mode with times shown, using the
     * same window and result handling as openOldStartDatePicker but without tracing.
     */
    public void autoPopupDatePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6591, new Class[0]).isSupported) {
            return;
        }
        if (isBottom && !hideTime) {
            DateTime dateTime = startDateEmpty() ? spliceDateAndTime(DEFAULT_TIME, checkInTime) : checkInDate;
            String dateStr = dateTime.toString("yyyy-MM-dd HH:mm:ss");
            String minStr = dateTime.toString("yyyy-MM-dd");
            if (startTime != null && DatePickerUtil.createDateTime(minStr).isBefore(startTime)) {
                minStr = startTime.toString("yyyy-MM-dd HH:mm:ss");
            }
            String maxStr = dateTime.plusDays(1).toString("yyyy-MM-dd");
            if (endTime != null && DatePickerUtil.createDateTime(maxStr).isAfter(endTime)) {
                maxStr = endTime.toString("yyyy-MM-dd HH:mm:ss");
            }

            try {
                if (DatePickerUtil.createDateTime(dateStr)
                        .isBefore(DatePickerUtil.createDateTime(minStr))) {
                    dateStr = minStr;
                }
            } catch (Throwable ex) {
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "CalendarHeaderDepartReturn").addException(ex).get());
            }
            IBUDatePickerContainerNew.Model model = CalendarSelectDatePicker.calendarTimeDatePicker(dateStr, minStr, maxStr, timeInterval);
            model.setTitle(datePickerTitle);

            // The model is built first, but the picker is skipped once a pick has been confirmed
            // here while per-tap showing is turned off.
            if (!shouldShowDatePickerEachTap && hasConfirmDataPicker) {
                return;
            }

            CalendarSelectDatePicker.showDatePicker(context, model, select -> {
                        // Marks a confirmed pick so later auto popups can be skipped.
                        hasConfirmDataPicker = true; //点击过 不需要再点击出现时间选择

                        DateTime selectDate = DatePickerUtil.createDateTime(select);
                        if (!DatePickerUtil.isSameDay(selectDate, dateTime)) {
                            selectDate = selectDate.minusDays(1);
                        }

                        updateCheckInTime(DateUtil.getDisplayText(selectDate, "HH:mm"));


                        if (!startDateEmpty()) {
                            setCheckIn(selectDate);
                            if (checkOutDate != null && selectDate.isAfter(checkOutDate)) {
                                updateCheckOutTime(DateUtil.getDisplayText(
                                        DatePickerUtil.createDateTime(select),
                                        "HH:mm"));
                                setCheckOut(DatePickerUtil.createDateTime(select));
                                if (isBottom) {
                                    if (onDateChangeListener != null) {
                                        onDateChangeListener.onStartEndTimeChanged(checkInDate, checkOutDate);
                                        return;
                                    }
                                }
                            }

                            if (isBottom) {
                                if (onDateChangeListener != null) {
                                    onDateChangeListener.onStartTimeChanged(checkInDate);
                                }
                            }
                        }
                    }

            );
        }
    }

    /**
     * Stores the date with the check-in time merged in and ends picking, which redraws both views
     * and refreshes the check-out time text.
     */
    public void onMoveCheckIn(DateTime date) {
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 6574, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        checkInDate = date;
        checkInDate = spliceDateAndTime(date, checkInTime);
        changeStateToPickingDone();
    }

    /**
     * Stores the date as given, with no time merge, switches to picking the check-out, then adopts
     * the date's own HH:mm as the check-in time.
     */
    public void onSelectedCheckIn(DateTime date) {
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 6571, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        checkInDate = date;
        changeStateToPickCheckOutDate();
        updateCheckInTime(DateUtil.getDisplayText(checkInDate, "HH:mm"));
    }

    /**
     * Stored as given, without merging checkOutTime; the picking-done redraw then shows its HH:mm
     * as the check-out time.
     */
    public void onSelectedCheckOut(DateTime date) {
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 6572, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        checkOutDate = date;
        changeStateToPickingDone();
    }

    /**
     * Used for a single date: the check-in is set and the header stays on picking check-in.
     */
    public void onSelectedCheckOne(DateTime date) {
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 6573, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        checkInDate = date;
        changeStateToPickCheckInDate();
    }

    /**
     * Merges the stored check-in time into the date, redraws both views, then shows the resulting
     * HH:mm; the order matters because the time text comes from the merged date.
     */
    public void setCheckIn(DateTime checkInDate) {
        if (PatchProxy.proxy(new Object[]{checkInDate}, this, changeQuickRedirect, false, 6569, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        this.checkInDate = checkInDate;
        this.checkInDate = spliceDateAndTime(checkInDate, this.checkInTime);
        updateText();
        updateCheckInTime(DateUtil.getDisplayText(this.checkInDate, "HH:mm"));
    }

    /**
     * Only stores the string; it takes effect on the next date merge or picker opening.
     */
    public void setCheckInTime(@NonNull String checkInTime) {
        this.checkInTime = checkInTime;
    }

    /**
     * Hides the check-out side; INVISIBLE keeps the date views' layout space while the time view
     * and icon are GONE. bind must have run, as tvCheckOut and localEnd are not null-checked.
     */
    public void setCheckOneState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6575, new Class[0]).isSupported) {
            return;
        }
        tvCheckOut.setVisibility(View.INVISIBLE);
        localEnd.setVisibility(View.INVISIBLE);
        if (isBottom && tvCheckOutTime != null) {
            tvCheckOutTime.setVisibility(View.GONE);
        }
        if (isBottom && iconfontRight != null) {
            iconfontRight.setVisibility(View.GONE);
        }
        oneState = true;
    }

    /**
     * Mirror of setCheckIn for the end side, merging checkOutTime.
     */
    public void setCheckOut(DateTime checkOutDate) {
        if (PatchProxy.proxy(new Object[]{checkOutDate}, this, changeQuickRedirect, false, 6570, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        this.checkOutDate = checkOutDate;
        this.checkOutDate = spliceDateAndTime(checkOutDate, checkOutTime);
        updateText();
        updateCheckOutTime(DateUtil.getDisplayText(this.checkOutDate, "HH:mm"));
    }

    /**
     * Only stores the string, like setCheckInTime.
     */
    public void setCheckOutTime(@NonNull String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    /**
     * Builds the spoken text for a date view: the local label goes in front, then the time and the
     * period label are appended, each only when its view exists, is visible and has text. For
     * label L, date text T, time 09:30 and period P the result is "L T 09:30 P".
     */
    private String concatDescription(String formatDate, boolean isCheckIn) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{formatDate, new Byte(isCheckIn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6576,
                new Class[]{String.class, boolean.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (isCheckIn) {
            if (localStart != null && localStart.getVisibility() == View.VISIBLE &&
                    !TextUtils.isEmpty(localStart.getText())) {
                formatDate = localStart.getText() + " " + formatDate;
            }
            if (tvCheckInTime != null && tvCheckInTime.getVisibility() == View.VISIBLE &&
                    !TextUtils.isEmpty(tvCheckInTime.getText())) {
                formatDate += " " + tvCheckInTime.getText();
            }

            if (tvMorningCheckInTime != null && tvMorningCheckInTime.getVisibility() == View.VISIBLE &&
                    !TextUtils.isEmpty(tvMorningCheckInTime.getText())) {
                formatDate += " " + tvMorningCheckInTime.getText();
            }
        } else {
            if (localEnd != null && localEnd.getVisibility() == View.VISIBLE &&
                    !TextUtils.isEmpty(localEnd.getText())) {
                formatDate = localEnd.getText() + " " + formatDate;
            }
            if (tvCheckOutTime != null && tvCheckOutTime.getVisibility() == View.VISIBLE &&
                    !TextUtils.isEmpty(tvCheckOutTime.getText())) {
                formatDate += " " + tvCheckOutTime.getText();
            }

            if (tvMorningCheckOutTime != null && tvMorningCheckOutTime.getVisibility() == View.VISIBLE &&
                    !TextUtils.isEmpty(tvMorningCheckOutTime.getText())) {
                formatDate += " " + tvMorningCheckOutTime.getText();
            }
        }
        return formatDate;
    }

    /**
     * True only for a non-null date whose year is non-zero and equals CalendarData.currentYear;
     * updateText then drops the year from the display.
     */
    private boolean isStartYear(DateTime date) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 6581,
                new Class[]{DateTime.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return date != null && date.getYear() != 0 && date.getYear() == CalendarData.currentYear;
    }

    /**
     * Redraws text, spoken description and color of both date views from the dates and the picking
     * state. Dates show as "MM-dd EEE" in the current year and "yyyy-MM-dd EEE" otherwise; an
     * empty side shows the any-date text when CalendarData.isAnyDate is set, else its placeholder.
     */
    private void updateText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6577, new Class[0]).isSupported) {
            return;
        }
        String anytimeStr = TripKitI18NUtil.getString(R.string.key_common_calendar_anydate);
        String placeHolderStart = getStartPlaceHolder();
        // While picking check-in the check-in view always ends up blue, since the color set after
        // the three branches overrides theirs; the check-out view is black for a date, black for
        // any-date only while check-in is also empty, and gray for its placeholder.
        if (isPickingState) {
            if (isPickingCheckIn) {
                // 把checkIn作为选择时间
                if (checkInDate == null && CalendarData.isAnyDate) {
                    tvCheckIn.setText(anytimeStr);
                    tvCheckIn.setContentDescription(concatDescription(anytimeStr, true));
                    tvCheckIn.setTextColor(tvCheckIn.getResources().getColor(R.color.color_branding_blue));
                } else if (checkInDate == null) {
                    tvCheckIn.setText(placeHolderStart);
                    tvCheckIn.setContentDescription(concatDescription(placeHolderStart, true));
                } else {
                    String inText = DateUtil.getDisplayText(checkInDate, isStartYear(checkInDate) ? "MM-dd EEE" : "yyyy-MM-dd EEE");
                    tvCheckIn.setText(inText);
                    tvCheckIn.setContentDescription(concatDescription(inText, true));
                }
                tvCheckIn.setTextColor(tvCheckIn.getResources().getColor(R.color.color_branding_blue));
                if (checkOutDate != null) {
                    String outText = DateUtil.getDisplayText(checkOutDate, isStartYear(checkOutDate) ? "MM-dd EEE" : "yyyy-MM-dd EEE");
                    tvCheckOut.setText(outText);
                    tvCheckOut.setContentDescription(concatDescription(outText, false));
                    tvCheckOut.setTextColor(tvCheckOut.getResources().getColor(R.color.color_black));
                } else if (CalendarData.isAnyDate && checkInDate == null) {
                    tvCheckOut.setText(anytimeStr);
                    tvCheckOut.setContentDescription(concatDescription(anytimeStr, false));
                    tvCheckOut.setTextColor(tvCheckOut.getResources().getColor(R.color.color_black));
                } else {
                    tvCheckOut.setText(getEndPlaceHolder());
                    tvCheckOut.setContentDescription(concatDescription(getEndPlaceHolder(), false));
                    tvCheckOut.setTextColor(tvCheckOut.getResources().getColor(R.color.color_secondary_gray));
                }
            } else {
                // While picking check-out, the check-out view is blue for a date or placeholder,
                // and black only when both dates are empty and any-date is on; the check-in view
                // is black for a date, blue for any-date and gray for its placeholder.
                if (checkInDate == null && checkOutDate == null && CalendarData.isAnyDate) {
                    tvCheckOut.setText(anytimeStr);
                    tvCheckOut.setContentDescription(concatDescription(anytimeStr, false));
                    tvCheckOut.setTextColor(tvCheckOut.getResources().getColor(R.color.color_black));
                } else {
                    if (checkOutDate == null) {
                        tvCheckOut.setText(getEndPlaceHolder());
                        tvCheckOut.setContentDescription(concatDescription(getEndPlaceHolder(), false));
                        tvCheckOut.setTextColor(tvCheckOut.getResources().getColor(R.color.color_branding_blue));
                    } else {
                        String outText = DateUtil.getDisplayText(checkOutDate, isStartYear(checkOutDate) ? "MM-dd EEE" : "yyyy-MM-dd EEE");
                        tvCheckOut.setText(outText);
                        tvCheckOut.setContentDescription(concatDescription(outText, false));
                        tvCheckOut.setTextColor(tvCheckOut.getResources().getColor(R.color.color_branding_blue));
                    }
                }

                if (checkInDate != null) {
                    String inText = DateUtil.getDisplayText(checkInDate, isStartYear(checkInDate) ? "MM-dd EEE" : "yyyy-MM-dd EEE");
                    tvCheckIn.setText(inText);
                    tvCheckIn.setContentDescription(concatDescription(inText, true));
                    tvCheckIn.setTextColor(tvCheckIn.getResources().getColor(R.color.color_black));
                } else {
                    // 将入住留空
                    if (CalendarData.isAnyDate) {
                        tvCheckIn.setText(anytimeStr);
                        tvCheckIn.setContentDescription(concatDescription(anytimeStr, true));
                        tvCheckIn.setTextColor(tvCheckIn.getResources().getColor(R.color.color_branding_blue));
                    } else {
                        tvCheckIn.setText(getStartPlaceHolder());
                        tvCheckIn.setContentDescription(concatDescription(getStartPlaceHolder(), true));
                        tvCheckIn.setTextColor(tvCheckIn.getResources().getColor(R.color.color_secondary_gray));
                    }
                }
            }
        } else {
            // 两个都显示时间
            if (checkInDate == null && CalendarData.isAnyDate) {
                // With picking done, an empty check-in is blue whether it shows any-date or the
                // placeholder, and a set date is black.
                tvCheckIn.setText(anytimeStr);
                tvCheckIn.setContentDescription(concatDescription(anytimeStr, true));
                tvCheckIn.setTextColor(tvCheckIn.getResources().getColor(R.color.color_branding_blue));
            } else if (checkInDate != null) {
                String inText = DateUtil.getDisplayText(checkInDate, isStartYear(checkInDate) ? "MM-dd EEE" : "yyyy-MM-dd EEE");
                tvCheckIn.setText(inText);
                tvCheckIn.setContentDescription(concatDescription(inText, true));
                tvCheckIn.setTextColor(tvCheckIn.getResources().getColor(R.color.color_black));
            } else {
                tvCheckIn.setText(getStartPlaceHolder());
                tvCheckIn.setContentDescription(concatDescription(getStartPlaceHolder(), true));
                tvCheckIn.setTextColor(tvCheckIn.getResources().getColor(R.color.color_branding_blue));
            }

            // On the check-out side a date or any-date is black and the placeholder gray.
            if (checkOutDate == null && CalendarData.isAnyDate) {
                tvCheckOut.setText(anytimeStr);
                tvCheckOut.setContentDescription(concatDescription(anytimeStr, false));
                tvCheckOut.setTextColor(tvCheckOut.getResources().getColor(R.color.color_black));
            } else if (checkOutDate != null) {
                String outText = DateUtil.getDisplayText(checkOutDate, isStartYear(checkOutDate) ? "MM-dd EEE" : "yyyy-MM-dd EEE");
                tvCheckOut.setText(outText);
                tvCheckOut.setContentDescription(concatDescription(outText, false));
                tvCheckOut.setTextColor(tvCheckOut.getResources().getColor(R.color.color_black));
            } else {
                tvCheckOut.setText(getEndPlaceHolder());
                tvCheckOut.setContentDescription(concatDescription(getEndPlaceHolder(), false));
                tvCheckOut.setTextColor(tvCheckOut.getResources().getColor(R.color.color_secondary_gray));
            }
        }
        // The sizes are only evened out when auto-size was set up in bind, which happens for font
        // scales up to 1.0.
        if (FontScaleManager.INSTANCE.getFontState().getFontScaleFactor() <= 1.0F) {
            syncTextSizeAfterLayout(tvCheckIn, tvCheckOut);
        }
    }

    /**
     * After the next layout pass, the listener removes itself from both observers, switches
     * auto-size to uniform and then off, and applies the smaller of the two current pixel sizes to
     * both views, so two dates that auto-sized to, say, 54px and 48px both end at 48px.
     */
    private void syncTextSizeAfterLayout(final TextView tv1, final TextView tv2) {
        if (PatchProxy.proxy(new Object[]{tv1, tv2}, this, changeQuickRedirect, false, 6578, new Class[]{TextView.class, TextView.class}).isSupported) {
            return;
        }

        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6612, new Class[0]).isSupported) {
                    return;
                }
                tv1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tv2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv1, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv1, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(tv2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
                float size = Math.min(tv1.getTextSize(), tv2.getTextSize());
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        };
        tv1.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        tv2.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Needs bind to have run, as root is used without a null check.
     */
    public ViewPropertyAnimator animate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6582,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (ViewPropertyAnimator) proxyResult.result;
        }

        return root.animate();
    }

    /**
     * Highlights the check-in side and refreshes the check-in time text from checkInDate.
     */
    public void changeStateToPickCheckInDate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6592, new Class[0]).isSupported) {
            return;
        }
        isPickingState = true;
        isPickingCheckIn = true;
        updateText();
        updateCheckInTime(DateUtil.getDisplayText(checkInDate, "HH:mm"));

    }

    /**
     * Highlights the check-out side and refreshes the check-out time text from checkOutDate.
     */
    public void changeStateToPickCheckOutDate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6593, new Class[0]).isSupported) {
            return;
        }
        isPickingState = true;
        isPickingCheckIn = false;
        updateText();
        updateCheckOutTime(DateUtil.getDisplayText(checkOutDate, "HH:mm"));
    }

    /**
     * Leaves isPickingCheckIn as it was; only the check-out time text is refreshed.
     */
    public void changeStateToPickingDone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6594, new Class[0]).isSupported) {
            return;
        }
        isPickingState = false;
        updateText();
        updateCheckOutTime(DateUtil.getDisplayText(checkOutDate, "HH:mm"));
    }

    /**
     * No-op before bind.
     */
    public void setVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 6603, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (root != null) {
            root.setVisibility(visibility);
        }
    }

    /**
     * No-op before bind.
     */
    public void setTranslationY(int translation) {
        if (PatchProxy.proxy(new Object[]{new Integer(translation)}, this, changeQuickRedirect, false, 6602, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (root != null) {
            root.setTranslationY(translation);
        }
    }

    /**
     * The title and interval are read when a picker opens, so a change affects only later pickers.
     */
    public void setDatePickerAttr(String title, int interval) {
        this.datePickerTitle = title;
        this.timeInterval = interval;
    }

    /**
     * Note the order: the more-than-24-hours tip comes first.
     */
    public void setBizTips(String timeBigger24Hour, String timeLess24Hour) {
        this.timeMoreThan24Tip = timeBigger24Hour;
        this.timeLessThan24Tip = timeLess24Hour;
    }

    /**
     * Read when a picker opens; null leaves that side of the window unclamped.
     */
    public void setStartTime(DateTime startTime) {
        this.startTime = startTime;
    }

    /**
     * Null means the picker's maximum is not lowered.
     */
    public void setEndTime(DateTime endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores the flag and, once bind has found the bottom views, applies it at once; in one state
     * the check-out time and right icon are not shown again.
     */
    public void setHideTime(boolean hide) {
        if (PatchProxy.proxy(new Object[]{new Byte(hide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6596, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        this.hideTime = hide;
        if (tvCheckInTime != null && tvCheckOutTime != null & iconfontLeft != null & iconfontRight != null) {
            tvCheckInTime.setVisibility(hide ? View.GONE : View.VISIBLE);
            iconfontLeft.setVisibility(hide ? View.GONE : View.VISIBLE);

            if (!oneState) {
                iconfontRight.setVisibility(hide ? View.GONE : View.VISIBLE);
                tvCheckOutTime.setVisibility(hide ? View.GONE : View.VISIBLE);
            }
        }
    }

    // 上午下午时段显示状态
    public void setMorningTimePeriodVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 6597, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (tvMorningCheckOutTime != null && tvMorningCheckInTime != null) {
            tvMorningCheckInTime.setVisibility(visibility);
            tvMorningCheckOutTime.setVisibility(visibility);
        }
    }

    // 上午下午时段文案颜色
    public void settMorningTimePeriodColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 6598, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }

        if (tvMorningCheckOutTime != null && tvMorningCheckInTime != null) {
            tvMorningCheckInTime.setTextColor(color);
            tvMorningCheckOutTime.setTextColor(color);
        }
    }

    // checkIn 上午下午时段文案颜色
    public void settMorningTimeCheckInPeriodColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 6599, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (tvMorningCheckOutTime != null) {
            tvMorningCheckInTime.setTextColor(color);
        }
    }

    // 上午/下午 checkIn时段文案修改
    public void setMorningCheckInTime(String periodTime) {
        if (PatchProxy.proxy(new Object[]{periodTime}, this, changeQuickRedirect, false, 6600, new Class[]{String.class}).isSupported) {
            return;
        }
        if (tvMorningCheckInTime != null) {
            tvMorningCheckInTime.setText(periodTime);
        }
    }

    // 上午/下午 checkOut时段文案修改
    public void setMorningCheckOutTime(String periodTime) {
        if (PatchProxy.proxy(new Object[]{periodTime}, this, changeQuickRedirect, false, 6601, new Class[]{String.class}).isSupported) {
            return;
        }
        if (tvMorningCheckOutTime != null) {
            tvMorningCheckOutTime.setText(periodTime);
        }
    }

    /**
     * The stored HH:mm string, whether or not a check-in date is set.
     */
    @NonNull
    public String getCheckInTime() {
        return checkInTime;
    }

    @NonNull
    public String getCheckOutTime() {
        return checkOutTime;
    }

    /**
     * An empty or null string is ignored and the previous time kept; otherwise it is stored for
     * later merging and shown only when the bottom time view exists.
     */
    public void updateCheckInTime(String checkInTime) {
        if (PatchProxy.proxy(new Object[]{checkInTime}, this, changeQuickRedirect, false, 6580, new Class[]{String.class}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(checkInTime)) return;

        this.checkInTime = checkInTime;
        if (isBottom && tvCheckInTime != null) {
            tvCheckInTime.setText(checkInTime);
        }
    }

    /**
     * Same rules as updateCheckInTime for the end side.
     */
    public void updateCheckOutTime(String checkOutTime) {
        if (PatchProxy.proxy(new Object[]{checkOutTime}, this, changeQuickRedirect, false, 6583, new Class[]{String.class}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(checkOutTime)) return;

        this.checkOutTime = checkOutTime;
        if (isBottom && tvCheckOutTime != null) {
            tvCheckOutTime.setText(checkOutTime);
        }
    }

    /**
     * Read only by autoPopupDatePicker.
     */
    public void setShouldShowDatePickerEachTap(boolean shouldShowDatePickerEachTap) {
        this.shouldShowDatePickerEachTap = shouldShowDatePickerEachTap;
    }

    /**
     * Replaces any earlier listener; null turns the date tap callbacks off.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
