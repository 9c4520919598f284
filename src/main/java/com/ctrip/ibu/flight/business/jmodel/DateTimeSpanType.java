/*
 * Holds a daily time window as start and end hour and minute, read from JSON, and formats it as
 * "HH:mm-HH:mm". It also answers whether the window covers the whole day or is all zero.
 * isFromUser has no Gson annotations and is set only in code.
 */
package com.ctrip.ibu.flight.business.jmodel;

import com.ctrip.ibu.flight.tools.utils.FlightStringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class DateTimeSpanType implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isFromUser;

    @Expose
    @SerializedName("endMinute")
    public int endMinute;
    @Expose
    @SerializedName("startMinute")
    public int startMinute;
    @Expose
    @SerializedName("endTime")
    public int endTime;
    @Expose
    @SerializedName("startTime")
    public int startTime;

    /**
     * Pads each part below 10 with a single zero, so hours 9 to 18 with minutes 5 and 30 give
     * "09:05-18:30".
     */
    public String getDisplayTimeSpan() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1786, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "" + (startTime < 10 ? ("0" + startTime) : startTime) + ":" + (startMinute < 10 ? ("0" + startMinute) : startMinute)
                + "-" + (endTime < 10 ? ("0" + endTime) : endTime) + ":" + (endMinute < 10 ? ("0" + endMinute) : endMinute);
    }

    /**
     * Both 00:00-24:00 and 00:00-00:00 count as a full day. So every span for which isAllZero is
     * true is also all day.
     */
    public boolean isAllDay() {
        return startTime == 0 && startMinute == 0
                && (endTime == 24 || endTime == 0) && endMinute == 0;
    }

    /**
     * 是否全为0
     */
    public boolean isAllZero() {
        return startTime == 0 && startMinute == 0
                && endTime == 0 && endMinute == 0;
    }

    /**
     * Same padding as getDisplayTimeSpan, but the two halves and the dash are joined by
     * FlightStringUtil.appendString rather than by string concatenation.
     */
    public String getDisplayTimeSpanAutoRTL() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1787, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        String startTimeSpan = "" + (startTime < 10 ? ("0" + startTime) : startTime) + ":" + (startMinute < 10 ? ("0" + startMinute) : startMinute);
        String endTimeSpan = "" + (endTime < 10 ? ("0" + endTime) : endTime) + ":" + (endMinute < 10 ? ("0" + endMinute) : endMinute);
        return FlightStringUtil.appendString(startTimeSpan, "-", endTimeSpan);
    }
}
