/*
 * One week of dates; MonthDateModel.getWeeks creates it and appends the days in order.
 */
package com.ctrip.ibu.flight.business.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class WeekDateModel implements Serializable {

    public ArrayList<DateTime> dateTimes = new ArrayList<>();

    public WeekDateModel() {
    }

}
