/*
 * Serializable model for a calendar reminder event: title, description, start and end times each
 * paired with a time-zone string, reminder minutes and a reminder flag. getTimeZone builds those
 * GMT offset strings from a whole-hour offset.
 */
package com.ctrip.ibu.flight.module.order.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * 日历事件提醒数据model
 */

public class FlightCalendarEventModel implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final long serialVersionUID = 1L;

  // 日历title
  public String title = "";
  // 日历细节描述
  public String description = "";
  // 日历事件开始时间时区
  public String startTimeZone = "";
  // 日历事件开始时间
  public long startTime;
  // 日历事件结束时间时区
  public String endTimeZone = "";
  // 日历事件结束时间
  public long endTime;
  // 日历提醒分钟，int 数组
  public int[] reminderMins = new int[2];
  // 是否需要提醒
  public boolean needReminder;

  /**
   * Formats an hour offset as GMT±HH:00, zero-padding single digits, and the minutes are always
   * :00. For example, 8 gives GMT+08:00, 0 gives GMT+00:00, -5 gives GMT-05:00 and -11 gives
   * GMT-11:00.
   */
  public static String getTimeZone(int zoneTime) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(zoneTime)}, null, changeQuickRedirect, true, 3869, new Class[]{int.class});
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }

    String zoneStr;
    if (zoneTime >= 0 && zoneTime < 10) {
      zoneStr = "GMT+0" + zoneTime + ":00";
    } else if (zoneTime >= 10) {
      zoneStr = "GMT+" + Math.abs(zoneTime) + ":00";
    } else if (zoneTime < 0 && zoneTime > -10) {
      zoneStr = "GMT-0" + Math.abs(zoneTime) + ":00";
    } else {
      zoneStr = "GMT-" + Math.abs(zoneTime) + ":00";
    }
    return zoneStr;
  }
}
