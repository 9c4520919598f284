/*
 * Builds a wheel-based date, time or date-and-time chooser inside a LinearLayout and reports the
 * chosen moment as epoch milliseconds. Callers set the type, bounds, start value and minute step
 * through chained setters, then call show. show fills unset bounds, inflates the layout for the
 * type, and gives each wheel an adapter and a selection listener. Setters called after show refill
 * the wheels in place. Date and date-time selections pass through adjustDatePickerTime, which puts
 * a selection at or beyond minDate or maxDate onto that bound, and then notifyListener; time-only
 * selections just notify. getSelectDate rebuilds the moment from currentDate plus whichever wheels
 * exist, so wheel positions, the day wheel's tag and the minute step are the shared state.
 */
package com.ctrip.ibu.crnplugin.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.baseview.widget.wheel.WheelAdapter;
import com.ctrip.ibu.framework.baseview.widget.wheel.WheelPickerView;
import com.ctrip.ibu.utility.CTLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePicker extends LinearLayout {

    /**
     * Static hook passed into every PatchProxy.proxy call of this class. The enum, the nested
     * adapters and each anonymous listener and runnable carry their own field of the same name and
     * type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Chooses which layout show and setType inflate and which wheels are wired. DATE gets year,
     * month and day wheels, TIME gets hour and minute, and DATE_TIME gets one day-list wheel plus
     * hour and minute.
     */
    public static enum Type {
        DATE, TIME, DATE_TIME;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Receives the selection as epoch milliseconds. It is always delivered later on the view's
     * message queue by notifyListener, never from inside the wheel callback.
     */
    public interface OnDateChangeListener {

        void onDateChange(long timestamp);
    }

    /**
     * Read by show and setType; changing it after show inflates the whole layout again.
     */
    private Type type = Type.DATE_TIME;
    /**
     * -1 means unset. configDefault replaces it when show runs, and setCurrentDate and
     * adjustDatePickerTime skip the bound check while it is -1.
     */
    private long minDate = -1;
    private long maxDate = -1;

    /**
     * Starting moment for the wheels. It is also the base from which getSelectDate keeps seconds
     * and milliseconds. It stays -1 until set, or until configDefault fills in the current time.
     */
    private long currentDate = -1;
    /**
     * Step between minute entries; the minute wheel index times this value gives the selected
     * minute. Zero or negative values are replaced by 10 on this field whenever a minute wheel is
     * positioned.
     */
    private int minuteInterval = 10;
    /**
     * Becomes true only at the end of show. Until then the setters only store values; afterwards
     * they refill the wheels at once.
     */
    private boolean hasShowed;
    /**
     * Only setupDateTimeViews reads this, so it does not change the DATE or TIME layouts.
     */
    private boolean displayPast = false;

    /**
     * Wheels are looked up from the layout inflated for the type. On first show the wheels the
     * type lacks are null, and getSelectDate and adjustDatePickerTime skip null wheels.
     */
    private WheelPickerView yearWheel;
    private WheelPickerView monthWheel;
    private WheelPickerView dayWheel;
    private WheelPickerView hourWheel;
    private WheelPickerView minuteWheel;
    /**
     * Day-list wheel of the date-time layout. Its tag holds a Calendar whose year, month and day
     * are the selected day, and getSelectDate reads the tag instead of the wheel index.
     */
    private WheelPickerView dateWeekWheel;

    private OnDateChangeListener onDateChangeListener;
    /**
     * Created on the first date-time setup and handed to every DateWeekAdapter built afterwards,
     * so each rebuilt adapter uses the same instance for its item text.
     */
    private DateWeekCache dateWeekCache;

    public DateTimePicker(Context context) {
        super(context);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves a selection that is at or beyond minDate or maxDate onto that bound, then sets every
     * existing wheel to the matching position. Each wheel gets the index now and again after 100
     * ms and 200 ms via postDelayed, so its final position is the adjusted one even if it moves in
     * between. The date and date-time listeners call this before notifyListener, so the posted
     * getSelectDate read sees the adjusted indexes.
     */
    private void adjustDatePickerTime() {
        // Every method starts with this PatchProxy.proxy check. When the result reports
        // isSupported, the method returns at once, or returns proxyResult.result, and its own body
        // is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1643, new Class[0]).isSupported) {
            return;
        }
        // Reads the selection as it stands across all present wheels at this moment.
        long selectDate = getSelectDate();
        boolean needAdjust = false;
        // Equality also triggers the adjustment, which just re-applies the bound. The min check
        // runs first, so a value at or below minDate is always placed on minDate.
        if (minDate != -1 && selectDate <= minDate) {
            selectDate = minDate;
            needAdjust = true;
        } else if (maxDate != -1 && selectDate >= maxDate) {
            selectDate = maxDate;
            needAdjust = true;
        }

        // When the selection lies strictly inside the bounds, nothing moves. Otherwise the
        // calendar below carries the bound's own time of day into the hour and minute wheels.
        if (needAdjust) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(selectDate);

            // The year block needs the adapter because its index is found by label text, not
            // computed. The lookup returns -1 when the year is not in the list.
            if (yearWheel != null && yearWheel.getAdapter() != null) {
                final int yearItem = yearWheel.getAdapter().indexOf("" + calendar.get(Calendar.YEAR));
                yearWheel.setCurrentItem(yearItem);
                // Re-applies the same index after 100 ms and again after 200 ms; each runnable
                // captures the final index computed above.
                yearWheel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1654, new Class[0]).isSupported) {
                            return;
                        }
                        yearWheel.setCurrentItem(yearItem);
                    }
                }, 100L);
                yearWheel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1655, new Class[0]).isSupported) {
                            return;
                        }

                        yearWheel.setCurrentItem(yearItem);
                    }
                }, 200L);
            }

            if (monthWheel != null) {
                // Calendar.MONTH is 0-based and the month list starts at "1", so the field value
                // is the index directly: month value 0 selects item "1".
                final int monthItem = calendar.get(Calendar.MONTH);
                monthWheel.setCurrentItem(monthItem);
                monthWheel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1656, new Class[0]).isSupported) {
                            return;
                        }
                        monthWheel.setCurrentItem(monthItem);
                    }
                }, 100L);
                monthWheel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1657, new Class[0]).isSupported) {
                            return;
                        }
                        monthWheel.setCurrentItem(monthItem);
                    }
                }, 200L);
            }

            if (dateWeekWheel != null && dateWeekWheel.getAdapter() != null) {
                // DateWeekAdapter.indexOf cuts the Long to local midnight before searching, so a
                // bound at 17:45 finds that day's entry.
                final int dateItem = dateWeekWheel.getAdapter().indexOf(selectDate);
                dateWeekWheel.setCurrentItem(dateItem);
                // Stores the adjusted calendar as the tag, because getSelectDate takes the year,
                // month and day from the tag, not from the index.
                dateWeekWheel.setTag(calendar);
                dateWeekWheel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1658, new Class[0]).isSupported) {
                            return;
                        }
                        dateWeekWheel.setCurrentItem(dateItem);
                    }
                }, 100L);
                dateWeekWheel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1659, new Class[0]).isSupported) {
                            return;
                        }
                        dateWeekWheel.setCurrentItem(dateItem);
                    }
                }, 200L);
            }

            if (dayWheel != null) {
                // Day items start at "1", so day-of-month 1 maps to index 0 and day 15 to index
                // 14.
                final int dayItem = calendar.get(Calendar.DAY_OF_MONTH) - 1;
                dayWheel.setCurrentItem(dayItem);
                dayWheel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1660, new Class[0]).isSupported) {
                            return;
                        }
                        dayWheel.setCurrentItem(dayItem);
                    }
                }, 100L);
                dayWheel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1661, new Class[0]).isSupported) {
                            return;
                        }
                        dayWheel.setCurrentItem(dayItem);
                    }
                }, 200L);
            }

            if (hourWheel != null && hourWheel.getAdapter() != null) {
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                // The hour list runs "1" to "23" and then "00". Midnight becomes the item count,
                // 24, so its index is 23, the "00" item. Hour 9 gives index 8, which is item "9".
                if (hour == 0) {
                    hour = hourWheel.getAdapter().getItemsCount();
                }
                final int hourItem = hour - 1;
                hourWheel.setCurrentItem(hourItem);
                hourWheel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1662, new Class[0]).isSupported) {
                            return;
                        }
                        hourWheel.setCurrentItem(hourItem);
                    }
                }, 100L);
                hourWheel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1663, new Class[0]).isSupported) {
                            return;
                        }
                        hourWheel.setCurrentItem(hourItem);
                    }
                }, 200L);
            }

            // Unlike the hour block, this needs no adapter, since the index comes from the step
            // alone.
            if (minuteWheel != null) {
                final int minute = calendar.get(Calendar.MINUTE);
                // Normalizes the field itself, so getSelectDate later multiplies by the same
                // non-zero step.
                minuteInterval = minuteInterval <= 0 ? 10 : minuteInterval;
                // Integer division picks the entry at or below the minute. With a step of 15,
                // minute 37 gives index 2, the "30" item.
                final int minuteItem = minute / minuteInterval;
                minuteWheel.setCurrentItem(minuteItem);

                minuteWheel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1665, new Class[0]).isSupported) {
                            return;
                        }
                        minuteWheel.setCurrentItem(minuteItem);
                    }
                }, 100L);

                minuteWheel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1666, new Class[0]).isSupported) {
                            return;
                        }
                        minuteWheel.setCurrentItem(minuteItem);
                    }
                }, 200L);
            }
        }
    }

    /**
     * Binds the day-list, hour and minute wheels from the newly inflated date-time layout, then
     * fills them through setupDateTimeViews.
     */
    private void configDateTimeView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1639, new Class[]{View.class}).isSupported) {
            return;
        }
        dateWeekWheel = view.findViewById(R.id.date_week);
        hourWheel = view.findViewById(R.id.hour);
        minuteWheel = view.findViewById(R.id.minute);

        setupDateTimeViews();
    }

    /**
     * Binds the year, month and day wheels from the newly inflated date layout, then fills them
     * through setupDateViews.
     */
    private void configDateView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1637, new Class[]{View.class}).isSupported) {
            return;
        }
        yearWheel = view.findViewById(R.id.year);
        monthWheel = view.findViewById(R.id.month);
        dayWheel = view.findViewById(R.id.day);

        setupDateViews();
    }

    /**
     * Fills unset values before any wheel is built. A missing minDate becomes now moved to year
     * 1900, a missing maxDate becomes now moved to year 2050, and a missing currentDate becomes
     * the current time. Values already set are left as they are.
     */
    private void configDefault() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1634, new Class[0]).isSupported) {
            return;
        }
        if (minDate == -1) {
            Calendar calendar = Calendar.getInstance();
            // Only the year field changes, so the default bound keeps today's month, day and time
            // of day.
            calendar.set(Calendar.YEAR, 1900);
            minDate = calendar.getTimeInMillis();
        }
        if (maxDate == -1) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, 2050);
            maxDate = calendar.getTimeInMillis();
        }
        // Runs after the bounds are filled, but the default current time is not checked against
        // them here.
        if (currentDate == -1) {
            currentDate = System.currentTimeMillis();
        }
    }

    /**
     * Binds the hour and minute wheels from the newly inflated time layout, then fills them
     * through setupTimeViews.
     */
    private void configTimeView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1635, new Class[]{View.class}).isSupported) {
            return;
        }
        hourWheel = view.findViewById(R.id.hour);
        minuteWheel = view.findViewById(R.id.minute);

        setupTimeViews();
    }

    /**
     * Produces day labels "1" through dayCount, so a label's position plus one is the day of
     * month. A count of 0 or less yields an empty list.
     */
    private List<String> getDays(int dayCount) {
        // Value-returning methods use the same guard, but hand back proxyResult.result cast to
        // their return type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(dayCount)}, this, changeQuickRedirect,
                false, 1645, new Class[]{int.class});
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= dayCount; i++) {
            days.add("" + i);
        }
        return days;
    }

    /**
     * Produces 24 labels in wheel order, "1" up to "23" and then "00". Index i therefore stands
     * for hour i+1, and index 23 means hour 0.
     */
    private List<String> getHours() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1647, new Class[0]);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<String> hours = new ArrayList<>();
        for (int i = 1; i < 24; i++) {
            hours.add("" + i);
        }
        // 23 相邻为00
        hours.add("00");
        return hours;
    }

    /**
     * Builds two-digit minute labels starting at 0 and stepping by the interval while at most 59.
     * A step of 15 gives "00", "15", "30", "45"; a step of 7 gives nine items ending at "56"; a
     * step over 59 gives only "00".
     */
    private List<String> getMinutes(int minuteInterval) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(minuteInterval)}, this, changeQuickRedirect, false, 1648, new Class[]{int.class});
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        // Only the local parameter is replaced here. Callers reset the field to the same 10 right
        // after building the list, so the list and the index math agree.
        if (minuteInterval <= 0) {
            minuteInterval = 10;
        }
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i <= 59; i += minuteInterval) {
            minutes.add(i < 10 ? "0" + i : "" + i);
        }

        return minutes;
    }

    /**
     * Month labels "1" to "12", where each position equals the 0-based Calendar.MONTH value.
     */
    private List<String> getMonths() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1646, new Class[0]);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add("" + i);
        }
        return months;
    }

    /**
     * The order matters: configDefault must replace the -1 markers before setupViews turns the
     * fields into Calendar values for the wheels.
     */
    private void init(Type type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 1625, new Class[]{Type.class}).isSupported) {
            return;
        }
        this.type = type;
        configDefault();
        setupViews(true);
    }

    /**
     * Posts instead of calling directly, so the listener runs after the current selection callback
     * and after adjustDatePickerTime's immediate setCurrentItem calls. getSelectDate is evaluated
     * when the runnable runs, not when it is posted. Nothing is posted while no listener is set.
     */
    private void notifyListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1649, new Class[0]).isSupported) {
            return;
        }
        if (onDateChangeListener != null) {
            post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1667, new Class[0]).isSupported) {
                        return;
                    }
                    onDateChangeListener.onDateChange(getSelectDate());
                }
            });
        }
    }

    /**
     * Fills the date-time day wheel with local-midnight timestamps, selects currentDate's day, and
     * positions hour and minute from currentDate. Without displayPast the list spans minDate's day
     * through maxDate's day inclusive: a minimum at 15:30 on one day and a maximum at 09:00 two
     * days later give three entries. With displayPast the span depends only on minDate's year.
     */
    private void setupDateTimeViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1640, new Class[0]).isSupported) {
            return;
        }
        if (dateWeekCache == null) {
            dateWeekCache = new DateWeekCache();
        }
        final List<Long> dates = new ArrayList<>();
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTimeInMillis(maxDate);
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(minDate);
        final Calendar showMinCalendar = Calendar.getInstance();
        final Calendar showMaxCalendar = Calendar.getInstance();

        // Both calendars use day 0 of January, which the lenient Calendar rolls back to the last
        // day of the previous December. The list therefore runs from the last day of the year
        // before minDate's year to the last day of minDate's year, and maxDate is not used.
        if (displayPast) {
            showMinCalendar.set(minCalendar.get(Calendar.YEAR), 0, 0, 0, 0, 0);
            showMaxCalendar.set(minCalendar.get(Calendar.YEAR) + 1, 0, 0, 0, 0, 0);
        } else {
            // Drops each bound's time of day, so the bounds need not fall on midnight; every later
            // entry is generated from this midnight.
            showMinCalendar.set(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            showMaxCalendar.set(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        }
        // The six-field Calendar.set leaves the milliseconds of the current time from getInstance.
        // They are zeroed so every entry is an exact midnight, the same form
        // DateWeekAdapter.indexOf searches for.
        showMinCalendar.set(Calendar.MILLISECOND, 0);
        showMaxCalendar.set(Calendar.MILLISECOND, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentDate);
        long showMinTime = showMinCalendar.getTimeInMillis();
        long showMaxTime = showMaxCalendar.getTimeInMillis();
        // Entries are one calendar day apart, each at local midnight, starting from the first
        // midnight. The list is empty when the start is after the end.
        Calendar dayCalendar = (Calendar) showMinCalendar.clone();
        // Stops once the next midnight passes the end midnight, so the end day itself is included.
        while (showMinTime <= showMaxTime) {
            dates.add(showMinTime);
            dayCalendar.add(Calendar.DAY_OF_MONTH, 1);
            showMinTime = dayCalendar.getTimeInMillis();
        }
        // The adapter keeps this same dates list, which the selection listener below also reads by
        // position.
        final DateWeekAdapter dateWeekAdapter = new DateWeekAdapter(dates, dateWeekCache);
        dateWeekWheel.setAdapter(dateWeekAdapter);
        // indexOf cuts currentDate to its midnight before searching, and returns -1 when that day
        // lies outside the list.
        final int currentItem = dateWeekAdapter.indexOf(currentDate);
        dateWeekWheel.setCurrentItem(currentItem);
        // On a day change the tag gets that day's midnight, then the selection is adjusted and
        // reported; hour and minute keep their wheel positions.
        dateWeekWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(WheelPickerView view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1671, new Class[]{WheelPickerView.class, int.class}).isSupported) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                // The entry at this position, so the day is right across a daylight-saving change.
                calendar.setTimeInMillis(dates.get(position));
                dateWeekWheel.setTag(calendar);
                adjustDatePickerTime();
                notifyListener();
            }
        });
        // Repeats the initial selection once after 100 ms, as adjustDatePickerTime does for its
        // wheels.
        dateWeekWheel.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1672, new Class[0]).isSupported) {
                    return;
                }
                dateWeekWheel.setCurrentItem(currentItem);
            }
        }, 100L);
        // The initial tag carries currentDate itself; getSelectDate reads only its year, month and
        // day.
        dateWeekWheel.setTag(calendar);
        dateWeekWheel.setWrapSelectorWheel(false);
        // Hour and minute take currentDate's time from the same calendar. These two methods also
        // install listeners that adjust before reporting, which the time-only layout does not
        // have.
        updateHourWheel(calendar);
        updateMinitueWheel(calendar);
    }

    /**
     * Fills the year, month and day wheels for currentDate. The year and month listeners rebuild
     * the day list when the chosen month has a different length. They read the month and day
     * wheels' adapters, which are set later in this method, before any selection can arrive.
     */
    private void setupDateViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1638, new Class[0]).isSupported) {
            return;
        }
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTimeInMillis(maxDate);
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(minDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentDate);

        // The year list starts at 1970 unless minDate's year is between 1 and 1969, in which case
        // it starts there. The default 1900 bound starts the list at 1900, while a bound in year
        // 2000 still starts it at 1970.
        int minYear = minCalendar.get(Calendar.YEAR) <= 0 || minCalendar.get(Calendar.YEAR) >= 1970 ? 1970 : minCalendar.get(Calendar.YEAR);
        // The list ends at 2050 unless maxDate's year is later: a bound in year 2100 extends it to
        // 2100, and a bound in year 2030 still ends it at 2050. Together with the start rule, the
        // list always covers 1970 through 2050.
        int maxYear = maxCalendar.get(Calendar.YEAR) <= 0 || maxCalendar.get(Calendar.YEAR) <= 2050 ? 2050 : maxCalendar.get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        for (int year = minYear; year <= maxYear; year++) {
            years.add("" + year);
        }

        // Kept final so both the year and month listeners can read year text from it.
        final DateAdapter dateYearAdapter = new DateAdapter(years);
        yearWheel.setAdapter(dateYearAdapter);
        yearWheel.setCurrentItem(dateYearAdapter.indexOf("" + calendar.get(Calendar.YEAR)));
        yearWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(WheelPickerView view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1668, new Class[]{WheelPickerView.class, int.class}).isSupported) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                // Day 1 is set first so that changing the year or month cannot spill over. With a
                // current day of 31, setting a 30-day month would otherwise roll forward into the
                // following month before getActualMaximum reads the length.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.YEAR, Integer.parseInt(dateYearAdapter.getItemText(yearWheel.getCurrentItem())));
                calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
                int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // Replaces the day adapter only when the length differs. For example, moving from
                // a 31-day month to a 29-day February builds a list of 29 labels.
                if (dayOfMonth != dayWheel.getAdapter().getItemsCount()) {
                    dayWheel.setAdapter(new DateAdapter(getDays(dayOfMonth)));
                }
                adjustDatePickerTime();
                notifyListener();
            }
        });

        // The day list is sized for currentDate's own month and positioned at its day minus one.
        dayWheel.setAdapter(new DateAdapter(getDays(calendar.getActualMaximum(Calendar.DAY_OF_MONTH))));
        dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        // Day changes only adjust and report, since the list length depends on year and month
        // alone.
        dayWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(WheelPickerView view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1669, new Class[]{WheelPickerView.class, int.class}).isSupported) {
                    return;
                }
                adjustDatePickerTime();
                notifyListener();
            }
        });

        // Month positions match the 0-based Calendar.MONTH value, so currentDate's month field is
        // the index.
        monthWheel.setAdapter(new DateAdapter(getMonths()));
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        monthWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(WheelPickerView view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1670, new Class[]{WheelPickerView.class, int.class}).isSupported) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.YEAR, Integer.parseInt(dateYearAdapter.getItemText(yearWheel.getCurrentItem())));
                // The month comes from the reported position, while the year comes from the year
                // wheel's current item.
                calendar.set(Calendar.MONTH, position);
                int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (dayOfMonth != dayWheel.getAdapter().getItemsCount()) {
                    dayWheel.setAdapter(new DateAdapter(getDays(dayOfMonth)));
                }
                adjustDatePickerTime();
                notifyListener();
            }
        });
    }

    /**
     * Positions hour and minute from currentDate for the time-only layout, using the same mappings
     * as adjustDatePickerTime. Its listeners only notify, so in this mode no selection is moved
     * onto minDate or maxDate.
     */
    private void setupTimeViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1636, new Class[0]).isSupported) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentDate);
        hourWheel.setAdapter(new DateAdapter(getHours()));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Midnight maps to the item count so its index is the "00" item, matching getHours' order.
        if (hour == 0) {
            hour = hourWheel.getAdapter().getItemsCount();
        }
        hourWheel.setCurrentItem(hour - 1);
        hourWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(WheelPickerView view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1653, new Class[]{WheelPickerView.class, int.class}).isSupported) {
                    return;
                }
                notifyListener();
            }
        });
        // The list is built before the field is normalized below. getMinutes applies the same
        // fallback of 10 to its own copy, so the list and the index agree.
        minuteWheel.setAdapter(new DateAdapter(getMinutes(minuteInterval)));
        int minute = calendar.get(Calendar.MINUTE);
        // The field keeps the normalized step for getSelectDate's multiplication.
        minuteInterval = minuteInterval <= 0 ? 10 : minuteInterval;
        minute = minute / minuteInterval;
        minuteWheel.setCurrentItem(minute);
        minuteWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(WheelPickerView view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1664, new Class[]{WheelPickerView.class, int.class}).isSupported) {
                    return;
                }
                notifyListener();
            }
        });
    }

    /**
     * With initial true, all child views are removed, the type's layout is inflated and the wheels
     * are looked up and filled. With false, the existing wheels are refilled from the current
     * fields. Setters other than setType pass false, so they rely on the layout from show matching
     * the stored type.
     */
    private void setupViews(boolean initial) {
        if (PatchProxy.proxy(new Object[]{new Byte(initial ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1633, new Class[]{boolean.class})
                .isSupported) {
            return;
        }
        // Views are removed only on a full rebuild, because inflating with this picker as root
        // appends the new layout to any existing children.
        if (initial) {
            removeAllViews();
        }
        // Switching on a null type throws a NullPointerException here.
        switch (type) {
            case DATE:
                if (initial) {
                    // Inflating with this picker as root attaches the layout and returns the
                    // picker, so findViewById in the config methods searches the whole picker.
                    View dateView = View.inflate(getContext(), R.layout.rn_date_time_picker_date, this);
                    configDateView(dateView);
                } else {
                    setupDateViews();
                }
                break;
            case DATE_TIME:
                if (initial) {
                    View dateTimeView = View.inflate(getContext(), R.layout.rn_date_time_picker_date_time, this);
                    configDateTimeView(dateTimeView);
                } else {
                    setupDateTimeViews();
                }
                break;
            case TIME:
                if (initial) {
                    View timeView = View.inflate(getContext(), R.layout.rn_date_time_picker_time, this);
                    configTimeView(timeView);
                } else {
                    setupTimeViews();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refills the hour wheel from the calendar's hour and installs a listener that adjusts before
     * reporting. It returns early when the calendar or the hour wheel is missing.
     */
    private void updateHourWheel(Calendar calendar) {
        if (PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 1641, new Class[]{Calendar.class}).isSupported) {
            return;
        }
        if (calendar == null || hourWheel == null) {
            return;
        }
        hourWheel.setAdapter(new DateAdapter(getHours()));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour == 0) {
            hour = hourWheel.getAdapter().getItemsCount();
        }
        hourWheel.setCurrentItem(hour - 1);
        hourWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(WheelPickerView view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1673, new Class[]{WheelPickerView.class, int.class}).isSupported) {
                    return;
                }
                adjustDatePickerTime();
                notifyListener();
            }
        });
    }

    /**
     * Does the same for minutes. Unlike the hour method, it checks only the calendar, so the
     * minute wheel must already be bound.
     */
    private void updateMinitueWheel(Calendar calendar) {
        if (PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 1642, new Class[]{Calendar.class}).isSupported) {
            return;
        }
        if (calendar == null) {
            return;
        }
        minuteWheel.setAdapter(new DateAdapter(getMinutes(minuteInterval)));
        int minute = calendar.get(Calendar.MINUTE);
        minuteInterval = minuteInterval <= 0 ? 10 : minuteInterval;
        minute = minute / minuteInterval;
        minuteWheel.setCurrentItem(minute);
        minuteWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(WheelPickerView view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1674, new Class[]{WheelPickerView.class, int.class}).isSupported) {
                    return;
                }
                adjustDatePickerTime();
                notifyListener();
            }
        });
    }

    /**
     * Stores the flag and, after show, refills the wheels; only the date-time layout changes as a
     * result.
     */
    public DateTimePicker enableDisplayPast(boolean displayPast) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(displayPast ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 1629, new Class[]{boolean.class});
        if (proxyResult.isSupported) {
            return (DateTimePicker) proxyResult.result;
        }
        this.displayPast = displayPast;
        if (hasShowed) {
            setupViews(false);
        }

        return this;
    }

    /**
     * Rebuilds the selection from currentDate. The date-time tag replaces year, month and day, and
     * then the year, month and day wheels override those fields when present. Hour and minute come
     * from their wheels only when both wheels exist. Seconds and milliseconds always stay those of
     * currentDate.
     */
    public long getSelectDate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1644, new Class[0]);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        long selectDate = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentDate);
        if (dateWeekWheel != null) {
            // The tag must already hold a Calendar; setupDateTimeViews sets one whenever this
            // wheel is filled.
            Calendar value = ((Calendar) dateWeekWheel.getTag());
            calendar.set(value.get(Calendar.YEAR), value.get(Calendar.MONTH), value.get(Calendar.DAY_OF_MONTH));
        }

        if (yearWheel != null) {
            // The year comes from the item text, because the year list does not start at a fixed
            // year.
            calendar.set(Calendar.YEAR, Integer.parseInt((String) yearWheel.getAdapter().getItem(yearWheel.getCurrentItem())));
        }
        if (monthWheel != null) {
            calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
        }
        if (dayWheel != null) {
            calendar.set(Calendar.DAY_OF_MONTH, dayWheel.getCurrentItem() + 1);
        }
        if (hourWheel != null && minuteWheel != null) {
            // Index 23 is the "00" item, so an index+1 of 24 becomes hour 0; index 8 becomes hour
            // 9.
            calendar.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem() + 1 == 24 ? 0 : hourWheel.getCurrentItem() + 1);
            // The minute equals the index times the step: index 2 with a step of 15 gives minute
            // 30.
            calendar.set(Calendar.MINUTE, minuteWheel.getCurrentItem() * minuteInterval);
        }
        selectDate = calendar.getTimeInMillis();
        return selectDate;
    }

    /**
     * Clamps the value into minDate..maxDate for each bound that is already set, so bounds set
     * before this call apply to it. A bound set later does not re-clamp the stored value. After
     * show, the wheels are refilled.
     */
    public DateTimePicker setCurrentDate(long currentDate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(currentDate)}, this, changeQuickRedirect, false, 1628, new Class[]{long.class});
        if (proxyResult.isSupported) {
            return (DateTimePicker) proxyResult.result;
        }
        if (minDate != -1 && currentDate < minDate) {
            this.currentDate = minDate;
        } else if (maxDate != -1 && currentDate > maxDate) {
            this.currentDate = maxDate;
        } else {
            this.currentDate = currentDate;
        }
        if (hasShowed) {
            setupViews(false);
        }

        return this;
    }

    /**
     * Stores the bound without re-clamping currentDate. After show the wheels are refilled, which
     * for the date-time layout rebuilds the day list.
     */
    public DateTimePicker setMaxDate(long maxDate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(maxDate)}, this, changeQuickRedirect, false, 1626, new Class[]{long.class});
        if (proxyResult.isSupported) {
            return (DateTimePicker) proxyResult.result;
        }
        this.maxDate = maxDate;
        if (hasShowed) {
            setupViews(false);
        }

        return this;
    }

    /**
     * Stores the bound without re-clamping currentDate; after show, the wheels are refilled from
     * the new range.
     */
    public DateTimePicker setMinDate(long minDate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(minDate)}, this, changeQuickRedirect, false, 1627, new Class[]{long.class});
        if (proxyResult.isSupported) {
            return (DateTimePicker) proxyResult.result;
        }
        this.minDate = minDate;
        if (hasShowed) {
            setupViews(false);
        }

        return this;
    }

    /**
     * Zero or negative values are accepted here and become 10 once a minute wheel is positioned.
     */
    public DateTimePicker setMinuteInterval(int minuteInterval) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(minuteInterval)}, this, changeQuickRedirect, false, 1630, new Class[]{int.class});
        if (proxyResult.isSupported) {
            return (DateTimePicker) proxyResult.result;
        }
        this.minuteInterval = minuteInterval;
        if (hasShowed) {
            setupViews(false);
        }

        return this;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications, because notifyListener
     * checks for it.
     */
    public DateTimePicker setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;

        return this;
    }

    /**
     * Before show only the type is stored. After show, the current layout is removed and the
     * layout for the new type is inflated.
     */
    public DateTimePicker setType(Type type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 1631, new Class[]{Type.class});
        if (proxyResult.isSupported) {
            return (DateTimePicker) proxyResult.result;
        }
        this.type = type;
        if (hasShowed) {
            setupViews(true);
        }

        return this;
    }

    /**
     * Builds the picker from the stored settings, and only afterwards sets hasShowed, which lets
     * the setters act on the wheels. Calling it again inflates the layout again.
     */
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1632, new Class[0]).isSupported) {
            return;
        }
        init(type);
        hasShowed = true;
    }

    /**
     * Wheel adapter over a list of label strings. Positions are plain list indexes, and the month,
     * day, hour and minute mappings in the picker depend on that order.
     */
    public static class DateAdapter implements WheelAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Holds the list that was passed in, not a copy.
         */
        List<String> data;

        DateAdapter(@NonNull List<String> data) {
            this.data = data;
        }

        @Override
        public Object getItem(int index) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1679, new Class[]{int.class});
            if (proxyResult.isSupported) {
                return proxyResult.result;
            }
            // Returns the label text, which lets getSelectDate cast the item to String.
            return getItemText(index);
        }

        @Override
        public int getItemsCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1675, new Class[0]);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            return data.size();
        }

        /**
         * Expects a String; any other type fails the cast with a ClassCastException.
         */
        @Override
        public int indexOf(Object o) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 1678, new Class[]{Object.class});
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            return indexOf((String) o);
        }

        public String getItemText(int index) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1676, new Class[]{int.class});
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // An index outside the list is logged and yields an empty label instead of throwing.
            try {
                return data.get(index);
            } catch (IndexOutOfBoundsException e) {
                CTLog.e(e.getMessage());
                return "";
            }
        }

        /**
         * Returns the first position of an equal label, or -1 when the label is absent.
         */
        public int indexOf(String data) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 1677, new Class[]{String.class});
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            return this.data.indexOf(data);
        }
    }

    /**
     * Wheel adapter over the local-midnight timestamps built by setupDateTimeViews; item text
     * comes from the shared DateWeekCache.
     */
    public static class DateWeekAdapter implements WheelAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        private List<Long> data;
        private DateWeekCache dateWeekCache;

        /**
         * Keeps the passed list itself, which the date-time selection listener also reads by
         * position.
         */
        public DateWeekAdapter(@NonNull List<Long> data, @NonNull DateWeekCache cache) {
            this.data = data;
            dateWeekCache = cache;
        }

        @Override
        public Object getItem(int index) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1683, new Class[]{int.class});
            if (proxyResult.isSupported) {
                return proxyResult.result;
            }
            return getItemText(index);
        }

        @Override
        public int getItemsCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1680, new Class[0]);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            return data.size();
        }

        /**
         * Maps any moment to its day's position by cutting it to local midnight with zero
         * milliseconds, the same form the list entries use. A time of 14:25 finds that day's
         * midnight entry.
         */
        @Override
        public int indexOf(Object o) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 1682, new Class[]{Object.class});
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            // An argument that is not a Long fails the cast, and that or any other exception here
            // yields -1.
            try {
                long data = (long) o;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(data);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(year, month, day, 0, 0, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                // The midnight value is boxed to a Long, so List.indexOf compares by value.
                return this.data.indexOf(calendar.getTimeInMillis());
            } catch (Exception e) {
                return -1;
            }
        }

        /**
         * The label for a position comes from the cache, keyed by that entry's timestamp. Any
         * error, including an index out of range, is logged and gives an empty label.
         */
        public String getItemText(int index) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1681, new Class[]{int.class});
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            try {
                long timestamp = data.get(index);
                return dateWeekCache.getDateWeek(timestamp);
            } catch (Exception e) {
                CTLog.e(e.getMessage());
                return "";
            }
        }
    }
}
