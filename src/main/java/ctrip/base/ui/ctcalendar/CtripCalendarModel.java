/*
 * A plain Serializable bean with no checks: each setter stores its argument and the matching
 * getter returns it. CtripCalendarViewBase reads the minimum and maximum days as the calendar's
 * bounds, the depart day as the day shown first, and the title text as a header. The other fields
 * travel with the model for the pages that read them.
 */
package ctrip.base.ui.ctcalendar;

import java.io.Serializable;
import java.util.Calendar;

/**
 * What a calendar page is opened with (put in its extras under CalendarSelectActivity.KEY_CALENDAR_MODEL):
 * which page fragment to show, the bounds and the preselected days, and the labels.
 */
public class CtripCalendarModel implements Serializable {

    /**
     * A fixed serialVersionUID, so serialized instances stay readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A raw Class, which is Serializable, so the model can be written into a Bundle.
     */
    private Class calendarFragment;
    private int nTotalMonth;
    /**
     * The Calendar fields hold whatever instance the caller passes, so changing that Calendar
     * afterwards also changes the model.
     */
    private Calendar mDepartSelectedDate;
    private Calendar mReturnSelectedDate;
    /**
     * Its millis become the CalendarView's minimum date. Null leaves the widget's own default.
     */
    private Calendar mMinDate;
    /**
     * Its millis become the CalendarView's maximum date. Null leaves the widget's own default.
     */
    private Calendar mMaxDate;
    private boolean bIsLeft;
    private boolean bCanChooseSameDay;
    private int nDelayOffset;
    private String mDepartText;
    private String mArriveText;
    /**
     * Shown above the calendar only when it is non-null and non-empty.
     */
    private CharSequence mTitleText;
    private int mDepartTitle;
    private int mArriveTitle;
    private String mCodeTitle;

    public Class getCalendarFragment() {
        return calendarFragment;
    }

    public void setCalendarFragment(Class calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    public int getnTotalMonth() {
        return nTotalMonth;
    }

    public void setnTotalMonth(int nTotalMonth) {
        this.nTotalMonth = nTotalMonth;
    }

    /**
     * The calendar opens on this day without animation. Null leaves the widget's current date.
     */
    public Calendar getmDepartSelectedDate() {
        return mDepartSelectedDate;
    }

    public void setmDepartSelectedDate(Calendar mDepartSelectedDate) {
        this.mDepartSelectedDate = mDepartSelectedDate;
    }

    public Calendar getmReturnSelectedDate() {
        return mReturnSelectedDate;
    }

    public void setmReturnSelectedDate(Calendar mReturnSelectedDate) {
        this.mReturnSelectedDate = mReturnSelectedDate;
    }

    /**
     * Returns the same instance that was set, not a copy.
     */
    public Calendar getmMinDate() {
        return mMinDate;
    }

    public void setmMinDate(Calendar mMinDate) {
        this.mMinDate = mMinDate;
    }

    public Calendar getmMaxDate() {
        return mMaxDate;
    }

    public void setmMaxDate(Calendar mMaxDate) {
        this.mMaxDate = mMaxDate;
    }

    public boolean isbIsLeft() {
        return bIsLeft;
    }

    public void setbIsLeft(boolean bIsLeft) {
        this.bIsLeft = bIsLeft;
    }

    public boolean isbCanChooseSameDay() {
        return bCanChooseSameDay;
    }

    public void setbCanChooseSameDay(boolean bCanChooseSameDay) {
        this.bCanChooseSameDay = bCanChooseSameDay;
    }

    public int getnDelayOffset() {
        return nDelayOffset;
    }

    public void setnDelayOffset(int nDelayOffset) {
        this.nDelayOffset = nDelayOffset;
    }

    public String getmDepartText() {
        return mDepartText;
    }

    public void setmDepartText(String mDepartText) {
        this.mDepartText = mDepartText;
    }

    public String getmArriveText() {
        return mArriveText;
    }

    public void setmArriveText(String mArriveText) {
        this.mArriveText = mArriveText;
    }

    public CharSequence getmTitleText() {
        // The base fragment adds a title view only when this has at least one character.
        return mTitleText;
    }

    public void setmTitleText(CharSequence mTitleText) {
        this.mTitleText = mTitleText;
    }

    public int getmDepartTitle() {
        return mDepartTitle;
    }

    public void setmDepartTitle(int mDepartTitle) {
        this.mDepartTitle = mDepartTitle;
    }

    public int getmArriveTitle() {
        return mArriveTitle;
    }

    public void setmArriveTitle(int mArriveTitle) {
        this.mArriveTitle = mArriveTitle;
    }

    public String getmCodeTitle() {
        return mCodeTitle;
    }

    public void setmCodeTitle(String mCodeTitle) {
        this.mCodeTitle = mCodeTitle;
    }
}
