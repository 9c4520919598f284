/*
 * Shows a month-view calendar in which the user picks one day or a date range, and sends the
 * confirmed pick back through Router. onCreateView inflates the layout, reads a
 * CalendarSelector.CalendarData from the arguments and calls runInitData. runInitData checks the
 * input, fills a CalendarSelectView.Data and hands it to an inflated CalendarSelectView,
 * registering this fragment as its date handler. The view's callbacks store the current pick in
 * startTime and endTime through updateStatus. onSetResultDateTime then formats that pick by
 * headType, sends it and finishes the activity.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTConfigDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceConfirmModel;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceUtil;
import com.ctrip.ibu.framework.baseview.widget.picker.DatePickerUtil;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.router.Router;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 月视图日历选日期
 */
public class PreciseCalendarFragment extends Fragment implements CalendarSelectView.ICalendarSelectDateHandler {
    /**
     * Each method below first calls PatchProxy with this field; when the returned result reports
     * isSupported, that result stands in for the method body, which then does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Input read from the arguments under "BUNDLE_PRECISE_FRAGMENT". It stays null when the read
     * fails, and runInitData then does nothing.
     */
    private CalendarSelector.CalendarData calendarData;
    /**
     * Current selection: seeded with validated defaults in runInitData, replaced by each selection
     * callback, read by onSetResultDateTime and getStartTime.
     */
    @Nullable
    private DateTime startTime;
    @Nullable
    private DateTime endTime;

    /**
     * Root view from onCreateView; runInitData looks up the bottom stub and the calendar view
     * inside it.
     */
    private View inflate;
    /**
     * Model built by runInitData and passed to CalendarSelectView; onSetResultDateTime later reads
     * its isMorningPeriod flag.
     */
    private CalendarSelectView.Data data;
    /**
     * Copy of configuration.selectionStyle. It decides both how the calendar is set up and which
     * result branch onSetResultDateTime takes.
     */
    private int headType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the patch result is supported, its view is returned and nothing is inflated or
        // timed.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7211, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The start time lets the setup cost be traced in milliseconds as "cost" once runInitData
        // returns.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        inflate = inflater.inflate(R.layout.fragment_calendar_precise, container, false);

        // Missing arguments or a value of another type are swallowed, so calendarData stays null
        // and an empty layout is shown.
        try {
            calendarData =
                    (CalendarSelector.CalendarData) getArguments().get("BUNDLE_PRECISE_FRAGMENT");
        } catch (Throwable ignored) {
        }
        runInitData();
        long costTime = SystemClock.elapsedRealtime() - elapsedRealtime;
        Map<String, Object> param = new HashMap<>();
        param.put("cost", costTime);
        param.put("type", "calendar");
        UbtUtil.trace("ibu.component.time.cost", param);
        return inflate;
    }

    @SuppressLint("CheckResult")
    private void runInitData() {
        // Runs once per onCreateView against the freshly inflated root. Inflating the stub a
        // second time would fail, because findViewById no longer finds it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7212, new Class[0]).isSupported) {
            return;
        }

        // Any Throwable during setup is reported through IbuExceptionHelper.boom and not rethrown,
        // so the screen can be left half configured.
        try {
            if (calendarData == null) return;

            // CalendarData keeps static fields (_configDays, showDayTitleArea,
            // showPreSaleIconArea) that are written below. clearData is called before any of them
            // is set.
            CalendarData.clearData();

            data = new CalendarSelectView.Data();
            data.calendarData = new CalendarData();
            data.mType = calendarData.fitRealType(calendarData.currentSelectedType);

            String fromDate = calendarData.fromDate;
            String toDate = calendarData.toDate;
            String todayDate = calendarData.todayDate;
            data.calendarData.isMorningPeriod = calendarData.isMorningRoom;
            String rangeStartDate = calendarData.rangeStartDate;
            final DateTime rangeStartDateTime;
            // An empty range start falls back to today, turned into a date string and parsed back.
            if (!StringUtil.emptyOrNull(rangeStartDate)) {
                rangeStartDateTime = DatePickerUtil.createDateTime(rangeStartDate);
            } else {
                rangeStartDateTime = DatePickerUtil.createDateTime(new DateTime().toString("yyyy-MM-dd"));
            }

            String rangeEndDate = calendarData.rangeEndDate;
            final DateTime rangeEndDateTime;
            if (!StringUtil.emptyOrNull(rangeEndDate)) {
                rangeEndDateTime = DatePickerUtil.createDateTime(rangeEndDate);
            } else {
                // With no range end, the range covers 365 days. Counting from a midnight start,
                // plus 365 days minus one second gives 23:59:59 on the 364th day after the start.
                rangeEndDateTime = rangeStartDateTime.plusDays(365).minusSeconds(1);
            }

            CalendarSelector.CalendarData.Configuration configuration = new CalendarSelector.CalendarData.Configuration();
            // A missing configuration falls back to a new Configuration with its own default field
            // values.
            if (calendarData.configuration != null) {
                configuration = calendarData.configuration;
            }

            // headType 2 hides the bottom, makes days unselectable, drops default dates, forces
            // confirm style 0 and disables dragging. headType 3 turns on early-morning mode.
            headType = configuration.selectionStyle;
            data.isShowBottom = headType != 2;
            data.calendarData.isEarlyMorningMode = headType == 3;
            data.calendarData.selectable = headType != 2;
            if (headType == 2) {
                toDate = null;
                fromDate = null;
            }
            int ensureType = configuration.confirmStyle;
            if (headType == 2) {
                ensureType = 0;
            }
            int showHoliday = configuration.showFestival;
            int tipAlignment = configuration.tipAlignment;
            int bubbleDuration = configuration.bubbleDuration;
            ArrayList<String> tipList = calendarData.tipList;
            //初始化天信息
            ArrayList<CTConfigDayEntity> ctConfigDayEntities = calendarData.dayConfig;
            // A null dayConfig leaves the static _configDays as clearData left it.
            if (ctConfigDayEntities != null) {
                CalendarData._configDays = ctConfigDayEntities;
            }

            //查看配置日期数据是否有title或预售标记
            if (!ListUtil.isNullOrEmpty(CalendarData._configDays)) {
                boolean preSaleIconResult = false;
                boolean dayTitleResult = false;
                for (CTConfigDayEntity configDayEntity : CalendarData._configDays) {
                    if (!dayTitleResult && !TextUtils.isEmpty(configDayEntity.title)) {
                        dayTitleResult = true;
                        CalendarData.showDayTitleArea = true;
                    }
                    if (!preSaleIconResult && configDayEntity.isPreSale == 1) {
                        preSaleIconResult = true;
                        CalendarData.showPreSaleIconArea = true;
                    }
                    if (dayTitleResult && preSaleIconResult) {
                        break;
                    }
                }
            }

            //HeadType处理逻辑
            if (headType == 0) {
                data.mType = 4;
            }

            data.mEnsureType = ensureType;
            final DateTime mDefaultStartTime;
            if (!StringUtil.emptyOrNull(fromDate)) {
                mDefaultStartTime = DatePickerUtil.createDateTime(fromDate);
            } else {
                mDefaultStartTime = null;
            }

            final DateTime mDefaultEndTime;
            if (!StringUtil.emptyOrNull(toDate)) {
                mDefaultEndTime = DatePickerUtil.createDateTime(toDate);
            } else {
                mDefaultEndTime = null;
            }

            // Defaults must lie inside the range. Given both dates, both are kept only if both
            // pass isValidDay. Given only a start, it is kept if valid. An end date given without
            // a start is dropped.
            DateTime defaultStartTime = null;
            DateTime defaultEndTime = null;
            if (mDefaultStartTime != null || mDefaultEndTime != null) {
                if (mDefaultStartTime != null) {
                    if (mDefaultEndTime != null) {
                        boolean validStartDate = DatePickerUtil.isValidDay(mDefaultStartTime, rangeStartDateTime, rangeEndDateTime);
                        boolean validEndDate = DatePickerUtil.isValidDay(mDefaultEndTime, rangeStartDateTime, rangeEndDateTime);
                        if (validStartDate && validEndDate) {  //传入的日期都合法
                            defaultStartTime = mDefaultStartTime;
                            defaultEndTime = mDefaultEndTime;
                        }
                    } else {
                        boolean validStartDate = DatePickerUtil.isValidDay(mDefaultStartTime, rangeStartDateTime, rangeEndDateTime);
                        if (validStartDate) {    //只传了开始日期，结束日期为空
                            defaultStartTime = mDefaultStartTime;
                        }
                    }
                }
            }

            DateTime todayDateTime;
            if (!StringUtil.emptyOrNull(todayDate)) {
                todayDateTime = DatePickerUtil.createDateTime(todayDate);
            } else {
                todayDateTime = DatePickerUtil.createDateTime(new DateTime().toString("yyyy-MM-dd"));
            }

            // Seeding the selection lets a confirm with no tap return the defaults.
            updateStatus(defaultStartTime, defaultEndTime);
            data.calendarData.canSelectSameDay = calendarData.canSelectSameDay;
            // headType 3 always allows the same day for both ends. Dragging is turned off for
            // headTypes 2 and 3 whatever the input says.
            if (headType == 3) {
                data.calendarData.canSelectSameDay = true;
            }
            data.calendarData.supportDrag = calendarData.supportDrag;
            if (headType == 2) {
                data.calendarData.supportDrag = false;
            } else if (headType == 3) {
                data.calendarData.supportDrag = false;
            }
            data.calendarData.setLimitDate(rangeStartDateTime, rangeEndDateTime);

            data.calendarData.setTodayTime(todayDateTime);

            // The month count is worked out after setLimitDate and setTodayTime, from the model's
            // startTime and endTime. It adds one to the gap; for example, a gap of 11 creates 12
            // months.
            int gapMonth = DateUtil.getGapMonthCount(data.calendarData.startTime, data.calendarData.endTime) + 1;

            data.calendarData.createMonths(gapMonth);

            // getCTDayEntity can be given null here, when no valid default start or end survived
            // the checks above.
            data.calendarData.initCalendarData(data.mType, data.calendarData.getCTDayEntity(defaultStartTime), data.calendarData.getCTDayEntity(defaultEndTime));


            data.selectedCheckInDate = defaultStartTime;
            data.selectedCheckOutDate = defaultEndTime;

            data.calendarData.isCRNBubbleOn = calendarData.isCRNBubbleOn;

            // The bottom calendar view lives in a ViewStub, so it has to be inflated before it can
            // be found.
            ViewStub viewStub = inflate.findViewById(R.id.calendar_stub_bottom);
            viewStub.inflate();
            CalendarSelectView bottomView = (CalendarSelectView) inflate.findViewById(R.id.v_calendar_bottom);
            bottomView.setPlaceHolder(calendarData.fromDatePlaceHolder, calendarData.toDatePlaceHolder);
            bottomView.setShowHoliday(showHoliday == 1);
            bottomView.setTipAlignment(tipAlignment);
            bottomView.setBubbleDuration(bubbleDuration);
            bottomView.setDatePickerAttr(calendarData.datePickerTitle, calendarData.datePickerTimeInterval);
            CalendarSelector.CalendarData.MorningRoomInfo info = new CalendarSelector.CalendarData.MorningRoomInfo();
            // A missing morningRoomInfo falls back to a new MorningRoomInfo, whose strings fill
            // the period dialog texts.
            if (calendarData.morningRoomInfo != null) {
                info = calendarData.morningRoomInfo;
            }
            data.calendarData.periodDialogTitle = info.popupTitle;
            data.calendarData.morningPeriodString = info.morningActionDesc;
            // In an Arabic locale the morning text is wrapped as left-to-right so that it is laid
            // out correctly inside right-to-left text.
            if (IBUCalendarUtil.INSTANCE.isArabLocale()) {
                data.calendarData.morningPeriodString = BidiFormatter.getInstance().unicodeWrap(info.morningActionDesc, TextDirectionHeuristics.LTR);
            }
            data.calendarData.normalPeriodString = info.normalActionDesc;
            data.calendarData.morningReturnString = info.checkOutDesc;
            data.supportTime = calendarData.supportTime;
            // headType 3 stores supportTime false in the model. The output format in
            // onSetResultDateTime and setHideTime still read the input flag.
            if (headType == 3) {
                data.supportTime = false;
            }
            data.pageId = calendarData.pageId;
            data.isSingle = configuration.isSingle();
            // The model is set before the card update, handler registration and refresh. Those
            // steps read what setData stored.
            bottomView.setData(data);
            bottomView.setTipList(tipList);
            bottomView.updateDateCard();
            bottomView.setCalendarSelectDateHandler(this);
            bottomView.notifyDataSetChanged();

            bottomView.setAutoShowDataPicker(calendarData.isAutoShowDataPicker());
            bottomView.setShouldShowDatePickerEachTap(calendarData.isShouldShowDatePickerEachTap());

            bottomView.setHideTime(!calendarData.supportTime);

        } catch (Throwable throwable) {
            IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Public, "ibu.component.exception.calendar").addException(throwable).get());
        }
    }

    /**
     * Flexible-index picks do not change the stored selection.
     */
    @Override
    public void onSelectedFlexibleIndex(int index) {
    }

    /**
     * This page selects a single day or a range only; a multiple selection is shown as the range
     * from its earliest to its latest day.
     */
    @Override
    public void onMultipleDatesSelected(List<DateTime> selectedDates) {
        // Null or empty input keeps the current selection. Otherwise the earliest and latest dates
        // are found; for days 5, 2 and 9 in that order, the stored range becomes day 2 to day 9.
        if (selectedDates == null || selectedDates.isEmpty()) {
            return;
        }
        DateTime first = selectedDates.get(0);
        DateTime last = selectedDates.get(0);
        for (DateTime date : selectedDates) {
            if (date.isBefore(first)) {
                first = date;
            }
            if (date.isAfter(last)) {
                last = date;
            }
        }
        this.updateStatus(first, last);
    }

    /**
     * 单日期回调
     */
    @Override
    public void onDateSelectedOne(DateTime day) {
        // A single day is stored as both start and end, so headType 0 reads startTime and range
        // styles also see a complete pair.
        if (PatchProxy.proxy(new Object[]{day}, this, changeQuickRedirect, false, 7214, new Class[]{DateTime.class}).isSupported) {
            return;
        }

        this.updateStatus(day, day);
    }

    @Override
    public void onDatesSelected(DateTime inCheckInDate, DateTime inCheckOutDate) {
        // The check-in and check-out dates are stored unchanged and unvalidated; validation was
        // only applied to the defaults.
        if (PatchProxy.proxy(new Object[]{inCheckInDate, inCheckOutDate}, this, changeQuickRedirect, false, 7213, new Class[]{DateTime.class, DateTime.class}).isSupported) {
            return;
        }
        this.updateStatus(inCheckInDate, inCheckOutDate);
    }

    @Override
    public void onSetResultDateTime(int ensureMode) {
        // Only headTypes 0, 1 and 3 with the needed dates set send a result and finish. In any
        // other case, such as headType 2, nothing is sent and the activity stays open. ensureMode
        // is not read.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7215, new Class[0]).isSupported) {
            return;
        }
        boolean supportTime = calendarData.supportTime;
        // With supportTime on, dates are formatted "yyyy-MM-dd HH:mm:ss", a 19-character value;
        // otherwise "yyyy-MM-dd", a 10-character date. The trace sends an empty toDate.
        if (headType == 0 && startTime != null) {          // 单日期
            Bundle bundle = new Bundle();
            String startDate = supportTime ? DatePickerUtil.dateToString(startTime, "yyyy-MM-dd HH:mm:ss") : DatePickerUtil.dateToString(startTime, "yyyy-MM-dd");
            bundle.putString("fromDate", startDate);
            Router.sendResult("baseview", "CompositeCalendarActivity", bundle);

            Map<String, Object> params = new HashMap<>();
            params.put("selectionStyle", 0);
            params.put("fromDate", startDate);
            params.put("toDate", "");
            params.put("supportTime", supportTime);
            UbtUtil.trace("ibu.component.calendar.didselect", params);

            // The confirm trace uses parseSelectionType(true) for this single-date style and false
            // for both range styles.
            CalendarTraceConfirmModel.OutputdataModel outputdata = new CalendarTraceConfirmModel.OutputdataModel(startDate, "");
            CalendarTraceConfirmModel confirmModel = new CalendarTraceConfirmModel(
                    CalendarTraceUtil.getLastPageid(calendarData.pageId),
                    CalendarTraceUtil.parseTraceMode(supportTime),
                    CalendarTraceUtil.parseSelectionType(true),
                    outputdata);
            CalendarTraceUtil.traceConfirm(confirmModel);

            // The result and traces are sent before finishing, while the activity still exists.
            safeFinish();

        } else if (headType == 1 && startTime != null && endTime != null) { //双日期
            Bundle bundle = new Bundle();
            String startDate = supportTime ? DatePickerUtil.dateToString(startTime, "yyyy-MM-dd HH:mm:ss") : DatePickerUtil.dateToString(startTime, "yyyy-MM-dd");
            bundle.putString("fromDate", startDate);
            String endDate = supportTime ? DatePickerUtil.dateToString(endTime, "yyyy-MM-dd HH:mm:ss") : DatePickerUtil.dateToString(endTime, "yyyy-MM-dd");
            bundle.putString("toDate", endDate);
            Router.sendResult("baseview", "CompositeCalendarActivity", bundle);

            Map<String, Object> params = new HashMap<>();
            params.put("selectionStyle", 1);
            params.put("fromDate", startDate);
            params.put("toDate", endDate);
            UbtUtil.trace("ibu.component.calendar.didselect", params);

            CalendarTraceConfirmModel.OutputdataModel outputdata = new CalendarTraceConfirmModel.OutputdataModel(startDate, endDate);
            CalendarTraceConfirmModel confirmModel = new CalendarTraceConfirmModel(
                    CalendarTraceUtil.getLastPageid(calendarData.pageId),
                    CalendarTraceUtil.parseTraceMode(supportTime),
                    CalendarTraceUtil.parseSelectionType(false),
                    outputdata);
            CalendarTraceUtil.traceConfirm(confirmModel);

            safeFinish();
        } else if (headType == 3 && startTime != null && endTime != null) {
            Bundle bundle = new Bundle();

            // The start date sent out is adjusted through getOutPutStartDateTime, using the
            // morning-period flag stored in the model. The end is sent as picked.
            DateTime earlyStartTime = IBUCalendarUtil.INSTANCE.getOutPutStartDateTime(startTime, data.calendarData.isMorningPeriod);
            String startDate = supportTime ? DatePickerUtil.dateToString(earlyStartTime, "yyyy-MM-dd HH:mm:ss") : DatePickerUtil.dateToString(earlyStartTime, "yyyy-MM-dd");
            bundle.putString("fromDate", startDate);
            String endDate = supportTime ? DatePickerUtil.dateToString(endTime, "yyyy-MM-dd HH:mm:ss") : DatePickerUtil.dateToString(endTime, "yyyy-MM-dd");
            bundle.putString("toDate", endDate);

            // This style sends its result under "CalendarActivity"; the other two use
            // "CompositeCalendarActivity".
            Router.sendResult("baseview", "CalendarActivity", bundle);

            Map<String, Object> params = new HashMap<>();
            params.put("selectionStyle", 3);
            params.put("fromDate", startDate);
            params.put("toDate", endDate);
            UbtUtil.trace("ibu.component.calendar.didselect", params);

            CalendarTraceConfirmModel.OutputdataModel outputdata = new CalendarTraceConfirmModel.OutputdataModel(startDate, endDate);
            CalendarTraceConfirmModel confirmModel = new CalendarTraceConfirmModel(
                    CalendarTraceUtil.getLastPageid(calendarData.pageId),
                    CalendarTraceUtil.parseTraceMode(supportTime),
                    CalendarTraceUtil.parseSelectionType(false),
                    outputdata);
            CalendarTraceUtil.traceConfirm(confirmModel);

            safeFinish();
        }

    }

    /**
     * Finishing is skipped when the fragment has no activity or the activity is already finishing
     * or destroyed. A late confirm then does nothing rather than calling finish twice.
     */
    private void safeFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7216, new Class[0]).isSupported) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
        activity.finish();
    }

    /**
     * The only writer of the selection fields. Either argument may be null, for example when no
     * valid default exists.
     */
    private void updateStatus(@Nullable DateTime startTime, @Nullable DateTime endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Null until an end date is seeded or selected.
     */
    @Nullable
    public DateTime getEndTime() {
        return endTime;
    }

    /**
     * Null until a start date is seeded or selected.
     */
    @Nullable
    public DateTime getStartTime() {
        return startTime;
    }
}
