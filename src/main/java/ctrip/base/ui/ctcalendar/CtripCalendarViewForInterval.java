package ctrip.base.ui.ctcalendar;

import java.util.Calendar;

/**
 * Calendar page for a span of days: the first pick is the start (left) day, the next pick on or after
 * it the end (right) day; a pick before the start begins the span again.
 */
public class CtripCalendarViewForInterval extends CtripCalendarViewBase {

    private Calendar mLeftDate;
    private Calendar mRightDate;

    public CtripCalendarViewForInterval() {
    }

    @Override
    protected void onDayPicked(Calendar calendar) {
        if (mLeftDate == null || mRightDate != null || calendar.before(mLeftDate)) {
            mLeftDate = calendar;
            mRightDate = null;
            if (calendarIntervalSelectListener != null) {
                calendarIntervalSelectListener.onLeftDateSelected(new CtripCalendarSelectModel(calendar));
            }
        } else {
            mRightDate = calendar;
            if (calendarIntervalSelectListener != null) {
                calendarIntervalSelectListener.onRightDataSelected(new CtripCalendarSelectModel(calendar));
            }
            if (calendarDoubleSelectListener != null) {
                calendarDoubleSelectListener.onCalendarDoubleSelected(mLeftDate, mRightDate);
            }
        }
    }
}
