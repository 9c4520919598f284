/*
 * Serializable holder for a calendar event; by default the alarm is off and the reminder is 10
 * minutes.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.calendar;

import java.io.Serializable;

public class SystemCalendarParams implements Serializable {
  public String title;
  public String description;
  public long startTime;
  public long endTime;
  public boolean hasAlarm = false;
  public int remindMinutes = 10;
}
