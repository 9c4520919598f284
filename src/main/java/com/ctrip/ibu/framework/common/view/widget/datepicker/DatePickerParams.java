/*
 * Holds the picker's settings with defaults: an empty title, maxDate now, minDate 100 years
 * earlier, defaultDate equal to maxDate, and the day wheel shown.
 */
package com.ctrip.ibu.framework.common.view.widget.datepicker;

import org.joda.time.DateTime;

public class DatePickerParams {
    public String title = "";
    public DateTime maxDate = DateTime.now();
    public DateTime minDate = maxDate.minusYears(100);
    public DateTime defaultDate = new DateTime(maxDate);
    public boolean dayVisible = true;
}
