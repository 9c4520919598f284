/*
 * Calendar date helpers: compare two DateTime values through DateTimeUtil, count the calendar
 * months between them, and turn a DateTime plus one of the pattern constants below into display
 * text. getDisplayText sends each listed pattern to its own L10nDateTime formatter and passes any
 * other pattern to DateTimeUtil. Every public method first offers its arguments to PatchProxy with
 * the shared changeQuickRedirect. When that call reports isSupported, the method returns the
 * patched result; otherwise its own body runs.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.text.TextUtils;

import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.joda.time.DateTime;

public class DateUtil {
    //日期格式化pattern
    public static final String DATE_FORMAT_dd = "dd";
    public static final String DATE_FORMAT_MM_dd = "MM-dd";
    public static final String DATE_FORMAT_MM_dd_EEE = "MM-dd EEE";
    public static final String DATE_FORMAT_MMMM_dd = "MMMM-dd";
    public static final String DATE_FORMAT_MMMM_dd_EEEE = "MMMM-dd EEEE";
    public static final String DATE_FORMAT_yyyy_MMMM = "yyyy-MMMM";
    public static final String DATE_FORMAT_yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_yyyy_MMMM_dd_HH_mm = "yyyy-MMMM-dd HH:mm";
    public static final String DATE_FORMAT_MMMM_dd_HH_mm = "MMMM-dd HH:mm";
    public static final String DATE_FORMAT_MM_dd_HH_mm = "MM-dd HH:mm";
    public static final String DATE_FORMAT_yyyy_MMMM_dd_HH_mm_ss = "yyyy-MMMM-dd HH:mm:ss";
    public static final String DATE_FORMAT_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_yyyy_MM_dd_EEE = "yyyy-MM-dd EEE";
    public static final String DATE_FORMAT_yyyy_MM = "yyyy-MM";
    public static final String DATE_FORMAT_MMM = "MMM";
    public static final String DATE_FORMAT_MMMM = "MMMM";
    public static final String DATE_FORMAT_EEE = "EEE";
    public static final String DATE_FORMAT_EEEE = "EEEE";
    public static final String DATE_FORMAT_yyyy_MM_dd = "yyyy-MM-dd";
    public static final String DATE_FORMAT_yyyy_MMMM_dd = "yyyy-MMMM-dd";
    /**
     * DATE_FORMAT_dd and DATE_FORMAT_d have no case in getDisplayText, so they are formatted by
     * DateTimeUtil.getDisplayText instead of L10nDateTime.
     */
    public static final String DATE_FORMAT_d = "d";
    public static final String DATE_FORMAT_HH_mm = "HH:mm";
    /**
     * Shared by every proxied method in this class, which each pass it to PatchProxy.proxy before
     * doing their own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The result is true only when compareWithField with field 5 returns exactly 0; nothing here
     * checks for null, so that is left to DateTimeUtil.
     */
    public static boolean isSameDay(DateTime first, DateTime second) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, null, changeQuickRedirect, true, 6832, new Class[]{DateTime.class, DateTime.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        //关于日期前后的比较，按天字段比较
        return compareWithField(first, second, 5) == 0;
    }

    /**
     * Pass-through: the sign and size of the result are whatever DateTimeUtil.compareWithField
     * returns for the given field constant.
     */
    public static int compareWithField(DateTime first, DateTime second, int fieldName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second, new Integer(fieldName)}, null, changeQuickRedirect, true, 6833, new Class[]{DateTime.class, DateTime.class, int.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return DateTimeUtil.compareWithField(first, second, fieldName);
    }


    /**
     * Counts whole calendar-month steps and ignores the day of month; both arguments must be
     * non-null. Example: November of one year to February of the next gives 1 * 12 + (2 - 11) = 3.
     * The result is negative when second falls in an earlier month than first.
     */
    public static int getGapMonthCount(DateTime first, DateTime second) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, null, changeQuickRedirect, true, 6834, new Class[]{DateTime.class, DateTime.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int startMonth = first.getMonthOfYear();
        int endMonth = second.getMonthOfYear();
        int startYear = first.getYear();
        int endYear = second.getYear();
        int monthGap = endMonth - startMonth;
        int yearGap = endYear - startYear;
        return yearGap * 12 + monthGap;
    }

    //这里没有用DateTime的format，按pattern使用L10nDateTime格式化
    public static String getDisplayText(DateTime dateTime, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateTime, pattern}, null, changeQuickRedirect, true, 6835, new Class[]{DateTime.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null date yields empty text instead of an exception.
        if (dateTime == null) return "";
        // This guard must run before the switch, because switching on a null String throws
        // NullPointerException. TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(pattern)) return "";
        // Cases match with String.equals, so the pattern must equal a constant exactly. For
        // example, "MM-dd" picks mdShortString, while "MM/dd" falls through to default.
        switch (pattern) {
            case DATE_FORMAT_EEE:
                return L10nDateTime.eShortString(dateTime);
            case DATE_FORMAT_EEEE:
                return L10nDateTime.eFullString(dateTime);
            case DATE_FORMAT_yyyy_MM_dd_HH_mm:
                return L10nDateTime.ymdhmShortString(dateTime);
            case DATE_FORMAT_yyyy_MMMM_dd_HH_mm:
                return L10nDateTime.ymdhmFullString(dateTime);
            case DATE_FORMAT_MMMM_dd_HH_mm:
                return L10nDateTime.mdhmFullString(dateTime);
            case DATE_FORMAT_MM_dd_HH_mm:
                return L10nDateTime.mdhmShortString(dateTime);
            case DATE_FORMAT_yyyy_MMMM_dd_HH_mm_ss:
                return L10nDateTime.ymdhmsFullString(dateTime);
            case DATE_FORMAT_yyyy_MM_dd_HH_mm_ss:
                return L10nDateTime.ymdhmsShortString(dateTime);
            case DATE_FORMAT_yyyy_MM_dd_EEE:
                return L10nDateTime.ymdeShortString(dateTime);
            case DATE_FORMAT_MM_dd_EEE:
                return L10nDateTime.mdeShortString(dateTime);
            case DATE_FORMAT_MMMM_dd_EEEE:
                return L10nDateTime.mdeFullString(dateTime);
            case DATE_FORMAT_MMMM_dd:
                return L10nDateTime.mdFullString(dateTime);
            case DATE_FORMAT_MM_dd:
                return L10nDateTime.mdShortString(dateTime);
            case DATE_FORMAT_yyyy_MM:
                return L10nDateTime.ymShortString(dateTime);
            case DATE_FORMAT_yyyy_MMMM:
                return L10nDateTime.ymFullString(dateTime);
            case DATE_FORMAT_MMM:
                return L10nDateTime.mShortString(dateTime);
            case DATE_FORMAT_MMMM:
                return L10nDateTime.mFullString(dateTime);
            case DATE_FORMAT_yyyy_MM_dd:
                return L10nDateTime.ymdShortString(dateTime);
            case DATE_FORMAT_yyyy_MMMM_dd:
                return L10nDateTime.ymdFullString(dateTime);
            case DATE_FORMAT_HH_mm:
                return L10nDateTime.hmString(dateTime);
            default:
                return DateTimeUtil.getDisplayText(dateTime, pattern);
        }
    }
}
