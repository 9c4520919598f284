/*
 * Model for one cell of the calendar grid. CTMonthEntity.createMonthData fills in its date, row
 * and range flags, and selection state is set elsewhere. getTextColor turns those flags into a
 * text colour, and isBefore orders two cells by parsing their "yyyy-MM-dd" strings. Each method
 * with logic first asks Robust's PatchProxy whether a hot-patched version exists; when the proxy
 * result reports isSupported, that result is returned and the body below is skipped.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.model;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.io.Serializable;

import org.joda.time.DateTime;

public class CTDayEntity implements Serializable{
    /**
     * Static, so one patch redirect is shared by every day instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String dateString;//当前天数

    public String title;//底层的标题

    public boolean isEnd = false;//是否结束天

    public boolean isSimulateClick = false;
    public boolean isStart = false; //是否是开始天

    /**
     * Row index 0 to 5 within the month grid, set by createMonthData.
     */
    public int _weekNum;
    @Nullable
    public DateTime _date;
    public boolean _unable;// 时间大于最大时间或者小于最小时间
    public boolean _isToday;// 是否是今天
    public boolean _isHoliday;// 是否是节日
    public boolean _isDepart;//出发
    public boolean _isSelected;//选中
    public boolean _isReturn;//返回
    /**
     * False for leading and trailing cells that belong to the neighbouring months.
     */
    public boolean _isCurrentMonth;
    public boolean isSaturday;
    public boolean isSunday;
    public boolean showPreSaleArea;
    public boolean showTitleArea;
    public int selectType;//小字内容的显示

    public int promptType;
    public int lowestPriceType;
    public double _lowPrice;
    public int _iconRes;
    public boolean _isIntervalTime;
    public boolean _isLowestPrice;
    public boolean isPreSale;
    public boolean isFlight;

    /**
     * 获取字体颜色
     *
     * @param context 上下文
     * @return 颜色值
     */
    @ColorInt
    public int getTextColor(Context context) {
        // The number passed here identifies this method to the patch proxy; the other methods pass
        // their own numbers.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7039, new Class[]{Context.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Out-of-range days return gray at once, so a disabled day never takes the today or
        // selected colours.
        if (_unable) {
            return ContextCompat.getColor(context, R.color.color_gray);
        } else {
            // 默认颜色
            int color = IBUCalendarUtil.INSTANCE.getColor(_date, context);
            // 今天
            if (_isToday) {
                color = ContextCompat.getColor(context, R.color.color_branding_blue);
            }
            // Later checks override earlier ones: a day that is both today and departure ends up
            // white in single-select mode, while in multi-select mode it stays brand blue.
            if (!CalendarData.isMultiSelectMode && (_isSelected || _isReturn || _isDepart)) {
                color = ContextCompat.getColor(context, R.color.color_content_white);
            }
            return color;
        }
    }

    /**
     * Returns true only when this date is strictly earlier; equal dates give false. If year and
     * month match and the day parts are 05 and 12, then 5 < 12 gives true. A null string, a null
     * argument, a non-numeric part or fewer than three parts throws inside the try and yields
     * false.
     */
    public boolean isBefore(CTDayEntity second) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{second}, this, changeQuickRedirect, false, 7040, new Class[]{CTDayEntity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            String[] first = dateString.split("-");
            String[] sec = second.dateString.split("-");
            int firstYear = Integer.parseInt(first[0]);
            int firstMon = Integer.parseInt(first[1]);
            int firstDay = Integer.parseInt(first[2]);

            int secondYear = Integer.parseInt(sec[0]);
            int secondMon = Integer.parseInt(sec[1]);
            int secondDay = Integer.parseInt(sec[2]);

            if (firstYear == secondYear) {
                if (firstMon != secondMon) {
                    return firstMon < secondMon;
                } else if (firstDay != secondDay) {
                    return firstDay < secondDay;
                } else {
                    return false;
                }
            } else {
                return firstYear < secondYear;
            }
        } catch (Throwable t) {
            //do nothing
        }
        return false;
    }

    /**
     * True only when promptType equals IconType.MOON (2).
     */
    public boolean isMoon() {
        return promptType == CTConfigDayEntity.IconType.MOON;
    }

}
