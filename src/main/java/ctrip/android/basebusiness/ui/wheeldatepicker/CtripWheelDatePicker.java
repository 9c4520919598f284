/*
 * Three NumberPicker wheels share one listener. A turn of any wheel is applied to tempDate, a copy
 * of currentDate. setDate then clamps the result into currentDate, and updateSpinners reshapes
 * every wheel's range and value before notifyDateChanged reports the date. currentDate holds the
 * selection; minDate and maxDate are inclusive bounds that start at 1900-01-01 and 2100-12-31.
 * tempDate is scratch space shared by the wheel listener and the bound setters. init and the bound
 * setters never notify the listener; updateDate and wheel turns do.
 */
package ctrip.android.basebusiness.ui.wheeldatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and day wheels side by side, kept within a minimum and maximum date, in the manner of
 * the platform's spinner date picker. The month is 0-based, as in Calendar.
 */
public class CtripWheelDatePicker extends LinearLayout {

  /**
   * Told of every change the user makes on a wheel, with the month 0-based.
   */
  public interface OnDateChangedListener {
    void onDateChanged(CtripWheelDatePicker view, int year, int monthOfYear, int dayOfMonth);
  }

  private static final int DEFAULT_START_YEAR = 1900;
  private static final int DEFAULT_END_YEAR = 2100;

  private final NumberPicker yearSpinner;
  private final NumberPicker monthSpinner;
  private final NumberPicker daySpinner;
  /**
   * Month names of the default locale, indexed by the 0-based month.
   */
  private final String[] shortMonths;

  private final Calendar minDate = Calendar.getInstance();
  private final Calendar maxDate = Calendar.getInstance();
  /**
   * Starts with the current time of day, unlike the default bounds, so it equals a bound only once
   * a clamp has copied that bound's millis.
   */
  private final Calendar currentDate = Calendar.getInstance();
  private final Calendar tempDate = Calendar.getInstance();

  private OnDateChangedListener onDateChangedListener;

  public CtripWheelDatePicker(Context context) {
    this(context, null);
  }

  public CtripWheelDatePicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CtripWheelDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    shortMonths = new DateFormatSymbols(Locale.getDefault()).getShortMonths();

    NumberPicker.OnValueChangeListener onChangeListener = new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        tempDate.setTimeInMillis(currentDate.getTimeInMillis());
        if (picker == daySpinner) {
          int maxDayOfMonth = tempDate.getActualMaximum(Calendar.DAY_OF_MONTH);
          // A wrap from the last day to 1 means one day forward, into the next month: Jan 31
          // turned to 1 gives Feb 1. Going from 1 to the last day moves one day back, and any
          // other move adds the difference, e.g. 10 to 12 adds 2.
          if (oldVal == maxDayOfMonth && newVal == 1) {
            tempDate.add(Calendar.DAY_OF_MONTH, 1);
          } else if (oldVal == 1 && newVal == maxDayOfMonth) {
            tempDate.add(Calendar.DAY_OF_MONTH, -1);
          } else {
            tempDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
          }
        } else if (picker == monthSpinner) {
          // Months work the same way, so a wrap from December to January moves into the next year;
          // add keeps the day within the new month, e.g. Mar 31 minus one month is Feb 28 or 29.
          if (oldVal == 11 && newVal == 0) {
            tempDate.add(Calendar.MONTH, 1);
          } else if (oldVal == 0 && newVal == 11) {
            tempDate.add(Calendar.MONTH, -1);
          } else {
            tempDate.add(Calendar.MONTH, newVal - oldVal);
          }
        } else if (picker == yearSpinner) {
          tempDate.set(Calendar.YEAR, newVal);
        }
        setDate(tempDate.get(Calendar.YEAR), tempDate.get(Calendar.MONTH), tempDate.get(Calendar.DAY_OF_MONTH));
        updateSpinners();
        notifyDateChanged();
      }
    };

    yearSpinner = createSpinner(context, onChangeListener);
    monthSpinner = createSpinner(context, onChangeListener);
    daySpinner = createSpinner(context, onChangeListener);
    // Full 0 to 11 with all names until updateSpinners narrows it.
    monthSpinner.setMinValue(0);
    monthSpinner.setMaxValue(11);
    monthSpinner.setDisplayedValues(shortMonths);

    // clear() zeroes the time fields, so the default bounds are midnight on their days.
    minDate.clear();
    minDate.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1);
    maxDate.clear();
    maxDate.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31);
    currentDate.setTimeInMillis(System.currentTimeMillis());
    updateSpinners();
  }

  private NumberPicker createSpinner(Context context, NumberPicker.OnValueChangeListener listener) {
    NumberPicker spinner = new NumberPicker(context);
    spinner.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    // A long press steps the wheel every 100 ms.
    spinner.setOnLongPressUpdateInterval(100);
    spinner.setOnValueChangedListener(listener);
    LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    addView(spinner, params);
    return spinner;
  }

  /**
   * Sets the date without notifying; the listener is stored afterwards, so this first date never
   * reaches it.
   */
  public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener onDateChangedListener) {
    setDate(year, monthOfYear, dayOfMonth);
    updateSpinners();
    this.onDateChangedListener = onDateChangedListener;
  }

  /**
   * Returns without notifying when the same day is asked for; otherwise the date is clamped and
   * the listener is told.
   */
  public void updateDate(int year, int month, int dayOfMonth) {
    if (currentDate.get(Calendar.YEAR) == year && currentDate.get(Calendar.MONTH) == month
        && currentDate.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
      return;
    }
    setDate(year, month, dayOfMonth);
    updateSpinners();
    notifyDateChanged();
  }

  public void setMinDate(long minDate) {
    tempDate.setTimeInMillis(minDate);
    // Only the calendar day counts, so a new time on the same day is ignored; otherwise the
    // selection is pulled up to the new bound, with no notification.
    if (tempDate.get(Calendar.YEAR) == this.minDate.get(Calendar.YEAR)
        && tempDate.get(Calendar.DAY_OF_YEAR) == this.minDate.get(Calendar.DAY_OF_YEAR)) {
      return;
    }
    this.minDate.setTimeInMillis(minDate);
    if (currentDate.before(this.minDate)) {
      currentDate.setTimeInMillis(this.minDate.getTimeInMillis());
    }
    updateSpinners();
  }

  public void setMaxDate(long maxDate) {
    tempDate.setTimeInMillis(maxDate);
    if (tempDate.get(Calendar.YEAR) == this.maxDate.get(Calendar.YEAR)
        && tempDate.get(Calendar.DAY_OF_YEAR) == this.maxDate.get(Calendar.DAY_OF_YEAR)) {
      return;
    }
    this.maxDate.setTimeInMillis(maxDate);
    if (currentDate.after(this.maxDate)) {
      currentDate.setTimeInMillis(this.maxDate.getTimeInMillis());
    }
    updateSpinners();
  }

  public int getYear() {
    return currentDate.get(Calendar.YEAR);
  }

  public int getMonth() {
    return currentDate.get(Calendar.MONTH);
  }

  public int getDayOfMonth() {
    return currentDate.get(Calendar.DAY_OF_MONTH);
  }

  private void setDate(int year, int month, int dayOfMonth) {
    // Day 1 is set first, so getActualMaximum reads the target month: (2023, 1, 31) gives Feb 1,
    // then day 28, where setting 31 directly would roll into March.
    currentDate.set(year, month, 1);
    currentDate.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
    // A date outside the bounds takes the bound's exact millis, which lets updateSpinners detect
    // it with equals.
    if (currentDate.before(minDate)) {
      currentDate.setTimeInMillis(minDate.getTimeInMillis());
    } else if (currentDate.after(maxDate)) {
      currentDate.setTimeInMillis(maxDate.getTimeInMillis());
    }
  }

  /**
   * Narrows each wheel to what the bounds allow for the current year and month; a wheel wraps only
   * when its whole natural range is open.
   */
  private void updateSpinners() {
    // Reached when the selection was clamped to minDate: that bound's own day and month become the
    // wheels' lowest values.
    if (currentDate.equals(minDate)) {
      daySpinner.setMinValue(currentDate.get(Calendar.DAY_OF_MONTH));
      daySpinner.setMaxValue(currentDate.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR)
          && currentDate.get(Calendar.MONTH) == maxDate.get(Calendar.MONTH)
          ? maxDate.get(Calendar.DAY_OF_MONTH) : currentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
      daySpinner.setWrapSelectorWheel(false);
      // The names are dropped before the range changes, so the old array is never paired with the
      // new range; the fitting slice is put back below.
      monthSpinner.setDisplayedValues(null);
      monthSpinner.setMinValue(currentDate.get(Calendar.MONTH));
      monthSpinner.setMaxValue(currentDate.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR)
          ? maxDate.get(Calendar.MONTH) : currentDate.getActualMaximum(Calendar.MONTH));
      monthSpinner.setWrapSelectorWheel(false);
    } else if (currentDate.equals(maxDate)) {
      daySpinner.setMinValue(currentDate.get(Calendar.YEAR) == minDate.get(Calendar.YEAR)
          && currentDate.get(Calendar.MONTH) == minDate.get(Calendar.MONTH)
          ? minDate.get(Calendar.DAY_OF_MONTH) : currentDate.getActualMinimum(Calendar.DAY_OF_MONTH));
      daySpinner.setMaxValue(currentDate.get(Calendar.DAY_OF_MONTH));
      daySpinner.setWrapSelectorWheel(false);
      monthSpinner.setDisplayedValues(null);
      monthSpinner.setMinValue(currentDate.get(Calendar.YEAR) == minDate.get(Calendar.YEAR)
          ? minDate.get(Calendar.MONTH) : currentDate.getActualMinimum(Calendar.MONTH));
      monthSpinner.setMaxValue(currentDate.get(Calendar.MONTH));
      monthSpinner.setWrapSelectorWheel(false);
    } else {
      int year = currentDate.get(Calendar.YEAR);
      int month = currentDate.get(Calendar.MONTH);
      // minMonth and maxMonth are true when the current year is the bound's year, which limits the
      // months.
      boolean minMonth = year == minDate.get(Calendar.YEAR);
      boolean maxMonth = year == maxDate.get(Calendar.YEAR);
      int monthMin = minMonth ? minDate.get(Calendar.MONTH) : 0;
      int monthMax = maxMonth ? maxDate.get(Calendar.MONTH) : 11;
      monthSpinner.setDisplayedValues(null);
      monthSpinner.setMinValue(monthMin);
      monthSpinner.setMaxValue(monthMax);
      // The month wheel wraps only over a full year, e.g. a range of 3 to 11 in minDate's year
      // doesn't wrap.
      monthSpinner.setWrapSelectorWheel(monthMin == 0 && monthMax == 11);

      int dayMin = (minMonth && month == minDate.get(Calendar.MONTH)) ? minDate.get(Calendar.DAY_OF_MONTH) : 1;
      int dayMax = (maxMonth && month == maxDate.get(Calendar.MONTH))
          ? maxDate.get(Calendar.DAY_OF_MONTH) : currentDate.getActualMaximum(Calendar.DAY_OF_MONTH);
      daySpinner.setMinValue(dayMin);
      daySpinner.setMaxValue(dayMax);
      // Likewise, the day wheel wraps only over a whole month, e.g. 1 to 29 in February 2024.
      daySpinner.setWrapSelectorWheel(dayMin == 1 && dayMax == currentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    // The names are cut with min and max + 1 as the slice bounds, so each shown value pairs with
    // its own month name.
    String[] displayedValues = CtripWheelCVArrays.copyOfRange(shortMonths,
        monthSpinner.getMinValue(), monthSpinner.getMaxValue() + 1);
    monthSpinner.setDisplayedValues(displayedValues);

    yearSpinner.setMinValue(minDate.get(Calendar.YEAR));
    yearSpinner.setMaxValue(maxDate.get(Calendar.YEAR));
    yearSpinner.setWrapSelectorWheel(false);

    // Values are set last, once every range is in place to hold them.
    yearSpinner.setValue(currentDate.get(Calendar.YEAR));
    monthSpinner.setValue(currentDate.get(Calendar.MONTH));
    daySpinner.setValue(currentDate.get(Calendar.DAY_OF_MONTH));
  }

  private void notifyDateChanged() {
    if (onDateChangedListener != null) {
      // Reads back currentDate, so the listener gets the clamped date.
      onDateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
    }
  }
}
