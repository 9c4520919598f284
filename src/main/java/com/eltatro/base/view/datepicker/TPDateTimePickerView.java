/*
 * Lets the user pick a moment between an optional start and end with month, day, hour and minute
 * wheels. Setting the start, end or current date clamps the current date into range, then refresh
 * rebuilds the month list and wheels from it. refreshDays narrows the day wheel to the chosen
 * month and to the bounds. Any wheel turn goes to onWheelChanged, which rebuilds the date from the
 * wheels, clamps it and passes a copy to the listener.
 */
package com.eltatro.base.view.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.eltatro.base.databinding.ViewDateTimePickerBinding;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Month, day, hour and minute wheels (view_date_time_picker) that pick one moment between a start
 * and an end date. In {@link Mode#MD} only the month and day wheels show and the time is kept.
 */
public class TPDateTimePickerView extends LinearLayout {

    public enum Mode {
        MD,
        MDHHMM
    }

    public interface OnDateChangedListener {
        void onDateChanged(Calendar calendar);
    }

    private final ViewDateTimePickerBinding binding;
    private Mode mode = Mode.MDHHMM;
    private Calendar startDate;
    private Calendar endDate;
    private Calendar currentDate = Calendar.getInstance();
    /**
     * Holds one {year, month} pair per month wheel position; the month wheel's value is an index
     * into this list.
     */
    private final List<int[]> months = new ArrayList<>();
    private OnDateChangedListener onDateChangedListener;

    public TPDateTimePickerView(Context context) {
        this(context, null);
    }

    public TPDateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewDateTimePickerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.pickerMonth.setWrapSelectorWheel(false);
        binding.pickerDay.setWrapSelectorWheel(false);
        binding.pickerHour.setMinValue(0);
        binding.pickerHour.setMaxValue(23);
        // Two-digit labels, so 5 shows as 05.
        binding.pickerHour.setFormatter(value -> String.format(Locale.US, "%02d", value));
        binding.pickerMinute.setMinValue(0);
        binding.pickerMinute.setMaxValue(59);
        binding.pickerMinute.setFormatter(value -> String.format(Locale.US, "%02d", value));
        // One listener serves all four wheels, so any turn rereads every wheel in onWheelChanged.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> onWheelChanged();
        binding.pickerMonth.setOnValueChangedListener(listener);
        binding.pickerDay.setOnValueChangedListener(listener);
        binding.pickerHour.setOnValueChangedListener(listener);
        binding.pickerMinute.setOnValueChangedListener(listener);
        // Applies the starting mode, so the time wheels' visibility matches the field.
        setMode(mode);
    }

    public TPDateTimePickerView setMode(Mode mode) {
        // A null mode falls back to MDHHMM.
        this.mode = mode == null ? Mode.MDHHMM : mode;
        int timeVisibility = this.mode == Mode.MD ? View.GONE : View.VISIBLE;
        binding.pickerHour.setVisibility(timeVisibility);
        binding.pickerMinute.setVisibility(timeVisibility);
        binding.tvColon.setVisibility(timeVisibility);
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public TPDateTimePickerView setStartDate(Calendar startDate) {
        // Kept as a copy, so later changes to the caller's Calendar do not move the range.
        this.startDate = startDate == null ? null : (Calendar) startDate.clone();
        refresh();
        return this;
    }

    public TPDateTimePickerView setEndDate(Calendar endDate) {
        this.endDate = endDate == null ? null : (Calendar) endDate.clone();
        refresh();
        return this;
    }

    /** Selects the date, moved into the start and end range. */
    public TPDateTimePickerView setCurrentDate(Calendar date) {
        // A null date keeps the earlier selection, but the wheels are still rebuilt and the date
        // is clamped again.
        if (date != null) {
            currentDate = (Calendar) date.clone();
        }
        refresh();
        return this;
    }

    public Calendar getCurrentDate() {
        // Callers get a copy, so they cannot change the selection behind the wheels.
        return (Calendar) currentDate.clone();
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.onDateChangedListener = listener;
    }

    /**
     * Moves the date onto the bound it crossed. The end check runs last, so if the start lies
     * after the end, the end wins.
     */
    private void clamp() {
        if (startDate != null && currentDate.before(startDate)) {
            currentDate = (Calendar) startDate.clone();
        }
        if (endDate != null && currentDate.after(endDate)) {
            currentDate = (Calendar) endDate.clone();
        }
    }

    /** Rebuilds the month and day wheels around the current date. */
    private void refresh() {
        clamp();
        months.clear();
        // A missing bound is replaced by the current date, so the list always reaches the current
        // month.
        Calendar first = (Calendar) (startDate != null ? startDate : currentDate).clone();
        Calendar last = (Calendar) (endDate != null ? endDate : currentDate).clone();
        Calendar cursor = (Calendar) first.clone();
        // The loop compares only year and month, so each month from first through last gets one
        // entry; a start in November and an end in February of the next year give four.
        cursor.set(Calendar.DAY_OF_MONTH, 1);
        int monthIndex = 0;
        while (cursor.get(Calendar.YEAR) < last.get(Calendar.YEAR)
                || (cursor.get(Calendar.YEAR) == last.get(Calendar.YEAR) && cursor.get(Calendar.MONTH) <= last.get(Calendar.MONTH))) {
            if (cursor.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) && cursor.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) {
                // The wheel position of the current month; it stays 0 if no entry matches.
                monthIndex = months.size();
            }
            months.add(new int[]{cursor.get(Calendar.YEAR), cursor.get(Calendar.MONTH)});
            cursor.add(Calendar.MONTH, 1);
        }
        // The list is empty only when the last bound's month comes before the first's; the current
        // month alone then fills the wheel.
        if (months.isEmpty()) {
            months.add(new int[]{currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH)});
        }
        String[] shortMonths = new DateFormatSymbols(Locale.getDefault()).getShortMonths();
        String[] labels = new String[months.size()];
        for (int i = 0; i < months.size(); i++) {
            labels[i] = shortMonths[months.get(i)[1]];
        }
        NumberPicker monthPicker = binding.pickerMonth;
        // Clearing the labels first keeps the wheel from indexing the old label array while its
        // range changes.
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(labels.length - 1);
        monthPicker.setDisplayedValues(labels);
        monthPicker.setValue(monthIndex);
        refreshDays();
        binding.pickerHour.setValue(currentDate.get(Calendar.HOUR_OF_DAY));
        binding.pickerMinute.setValue(currentDate.get(Calendar.MINUTE));
    }

    private void refreshDays() {
        int[] month = months.get(binding.pickerMonth.getValue());
        Calendar monthStart = Calendar.getInstance();
        // clear() drops the fields taken from now, so getActualMaximum sees only the chosen year
        // and month, for example 28 or 29 for February.
        monthStart.clear();
        monthStart.set(month[0], month[1], 1);
        int minDay = 1;
        int maxDay = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Only the start's own month and the end's own month are narrowed; a start on the 20th
        // makes that month's wheel begin at 20.
        if (startDate != null && startDate.get(Calendar.YEAR) == month[0] && startDate.get(Calendar.MONTH) == month[1]) {
            minDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null && endDate.get(Calendar.YEAR) == month[0] && endDate.get(Calendar.MONTH) == month[1]) {
            maxDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
        NumberPicker dayPicker = binding.pickerDay;
        dayPicker.setMinValue(minDay);
        // Math.max keeps the range non-empty, and the value is pinned into it, so day 31 in a
        // 30-day month shows as 30.
        dayPicker.setMaxValue(Math.max(minDay, maxDay));
        dayPicker.setValue(Math.max(minDay, Math.min(maxDay, currentDate.get(Calendar.DAY_OF_MONTH))));
    }

    /** Reads the wheels into the current date, keeps it in range and tells the listener. */
    private void onWheelChanged() {
        // Saves the day wheel before refreshDays, which rebuilds the day range for the month now
        // on the month wheel and may pin the day into it.
        currentDate.set(Calendar.DAY_OF_MONTH, binding.pickerDay.getValue());
        refreshDays();
        int[] month = months.get(binding.pickerMonth.getValue());
        // Builds the new moment from the month and day wheels. In MD mode the hour and minute stay
        // those of the previous date.
        Calendar date = (Calendar) currentDate.clone();
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(Calendar.YEAR, month[0]);
        date.set(Calendar.MONTH, month[1]);
        date.set(Calendar.DAY_OF_MONTH, binding.pickerDay.getValue());
        if (mode != Mode.MD) {
            date.set(Calendar.HOUR_OF_DAY, binding.pickerHour.getValue());
            date.set(Calendar.MINUTE, binding.pickerMinute.getValue());
        }
        currentDate = date;
        // Only the time wheels are set again when clamping has moved the date.
        Calendar before = (Calendar) currentDate.clone();
        clamp();
        if (!before.equals(currentDate)) {
            binding.pickerHour.setValue(currentDate.get(Calendar.HOUR_OF_DAY));
            binding.pickerMinute.setValue(currentDate.get(Calendar.MINUTE));
        }
        if (onDateChangedListener != null) {
            // The listener gets a copy.
            onDateChangedListener.onDateChanged(getCurrentDate());
        }
    }
}
