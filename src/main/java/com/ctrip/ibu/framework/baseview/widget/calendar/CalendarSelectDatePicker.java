/*
 * Prepares and shows a date-and-time picker whose minutes step by a fixed interval.
 * calendarTimeDatePicker rounds the initial time up with adjustCurrentTime, uses isSameDay to
 * check whether that rounding moved it to another day, and fills a picker Model. showDatePicker
 * then gives such a model and a callback to a new picker view. Each of the four static methods
 * first asks the Robust PatchProxy whether a patch handles the call, and returns the patched
 * result if so.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.content.Context;

import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.IBUDatePickerContainerNew;
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.IBUDatePickerViewNew;
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarSelectDatePicker {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 4个参数：
     *
     * @param minuteInterval      分钟显示间隔，1表示每分钟，60就是每一个小时
     * @param initialSelectedDate 格式必须是yyyy-MM-dd HH:mm:ss
     * @param minDate             格式必须是yyyy-MM-dd HH:mm:ss
     * @param maxDate             格式必须是yyyy-MM-dd HH:mm:ss
     */
    static IBUDatePickerContainerNew.Model calendarTimeDatePicker(String initialSelectedDate, String minDate,
                                                                  String maxDate, int minuteInterval) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{initialSelectedDate, minDate, maxDate, minuteInterval},
                null, changeQuickRedirect, true, 6635,
                new Class[]{String.class, String.class, String.class, int.class});
        // A supported proxy result replaces the whole method body.
        if (result.isSupported) {
            return (IBUDatePickerContainerNew.Model) result.result;
        }
        // Only the day part of the rounded time is used below, reformatted in the default locale.
        L10nDate date = adjustCurrentTime(L10nDate.generateL10nDate(initialSelectedDate, "yyyy-MM-dd HH:mm:ss"), minuteInterval);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String initialSelectedDateTmp = sdf.format(new Date(date.getTimeStamp()));

        // The rounded time is used only to detect a day change. If rounding crossed midnight, the
        // selection becomes the last interval of the original day; otherwise the original string is
        // kept unrounded.
        if (!isSameDay(initialSelectedDate, initialSelectedDateTmp)) {
            // Example with interval 15 and an initial time of 23:50. Rounding gives 00:00 on the
            // next day, so the selection becomes 00:00 minus 15 minutes, which is 23:45 on the
            // original day.
            initialSelectedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                    new Date(date.getTimeStamp() - minuteInterval * 60000L));
        }

        IBUDatePickerContainerNew.Model model = new IBUDatePickerContainerNew.Model();
        model.setSelectedDate(initialSelectedDate);
        model.setMinDate(minDate);
        model.setMaxDate(maxDate);
        model.setMinuteInterval(minuteInterval);
        // Mode 0 is passed unchanged to the model.
        model.setDatePickerMode(0);
        return model;
    }

    /**
     * 对当前时间按照间隔参数取最接近的设置值
     *
     * @param currentTime    当前时间
     * @param minuteInterval 时间的间隔设置
     */
    public static L10nDate adjustCurrentTime(L10nDate currentTime, int minuteInterval) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentTime, minuteInterval}, null,
                changeQuickRedirect, true, 6636, new Class[]{L10nDate.class, int.class});
        if (result.isSupported) {
            return (L10nDate) result.result;
        }
        //取出分钟 每一个小时一个循环 最大值59
        int curMinute = currentTime.getMinute();
        if (curMinute % minuteInterval == 0) {
            return currentTime;
        }
        // Computes the minutes up to the next multiple of the interval. Example with minute 47 and
        // interval 15: 47/15 is 3, then (3+1)*15 is 60, and 60-47 is 13. Adding 13 minutes reaches
        // the next full hour, so the time always rounds up and never down.
        curMinute = (curMinute / minuteInterval + 1) * minuteInterval - curMinute;
        return currentTime.plusMinutes(curMinute);
    }

    static boolean isSameDay(String finishDate, String tempFinishDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{finishDate, tempFinishDate}, null,
                changeQuickRedirect, true, 6637, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Date date = null;
        Date tempDate = null;
        String sameStr1 = null;
        String sameStr2 = null;
        // DateFormat.parse reads only a leading yyyy-MM-dd and ignores any time text after it, so
        // full timestamps compare by calendar day.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = format.parse(finishDate);
            tempDate = format.parse(tempFinishDate);
            // Formatting the parsed dates again normalizes both values before the string
            // comparison.
            sameStr1 = format.format(date);
            sameStr2 = format.format(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that cannot be parsed counts as a different day.
            return false;
        }

        return sameStr1.equals(sameStr2);
    }

    static void showDatePicker(Context context, IBUDatePickerContainerNew.Model model,
                               IBUDatePickerContainerNew.Callback callback) {
        if (PatchProxy.proxy(new Object[]{context, model, callback}, null, changeQuickRedirect, true, 6634,
                new Class[]{Context.class, IBUDatePickerContainerNew.Model.class,
                        IBUDatePickerContainerNew.Callback.class}).isSupported) {
            return;
        }
        // The model and callback are applied before the view is shown.
        new IBUDatePickerViewNew(context).setData(model, callback).show();
    }
}
