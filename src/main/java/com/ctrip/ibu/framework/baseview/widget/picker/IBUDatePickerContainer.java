/*
 * A row of scrolling wheels lets the user pick a time, a date, or a date with a time inside a
 * range, and reports picks through Callback as a "yyyy-MM-dd HH:mm:ss" string. setData is the
 * entry point: it parses the Model's dates, clamps the default into the range and rounds it up to
 * the minute interval. genMAP then fills the per-tag value lists, and configModel builds one
 * PickerWheelView and adapter per tag in the locale's order and places them with setDateTime.
 * wheels and wheelViews are parallel lists, so every wheel is found through its tag's index in
 * wheels. When a scroll ends, parseDateFromWheel reads the wheels back into a DateTime, and
 * scrollTo pulls an out-of-range pick back to the nearer bound. A year or month change refills the
 * day lists in place.
 */
package com.ctrip.ibu.framework.baseview.widget.picker;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.util.LocaleUtil;
import com.ctrip.ibu.framework.baseview.widget.IBUDarkModeDelegate;
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil;
import com.ctrip.ibu.framework.baseview.widget.picker.datepicker.DayModel;
import com.ctrip.ibu.framework.baseview.widget.picker.datepicker.HourModel;
import com.ctrip.ibu.framework.baseview.widget.picker.datepicker.MinModel;
import com.ctrip.ibu.framework.baseview.widget.picker.datepicker.MonthModel;
import com.ctrip.ibu.framework.baseview.widget.picker.datepicker.YearModel;
import com.ctrip.ibu.framework.common.view.widget.wheelview.OnWheelChangedListener;
import com.ctrip.ibu.framework.common.view.widget.wheelview.OnWheelScrollListener;
import com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView;
import com.ctrip.ibu.framework.common.view.widget.wheelview.adapter.WheelViewAdapter;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.StringUtil;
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
import ctrip.foundation.util.UBTLogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class IBUDatePickerContainer extends LinearLayout {
    /**
     * Picker modes. Model.getMode maps pickerType and subPickerType onto these values, and isType1
     * to isType5 test the current one: 1 is TIME_MODE, 21 and 22 are the date modes, 31 and 32 are
     * the date-time modes.
     */
    public static final int DATE_TIME_MODE_NORMAL = 31;
    public static final int DATE_MODE_NORMAL = 21;
    public static final int DATE_MODE_WEEK = 22;
    public static final int DATE_TIME_MODE_WEEK = 32;
    public static final int TIME_MODE = 1;
    /**
     * Wheel tags. DatePickerUtil returns a list of them in display order, and they key wheelLists,
     * the index maps in scrollTo and setDateTime, and the lookups in parseDateFromWheel.
     */
    public static final String YEAR_TAG = "y";
    public static final String MONTH_TAG = "M";
    public static final String DAY_TAG = "d";
    public static final String WEEK_DAY_TAG = "Ed";
    public static final String WEEK_DAY_MONTH_TAG = "EdM";
    public static final String HOUR_TAG = "H";
    public static final String MIN_TAG = "m";
    /**
     * Many methods pass their arguments to PatchProxy.proxy with this field first; when the result
     * reports isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default range bounds, used by setData when Model.minDate or Model.maxDate is empty.
     */
    public static final DateTime start = DatePickerUtil.createDateTime(1970, 1, 1, 0, 0);
    public static final DateTime end = DatePickerUtil.createDateTime(2030, 1, 1, 0, 0);
    /**
     * Shared by every instance: each genMAP call overwrites all six of its tags and then copies
     * the lists into the calling instance's wheelLists.
     */
    public static final Map<String, List<String>> YMDEHM = new HashMap<>();
    /**
     * Per-instance value lists. The adapters built in configModel hold these same list objects, so
     * the scroll handler refills them in place.
     */
    private final Map<String, List<String>> wheelLists = new HashMap<>();
    /**
     * Selected date and time. It stays null until setData runs; adjustCurrentTime, setDateTime,
     * scrollTo and the scroll handler all overwrite it.
     */
    public DateTime currentDateTime;
    /**
     * Gap in dp put before every wheel except the first.
     */
    public static final int MARGIN = 12;
    private int mode;
    /**
     * Parallel to wheels: entry i of each list describes the same wheel.
     */
    private List<PickerWheelView> wheelViews = new ArrayList<>();
    /**
     * Range set by setData from the Model. The scroll handler checks picks against it and scrolls
     * back to one end when a pick falls outside.
     */
    private DateTime beginDateTime, endDateTime;
    @NonNull
    private List<String> wheels = new ArrayList<>();
    //当前月
    private int originMONTH;
    /**
     * Receives the formatted date; it is null until setData, and then callback(DateTime) does
     * nothing.
     */
    private Callback callback;
    @NonNull
    private String locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
    @NonNull
    private Locale localeType = LocaleUtil.ibuLocaleToLocale(IBULocaleManager.getInstance().getCurrentLocale().getLocale()) ;
    /**
     * Parent of the wheel views, found in the inflated layout.
     */
    private LinearLayout llWheelContainer;
    /**
     * Step of the minute wheel, taken from Model.getMinuteInterval. It divides minutes in
     * adjustCurrentTime, scrollTo, setDateTime and genMAP's MinModel, so it must be nonzero.
     */
    private int minuteInterval;
    private IBUVibrationManager vibrationManager;

    public IBUDatePickerContainer(Context context) {
        this(context, null);
    }

    public IBUDatePickerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IBUDatePickerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        vibrationManager = new IBUVibrationManager(context);
        initView();
    }

    /**
     * init view
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8739, new Class[0]).isSupported) {
            return;
        }
        IBUDarkModeDelegate.applyNight(getContext());
        // Inflates with attachToRoot set, so the layout's views become children of this container
        // and findViewById below can see them.
        LayoutInflater.from(getContext()).inflate(R.layout.ibu_base_date_picker_container, this, true);
        llWheelContainer = findViewById(R.id.ll_wheel_container);
    }

    /**
     * Returns a new mutable list on each call, so tags a mode leaves unused still hold lists that
     * clear and addAll can work on.
     */
    private ArrayList<String> emptyList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8744, new Class[0]);
        if (result.isSupported) {
            return (ArrayList<String>) result.result;
        }
        return new ArrayList<>();
    }

    /**
     * Fallback parser behind parseDateStringToDateTime. SimpleDateFormat.parse(String) may stop
     * before the end of the text, so the "yyyy-MM-dd" pattern also accepts "2024-06-02 10:00:00"
     * and drops the time.
     */
    private DateTime parseDateString(String date) throws ParseException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 8740, new Class[]{String.class});
        if (result.isSupported) {
            return (DateTime) result.result;
        } else if (isType2() || isType3()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return new DateTime(simpleDateFormat.parse(date));
        }
        // Other modes try the full date-time pattern first and drop back to the date alone, so
        // "2024-06-02" becomes midnight of that day.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return new DateTime(simpleDateFormat.parse(date));
        } catch (Throwable e) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return new DateTime(simpleDateFormat.parse(date));
        }

    }

    /**
     * Joda's parseDateTime needs the whole text to match the pattern. When it throws,
     * parseDateString retries more loosely, and a ParseException from there reaches setData.
     */
    private DateTime parseDateStringToDateTime(String date) throws ParseException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 8741, new Class[]{String.class});
        if (result.isSupported) {
            return (DateTime) result.result;
        } else if (isType2() || isType3()) {
            try {
                DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
                // Only the text before the first space is kept, so a date-only pattern can match a
                // string that also carries a time.
                return format.parseDateTime(date.split(" ")[0]);
            } catch (Exception e) {
                return parseDateString(date);
            }
        }
        try {
            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            return format.parseDateTime(date);
        } catch (Throwable e) {
            return parseDateString(date);
        }
    }

    /**
     * Formats with Locale.US so the reported string keeps the fixed "yyyy-MM-dd HH:mm:ss" shape
     * whatever the device locale is, for example "2024-06-02 10:10:00".
     */
    private void callback(DateTime dateTime) {
        if (PatchProxy.proxy(new Object[]{dateTime}, this, changeQuickRedirect, false, 8746, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        if (callback == null) {
            return;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        callback.callback(simpleDateFormat.format(dateTime.toDate()));
    }

    /**
     * Moves each wheel by the difference between sourceDateTime (the bound to return to) and
     * toDateTime (the date now shown), and makes the bound the current date. For example, with end
     * 2030-01 and the wheels showing 2031-03, the year wheel scrolls -1 and the month wheel -2.
     */
    private void scrollTo(DateTime sourceDateTime, DateTime toDateTime) {
        if (PatchProxy.proxy(new Object[]{sourceDateTime, toDateTime}, this, changeQuickRedirect, false, 8752, new Class[]{DateTime.class, DateTime.class}).isSupported) {
            return;
        }
        this.currentDateTime = sourceDateTime;
        int dayIndex = sourceDateTime.getDayOfMonth() - toDateTime.getDayOfMonth();
        int yearIndex = sourceDateTime.getYear() - toDateTime.getYear();
        int monthIndex = sourceDateTime.getMonthOfYear() - toDateTime.getMonthOfYear();
        int hourIndex = sourceDateTime.getHourOfDay() - toDateTime.getHourOfDay();
        // The minute wheel steps by minuteInterval, so a 10-minute gap with interval 5 is 2 items.
        int minIndex = (sourceDateTime.getMinuteOfHour() - toDateTime.getMinuteOfHour()) / minuteInterval;
        Map<String, Integer> indexMap = new HashMap<>();
        indexMap.put(HOUR_TAG, hourIndex);
        indexMap.put(MIN_TAG, minIndex);
        indexMap.put(MONTH_TAG, monthIndex);
        indexMap.put(DAY_TAG, dayIndex);
        indexMap.put(YEAR_TAG, yearIndex);
        // The weekday-and-day wheel moves by the same day difference as a plain day wheel.
        indexMap.put(WEEK_DAY_TAG, dayIndex);

        for (int i = 0; i < wheels.size(); i++) {
            PickerWheelView wheelView = wheelViews.get(i);
            // The EdM wheel is skipped, so scrollTo leaves it where it is.
            if (wheelView.getViewAdapter() instanceof WeekDayMonthPickerWheelTextAdapter) {
                continue;
            }
            Integer index = indexMap.get(wheels.get(i));
            // A tag without an entry in indexMap does not move.
            wheelView.scroll(index == null ? 0 : index, 0);
        }
    }

    /**
     * Sets each wheel's item from dateTime. Every map value is a 1-based position that the loop
     * turns into a 0-based item. With invalidateDateTime set, the wheels are redrawn first and the
     * EdM adapter's range is reset from beginDateTime and endDateTime.
     */
    private void setDateTime(DateTime dateTime, boolean invalidateDateTime) {
        if (PatchProxy.proxy(new Object[]{dateTime, new Byte(invalidateDateTime ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8751, new Class[]{DateTime.class, Boolean.TYPE}).isSupported) {
            return;
        }
        this.currentDateTime = dateTime;
        int day = dateTime.getDayOfMonth();
        int year = dateTime.getYear();
        int month = dateTime.getMonthOfYear();
        int hour = dateTime.getHourOfDay();
        int minute = dateTime.getMinuteOfHour();
        Map<String, Integer> indexMap = new HashMap<>();
        indexMap.put(HOUR_TAG, hour + 1);
        // Minute 25 with interval 5 gives position 6, which is item 5.
        indexMap.put(MIN_TAG, minute / minuteInterval + 1);
        indexMap.put(MONTH_TAG, month);
        indexMap.put(DAY_TAG, day);
        // The year wheel starts at the range's first year: begin 1970 and year 2024 give position
        // 55, which is item 54.
        indexMap.put(YEAR_TAG, year - beginDateTime.getYear() + 1);
        indexMap.put(WEEK_DAY_TAG, day);
        if (isType5()) {
            // Both ends are moved to 08:00 of their day, so the day count depends only on the
            // calendar dates. For example, begin 2024-05-30 and current 2024-06-02 give offset 3,
            // which is item 3.
            DateTime dayMonth = DatePickerUtil.createDateTime(beginDateTime.getYear(), beginDateTime.getMonthOfYear(), beginDateTime.getDayOfMonth(), 8, 0);
            DateTime dayMonth2 = DatePickerUtil.createDateTime(currentDateTime.getYear(), currentDateTime.getMonthOfYear(), currentDateTime.getDayOfMonth(), 8, 0);
            int offset = Days.daysBetween(dayMonth, dayMonth2).getDays();
            indexMap.put(WEEK_DAY_MONTH_TAG, offset + 1);
        } else {
            indexMap.put(WEEK_DAY_MONTH_TAG, day);
        }

        for (int i = 0; i < wheels.size(); i++) {
            PickerWheelView wheelView = wheelViews.get(i);
            if (invalidateDateTime) {
                wheelView.invalidateWheel(true);
                WheelViewAdapter adapter = wheelView.getViewAdapter();
                if (adapter instanceof WeekDayMonthPickerWheelTextAdapter) {
                    ((WeekDayMonthPickerWheelTextAdapter) adapter).setFrom(beginDateTime);
                    // Days between the two midnights plus one counts both end days; the whole of
                    // January 2024 is 30 + 1 = 31 items.
                    int offset = Days.daysBetween(DatePickerUtil.createDateTime(beginDateTime.getYear(), beginDateTime.getMonthOfYear(), beginDateTime.getDayOfMonth(), 0, 0), DatePickerUtil.createDateTime(endDateTime.getYear(), endDateTime.getMonthOfYear(), endDateTime.getDayOfMonth(), 0, 0)).getDays();
                    ((WeekDayMonthPickerWheelTextAdapter) adapter).setCount(offset + 1);
                }

            }
            Integer index = indexMap.get(wheels.get(i));
            // A tag missing from indexMap defaults to position 1, which is item 0.
            wheelView.setCurrentItem((index == null ? 1 : index) - 1);
        }
    }

    private boolean isType1() {
        return mode == TIME_MODE;
    }

    private boolean isType2() {
        return mode == DATE_MODE_NORMAL;
    }

    private boolean isType3() {
        return mode == DATE_MODE_WEEK;
    }

    private boolean isType4() {
        return mode == DATE_TIME_MODE_NORMAL;
    }

    private boolean isType5() {
        return mode == DATE_TIME_MODE_WEEK;
    }

    /**
     * Rounds the minute up to the next multiple of minuteInterval. With interval 5, 10:07 gives 7
     * / 5 = 1, then (1 + 1) * 5 = 10, so 3 minutes are added to reach 10:10. 10:58 rolls over to
     * 11:00. A time already on the step is kept.
     */
    public void adjustCurrentTime(DateTime dateTime) {
        if (PatchProxy.proxy(new Object[]{dateTime}, this, changeQuickRedirect, false, 8743, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        if (dateTime.getMinuteOfHour() % minuteInterval != 0) {
            int min = dateTime.getMinuteOfHour();
            int newMin = (min / minuteInterval + 1) * minuteInterval;
            this.currentDateTime = dateTime.plusMinutes((int) newMin - min);
        } else {
            this.currentDateTime = dateTime;
        }
    }

    /**
     * Fills each tag with values only for the modes that show that wheel, and with an empty list
     * otherwise. setData passes the default date's year and month as the first two arguments, and
     * DayModel receives them in that order, as in parseDateFromWheel. There is no EdM entry; its
     * adapter builds its own items.
     */
    private void genMAP(int day, int month, int beginYear, int endYear, int minuteInterval) {
        if (PatchProxy.proxy(new Object[]{day, month, new Integer(beginYear), new Integer(endYear), new Integer(minuteInterval)}, this, changeQuickRedirect, false, 8750, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        YMDEHM.put(MIN_TAG, isType1() || isType4() || isType5() ? new MinModel(minuteInterval).getMinutes() : emptyList());
        YMDEHM.put(DAY_TAG, isType2() ? new DayModel(day, month, localeType).getDays() : emptyList());
        YMDEHM.put(WEEK_DAY_TAG, isType3() || isType4() ? new DayModel(day, month, localeType).getWeekDays() : emptyList());
        YMDEHM.put(YEAR_TAG, isType2() || isType3() ? new YearModel(beginYear, endYear, localeType).getYears() : emptyList());
        YMDEHM.put(HOUR_TAG, isType1() || isType4() || isType5() ? new HourModel().getHours() : emptyList());
        YMDEHM.put(MONTH_TAG, isType2() || isType3() || isType4() ? new MonthModel(localeType).getMonths() : emptyList());
        // Copies list references into this instance's map, so the adapters and YMDEHM refer to the
        // same lists until another genMAP call replaces YMDEHM's entries.
        wheelLists.putAll(YMDEHM);
    }

    /**
     * Builds the wheels for mode, positions them on currentDateTime and attaches listeners. It
     * reads wheelLists, beginDateTime, endDateTime and currentDateTime, so setData runs genMAP and
     * sets those fields before calling it.
     */
    private void configModel(final int mode) {
        if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 8745, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // Once wheels exist, a later call removes them and builds the wheels and adapters again
        // for the given mode.
        if (llWheelContainer.getChildCount() > 0) {
            llWheelContainer.removeAllViews();
            wheelViews = new ArrayList<>();
        }
        this.mode = mode;
        wheels = new ArrayList<>();

        // The tag order comes from DatePickerUtil for the current locale string; a mode outside
        // these five leaves wheels empty and builds no wheels.
        if (mode == TIME_MODE) {
            wheels = DatePickerUtil.gethm(this.locale);
        } else if (mode == DATE_MODE_NORMAL) {
            wheels = DatePickerUtil.getymd(this.locale);
        } else if (mode == DATE_MODE_WEEK) {
            wheels = DatePickerUtil.getymde(this.locale);
        } else if (mode == DATE_TIME_MODE_NORMAL) {
            wheels = DatePickerUtil.geted_m_h_m(this.locale);
        } else if (mode == DATE_TIME_MODE_WEEK) {
            wheels = DatePickerUtil.getmde_hm(this.locale);
        }
        // Reversed before any view is built, so wheels and wheelViews stay aligned and the wheel
        // order reads right to left.
        if(IBUCalendarUtil.INSTANCE.isArabLocale()){
            Collections.reverse(wheels);
        }
        for (int i = 0; i < wheels.size(); i++) {
            String wheel = wheels.get(i);
            // Ed wheels take twice the width of a one-value wheel, and EdM wheels three times.
            float weight = wheel.equals(WEEK_DAY_TAG) ? 2F : (wheel.equals(WEEK_DAY_MONTH_TAG) ? 3F : 1F);
            // Year, minute and EdM wheels stop at their ends; every other wheel wraps around.
            boolean isCycle = !(wheel.equals(YEAR_TAG) || wheel.equals(MIN_TAG) || wheel.equals(WEEK_DAY_MONTH_TAG));
            PickerWheelView wheelView;
            // Only the first wheel has no leading margin.
            if (i == 0) {
                wheelView = createWheelView(MARGIN, true, weight, isCycle);
                wheelViews.add(wheelView);
            } else {
                wheelView = createWheelView(MARGIN, false, weight, isCycle);
                wheelViews.add(wheelView);
            }
            // For EdM, wheelLists holds no entry and createWheelViewAdapter builds its adapter
            // from the date range instead.
            WheelViewAdapter wheelViewAdapter = createWheelViewAdapter(wheel, wheelLists.get(wheel));
            wheelView.setViewAdapter(wheelViewAdapter);
            llWheelContainer.addView(wheelView);
            // Keeps the adapter's current index equal to the wheel's item and refreshes it, so the
            // adapter's highlight follows the wheel.
            wheelView.addChangingListener(new OnWheelChangedListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (PatchProxy.proxy(new Object[]{wheel, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 8756, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                        return;
                    }
                    PickerWheelTextAdapter adapter = (PickerWheelTextAdapter) wheelView.getViewAdapter();
                    adapter.setCurrentIndex(newValue);
                    adapter.notifyDataChangedEvent();
                }
            });
        }
        // Places every wheel on the current date without resetting any adapter.
        setDateTime(currentDateTime, false);

        for (int i = 0; i < wheelViews.size(); i++) {
            final WheelView wheelView = wheelViews.get(i);
            wheelView.removeChangingListener(new OnWheelChangedListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (PatchProxy.proxy(new Object[]{wheel, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 8757, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                        return;
                    }
                    PickerWheelTextAdapter adapter = (PickerWheelTextAdapter) wheelView.getViewAdapter();
                    adapter.setCurrentIndex(newValue);
                    adapter.notifyDataChangedEvent();
                }
            });
            // Gives a light vibration on each item change as well as updating the adapter's index.
            wheelView.addChangingListener(new OnWheelChangedListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (PatchProxy.proxy(new Object[]{wheel, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 8758, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                        return;
                    }
                    PickerWheelTextAdapter adapter = (PickerWheelTextAdapter) wheelView.getViewAdapter();
                    vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_LIGHT);
                    adapter.setCurrentIndex(newValue);
                    adapter.notifyDataChangedEvent();
                }
            });
        }
        // new Handler() binds to the calling thread's Looper, so configModel must run on a thread
        // that has one, normally the main thread. The runnable keeps the wheels built by this
        // call, so a later setData within the delay doesn't get its wheels listened to twice.
        final List<PickerWheelView> builtWheelViews = wheelViews;
        final List<String> builtWheels = wheels;
        // Scroll listeners go on 200 ms later, through a Handler on the calling thread.
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8759, new Class[0]).isSupported) {
                    return;
                }
                for (int i = 0; i < builtWheelViews.size(); i++) {
                    final PickerWheelView wheelView = builtWheelViews.get(i);
                    final String type = builtWheels.get(i);
                    // Keeps the item shown when a scroll starts, so the work at the end runs only
                    // when the wheel really changed item.
                    wheelView.addScrollingListener(new OnWheelScrollListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        int currentItem;

                        @Override
                        public void onScrollingStarted(WheelView wheel) {
                            if (PatchProxy.proxy(new Object[]{wheel}, this, changeQuickRedirect, false, 8760, new Class[]{WheelView.class}).isSupported) {
                                return;
                            }
                            currentItem = wheel.getCurrentItem();
                        }

                        @Override
                        public void onScrollingFinished(WheelView wheel) {
                            if (PatchProxy.proxy(new Object[]{wheel}, this, changeQuickRedirect, false, 8761, new Class[]{WheelView.class}).isSupported) {
                                return;
                            }
                            int index = wheel.getCurrentItem();
                            if (index != currentItem) {
                                boolean canCallback = false;
                                // Reads the date the wheels now show. An in-range date becomes
                                // current and may be reported; otherwise scrollTo sends the wheels
                                // back to the nearer bound and sets currentDateTime to it.
                                DateTime dateTime = parseDateFromWheel();
                                if (DatePickerUtil.isValidDate(dateTime, beginDateTime, endDateTime)) {
                                    currentDateTime = dateTime;
                                    canCallback = true;
                                } else {
                                    if (dateTime.compareTo(beginDateTime) < 0) {
                                        scrollTo(beginDateTime, dateTime);
                                    } else {
                                        scrollTo(endDateTime, dateTime);
                                    }
                                }
                                // DATE_TIME_MODE_WEEK always reports, even after a scroll back,
                                // and in that case the reported value is the bound.
                                if (mode == 32) {
                                    callback(currentDateTime);
                                    return;
                                }
                                // A year or month change can change the length of the month, so
                                // the day lists are rebuilt and the day wheel re-clamped.
                                if (type.equals(YEAR_TAG) || type.equals(MONTH_TAG)) {
                                    // getDays gives 0 for an absent tag, so when only one of Ed,
                                    // EdM and d is present the sum is that wheel's index; for [y,
                                    // M, d] it is 0 + 0 + 2 = 2.
                                    final PickerWheelView view = wheelViews.get(getDays(WEEK_DAY_TAG) + getDays(WEEK_DAY_MONTH_TAG) + getDays(DAY_TAG));
                                    final PickerWheelTextAdapter adapter = (PickerWheelTextAdapter) view.getViewAdapter();
                                    final DayModel model = new DayModel(currentDateTime.getYear(), currentDateTime.getMonthOfYear(), localeType);
                                    final boolean canCallBack = canCallback;
                                    // With no subscribeOn, map runs at once on the current thread;
                                    // observeOn then hands the result to the Consumer on the main
                                    // thread afterwards.
                                    Flowable.just(canCallback).map(new Function<Boolean, Boolean>() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public Boolean apply(Boolean aBoolean) throws Exception {
                                            PatchProxyResult result = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 8764, new Class[]{Boolean.class});
                                            if (result.isSupported) {
                                                return (Boolean) result.result;
                                            }
                                            // The lists in wheelLists are cleared and refilled in
                                            // place rather than replaced, so they stay the same
                                            // list objects that configModel handed to the
                                            // adapters. Both day lists are rebuilt in every mode.
                                            // emptyList gives mutable lists, so clear and addAll
                                            // also work on unused tags.
                                            List<String> weekDays = wheelLists.get(WEEK_DAY_TAG);
                                            weekDays.clear();
                                            weekDays.addAll(model.getWeekDays());

                                            List<String> days = wheelLists.get(DAY_TAG);
                                            days.clear();
                                            days.addAll(model.getDays());
                                            return aBoolean;
                                        }
                                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void accept(Boolean canCallback) throws Exception {
                                            if (PatchProxy.proxy(new Object[]{canCallback}, this, changeQuickRedirect, false, 8762, new Class[]{Boolean.class}).isSupported) {
                                                return;
                                            }
                                            // Clamps the day wheel to the new month's length.
                                            // Moving from 31 March (index 30) to February 2023
                                            // with 28 days gives step 28 - 1 - 30 = -3, so the
                                            // index becomes 27 and the wheel scrolls back 3 items.
                                            // This branch does not call back here.
                                            int maxDay = model.getDay();
                                            if (adapter.getmCurrentIndex() + 1 > maxDay) {
                                                int step = maxDay - 1 - adapter.getmCurrentIndex();
                                                adapter.setCurrentIndex(maxDay - 1);
                                                view.scroll(step, 0);
                                            } else if (adapter.getmCurrentIndex() == 0) {
                                                adapter.setCurrentIndex(0);
                                                view.scroll(0, 0);
                                                if (canCallBack) {
                                                    callback(currentDateTime);
                                                }
                                            } else {
                                                if (canCallBack) {
                                                    callback(currentDateTime);
                                                }
                                            }
                                            // Redraws the day wheel with the refilled list and the
                                            // new index.
                                            adapter.notifyDataChangedEvent();
                                        }
                                    });
                                } else {
                                    // Scrolls of other wheels report directly when the date is in
                                    // range.
                                    if (canCallback) {
                                        callback(currentDateTime);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }, 200);
    }

    /**
     * Builds a DateTime from the wheels' current items. Absent wheels take defaults: the current
     * year, originMONTH, day 0 and hour and minute 0. If building the date throws, the error is
     * reported and beginDateTime is returned.
     */
    public DateTime parseDateFromWheel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8753, new Class[0]);
        if (result.isSupported) {
            return (DateTime) result.result;
        }
        int yearIndex = wheels.indexOf(YEAR_TAG),
                monthIndex = wheels.indexOf(MONTH_TAG),
                dayIndex = wheels.indexOf(DAY_TAG),
                hourIndex = wheels.indexOf(HOUR_TAG),
                minIndex = wheels.indexOf(MIN_TAG),
                weekIndex = wheels.indexOf(WEEK_DAY_TAG);
        // Year is an offset from beginDateTime's year. Month, day and weekday are 1-based
        // positions, hour is the raw item, and minute is item times the interval, so item 3 with
        // interval 5 is minute 15.
        int year = yearIndex == -1 ? -1 : wheelViews.get(yearIndex).getCurrentItem(),
                month = monthIndex == -1 ? originMONTH : wheelViews.get(monthIndex).getCurrentItem() + 1,
                day = dayIndex == -1 ? 0 : wheelViews.get(dayIndex).getCurrentItem() + 1,
                w = weekIndex == -1 ? 0 : wheelViews.get(weekIndex).getCurrentItem() + 1,
                hour = hourIndex == -1 ? 0 : wheelViews.get(hourIndex).getCurrentItem(),
                min = minIndex == -1 ? 0 : wheelViews.get(minIndex).getCurrentItem() * minuteInterval;

        // In DATE_TIME_MODE_WEEK the date comes from the EdM adapter's index as days after the
        // range's first midnight: index 3 from 2024-05-30 gives 2024-06-02. The time comes from
        // the hour and minute wheels.
        if (isType5()) {
            //EdM的Adapter
            int edm = wheels.indexOf(WEEK_DAY_MONTH_TAG);
            int currentItem = ((WeekDayMonthPickerWheelTextAdapter) wheelViews.get(edm).getViewAdapter()).getmCurrentIndex();
            //当前选中的天数
            DateTime dayM = new DateTime(beginWithoutHour).plusDays(currentItem);
            DateTime dayM2 = new DateTime(beginWithHourDateTime).plusDays(currentItem);
            return DatePickerUtil.createDateTime(dayM.getYear(), dayM2.getMonthOfYear(), dayM2.getDayOfMonth(), hour, dayM2.getMinuteOfHour() + min);
        } else {
            // An absent day or weekday wheel adds 0, so with one of them present max is its
            // 1-based position; with neither, the current day of month is used.
            int max = day + w;
            if (max == 0) {
                max = currentDateTime.getDayOfMonth();
            }
            try {
                int y = (year == -1) ? currentDateTime.getYear() : beginDateTime.getYear() + year;
                int maxDayOfMonth = new DayModel(y, month, localeType).getDay();
                // A day past the end of the month, or not above 0, is clamped to the month's last
                // day, so 31 in April becomes 30.
                return DatePickerUtil.createDateTime(y, month, max <= maxDayOfMonth && max > 0 ? max : maxDayOfMonth, hour, min);
            } catch (Exception e) {
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.IBUDatePickerView").addErrorMsg("parseDateFromWheel").get());
            }
        }
        return beginDateTime;
    }
    /**
     * The range's first day at 00:00, kept both as millis and as a DateTime, for the EdM day
     * arithmetic in parseDateFromWheel; setData sets both.
     */
    private long beginWithoutHour;
    private DateTime beginWithHourDateTime;
    /**
     * Creates a wheel showing three items, whose width comes only from its weight share of the
     * row.
     */
    public PickerWheelView createWheelView(int margin, boolean isFirst, float weight, boolean isCycleRoll) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(margin), new Byte(isFirst ? (byte) 1 : (byte) 0), new Float(weight), new Byte(isCycleRoll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8748, new Class[]{Integer.TYPE, Boolean.TYPE, Float.TYPE, Boolean.TYPE});
        if (result.isSupported) {
            return (PickerWheelView) result.result;
        }
        PickerWheelView wheelView = new PickerWheelView(getContext());
        LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight);
        // Sets both the left margin and the start margin, so the gap stays before the wheel in
        // either layout direction.
        layoutParams.setMargins(isFirst ? 0 : DimenUtil.dp2px(getContext(), margin), 0, 0, 0);
        layoutParams.setMarginStart(!isFirst? DimenUtil.dp2px(getContext(), margin) : 0);
        wheelView.setLayoutParams(layoutParams);
        wheelView.setVisibleItems(3);
        wheelView.setCyclic(isCycleRoll);
        return wheelView;
    }

    /**
     * EdM gets an adapter that makes one item per day of the range; any other tag gets a text
     * adapter over res, which is the same list the scroll handler later refills.
     */
    public PickerWheelTextAdapter createWheelViewAdapter(String wheel, List<String> res) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wheel, res}, this, changeQuickRedirect, false, 8749, new Class[]{String.class, List.class});
        if (result.isSupported) {
            return (PickerWheelTextAdapter) result.result;
        }
        if (WEEK_DAY_MONTH_TAG.equals(wheel)) {
            DateTime begin = DatePickerUtil.createDateTime(beginDateTime.getYear(), beginDateTime.getMonthOfYear(), beginDateTime.getDayOfMonth(), 0, 0);
            DateTime end = DatePickerUtil.createDateTime(endDateTime.getYear(), endDateTime.getMonthOfYear(), endDateTime.getDayOfMonth(), 0, 0);
            // Inclusive day count between the two midnights: 2024-01-01 to 2024-01-31 gives 30 + 1
            // = 31.
            int xxx = Days.daysBetween(begin, end).getDays() + 1;
            IBULocale ibuLocale;
            // A locale string IBULocaleManager does not know falls back to the current locale.
            if(IBULocaleManager.getInstance().getIBULocale(locale) ==null){
                ibuLocale = IBULocaleManager.getInstance().getCurrentLocale();
            }else{
                ibuLocale = IBULocaleManager.getInstance().getIBULocale(locale);
            }
            return new WeekDayMonthPickerWheelTextAdapter(getContext(), beginDateTime, xxx, new Locale(ibuLocale.getLauangeCode(), ibuLocale.getCountryCode()));
        }
        return new PickerWheelTextAdapter(getContext(), res);
    }

    /**
     * Configures the picker from model and returns this for chaining. A null model changes
     * nothing. A ParseException from the date strings is reported, and the wheels are then left as
     * they were; any other exception propagates.
     */
    public IBUDatePickerContainer setData(Model model, Callback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model, callback}, this, changeQuickRedirect, false, 8742, new Class[]{Model.class, Callback.class});
        if (result.isSupported) {
            return (IBUDatePickerContainer) result.result;
        }
        try {
            if(model == null){
                return this;
            }
            Map<String, String> map = new HashMap<>();
            map.put("params", model.toString());
            map.put("type", "IBUDatePicker");
            // Logs the model's toString as a dev trace before parsing.
            UBTLogUtil.logDevTrace("ibu_pub_app_datapicker_param_in", map);
            long startMillis = SystemClock.currentThreadTimeMillis();
            this.callback = callback;
            DateTime defaultDate, minDate, maxDate;
            mode = model.getMode();
            // Empty strings fall back to now, start (1970-01-01) and end (2030-01-01).
            defaultDate = !StringUtil.stringIsEmpty(model.defaultDate) ? parseDateStringToDateTime(model.defaultDate) : DateTime.now();
            minDate = !StringUtil.stringIsEmpty(model.minDate) ? parseDateStringToDateTime(model.minDate) : start;
            maxDate = !StringUtil.stringIsEmpty(model.maxDate) ? parseDateStringToDateTime(model.maxDate) : end;
            // An empty model locale keeps the previous locale; localeType is rebuilt from the
            // result either way.
            locale = StringUtil.stringIsEmpty(model.locale) ? this.locale : model.locale;
            this.localeType = LocaleUtil.ibuLocaleToLocale(locale);
            minuteInterval = model.getMinuteInterval();

            // Clamps the default date into the range: default 2020-01-01 with min 2021-05-01
            // becomes 2021-05-01. A default after max becomes max.
            if (minDate.compareTo(defaultDate) > 0) {
                defaultDate = minDate;
            } else if (maxDate.compareTo(defaultDate) < 0) {
                defaultDate = maxDate;
            }

            // Order matters here. beginDateTime and minuteInterval must be set before
            // adjustCurrentTime, and originMONTH reads the adjusted time. genMAP must run before
            // configModel, which builds the adapters from wheelLists.
            beginDateTime = minDate;
            endDateTime = maxDate;
            adjustCurrentTime(defaultDate);
            originMONTH = currentDateTime.getMonthOfYear();
            beginWithoutHour = DatePickerUtil.createDateTime(beginDateTime.getYear(), beginDateTime.getMonthOfYear(), beginDateTime.getDayOfMonth(), 0, 0).getMillis();
            beginWithHourDateTime = DatePickerUtil.createDateTime(beginDateTime.getYear(), beginDateTime.getMonthOfYear(), beginDateTime.getDayOfMonth(), 0, 0);

            // Uses the clamped date from before rounding, while originMONTH uses the rounded one;
            // the two differ only when rounding crosses into another month.
            genMAP(defaultDate.getYear(),
                    defaultDate.getMonthOfYear(), beginDateTime.getYear(),
                    endDateTime.getYear(), minuteInterval);

            configModel(mode);
            // Logs the thread CPU time that setData took.
            CTLog.e("jdoe", "setData() " + (SystemClock.currentThreadTimeMillis() - startMillis));
        } catch (ParseException e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.component.exception.datepicker").addException(e).get());
        }


        return this;
    }

    /**
     * Null until setData has run.
     */
    @Nullable
    public DateTime getCurrentDateTime() {
        return currentDateTime;
    }

    /**
     * Returns the index of tag ss in wheels, or 0 when it is absent, so callers cannot tell an
     * absent tag from the first wheel.
     */
    public int getDays(String ss) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ss}, this, changeQuickRedirect, false, 8747, new Class[]{String.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int index = wheels.indexOf(ss);
        return index == -1 ? 0 : index;
    }

    /**
     * Receives each reported selection as "yyyy-MM-dd HH:mm:ss" text in Locale.US form.
     */
    public interface Callback {
        void callback(String date);
    }

    public interface CancelCallback {
        void cancelCallback();
    }

    /**
     * Gson-mapped input for setData. Dates are strings in "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"
     * form, and empty strings fall back to the defaults described in setData.
     */
    public static class Model implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("defaultDate")
        @Expose
        public String defaultDate;
        @SerializedName("minDate")
        @Expose
        public String minDate;
        @SerializedName("maxDate")
        @Expose
        public String maxDate;
        @SerializedName("locale")
        @Expose
        public String locale;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("pickerType")
        @Expose
        public int pickerType = -1;
        @SerializedName("subPickerType")
        @Expose
        public int subPickerType = -1;
        @SerializedName("minuteInterval")
        @Expose
        private int minuteInterval = -1;
        @Nullable
        @SerializedName("subTitle")
        @Expose
        public String subTitle;

        @SerializedName("desc")
        @Expose
        @Nullable
        public String desc;

        /**
         * Any value other than -1, including 0, is returned unchanged.
         */
        public int getMinuteInterval() {
            return minuteInterval == -1 ? 5 : minuteInterval;
        }

        public void setMinuteInterval(int minuteInterval) {
            this.minuteInterval = minuteInterval;
        }

        /**
         * pickerType 1 gives a date mode and 2 a date-time mode; subPickerType 0 picks the normal
         * variant and any other value the week variant. For example, pickerType 2 with
         * subPickerType 1 gives DATE_TIME_MODE_WEEK.
         */
        public int getMode() {
            switch (pickerType) {
                case 1:
                    return subPickerType == 0 ? DATE_MODE_NORMAL : DATE_MODE_WEEK;
                case 2:
                    return subPickerType == 0 ? DATE_TIME_MODE_NORMAL : DATE_TIME_MODE_WEEK;
                default:
                    return TIME_MODE;
            }
        }

        @Override
        @NonNull
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8766, new Class[0]);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "Model{" +
                    "defaultDate='" + defaultDate + '\'' +
                    ", minDate='" + minDate + '\'' +
                    ", maxDate='" + maxDate + '\'' +
                    ", locale='" + locale + '\'' +
                    ", title='" + title + '\'' +
                    ", pickerType=" + pickerType +
                    ", subPickerType=" + subPickerType +
                    ", minuteInterval=" + minuteInterval +
                    ", subTitle='" + subTitle + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}
