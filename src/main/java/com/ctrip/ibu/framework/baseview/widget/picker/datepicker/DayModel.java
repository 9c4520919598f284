/*
 * Labels for the days of one month. getDay works out the month's length from the 1-based month and
 * the year, and getDays and getWeekDays each build one string per day from 1 to that length. Every
 * label comes from a midnight L10nDate for that day, formatted by DateFormatUtil with dString in
 * getDays and edShortString in getWeekDays. The two lists therefore line up index for index:
 * position k is day k + 1.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepicker;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.baseview.widget.picker.DatePickerUtil;
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil;
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DayModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Number of the first day; both list loops start here and run up to the month length
     * inclusive.
     */
    public static final int START = 1;
    public static final String TAG = "d";

    private int year;
    private int month;
    @NonNull
    private Locale locale;

    public DayModel(int year, int month, @NonNull Locale locale) {
        this.year = year;
        this.month = month;
        this.locale = locale;
    }

    public int getDay() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8798, new Class[0]);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        int dayCount;
        // month is 1-based, with 1 being January.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dayCount = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                dayCount = 30;
                break;
            // February lands here, and so does any value outside 1 to 12, which therefore also
            // gets 28 or 29 days.
            default:
                // 29 only when DatePickerUtil.isLeapYear reports the year as leap.
                dayCount = DatePickerUtil.isLeapYear(year) ? 29 : 28;
                break;
        }
        return dayCount;
    }

    public List<String> getDays() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8797, new Class[0]);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        int dayCount;
        // Same table as getDay, written out again here; a change to month lengths has to be made
        // in both places.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dayCount = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                dayCount = 30;
                break;
            default:
                dayCount = DatePickerUtil.isLeapYear(year) ? 29 : 28;
                break;
        }
        List<String> list = new ArrayList<>();
        // April yields 30 labels, and February of a leap year yields 29.
        for (int i = START; i <= dayCount; i++) {
            String dateString = DateFormatUtil.INSTANCE.dString(L10nDate.generateL10nDate(year, month, i, 0, 0, 0).getTimeStamp());
            list.add(dateString);
        }
        return list;
    }

    public List<String> getWeekDays() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8799, new Class[0]);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<String> list = new ArrayList<>();
        // Takes the length from getDay, so this list has the same size as the one from getDays.
        int dayCount = getDay();
        for (int i = START; i <= dayCount; i++) {
            L10nDate date = L10nDate.generateL10nDate(year, month, i, 0, 0, 0);
            String dateString = DateFormatUtil.INSTANCE.edShortString(date.getTimeStamp());
            list.add(dateString);
        }
        return list;
    }
}
