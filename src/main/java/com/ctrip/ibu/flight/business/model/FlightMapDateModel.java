/*
 * Groups day cells under a month, week or holiday heading, chosen by type, with optional month or
 * holiday text.
 */
package com.ctrip.ibu.flight.business.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightMapDateModel implements Serializable {
    public static final int TYPE_MONTH = 0x00;
    public static final int TYPE_WEEK = 0x01;
    public static final int TYPE_HOLIDAY = 0x02;

    /**
     * -1 matches none of the TYPE_ constants, so an unset type can be told apart.
     */
    public int type = -1;
    public String monthText;
    public String holidayText;
    public ArrayList<FlightMapSearchCalendarModel> dayList;

    /**
     * dayList starts as an empty list rather than null.
     */
    public FlightMapDateModel() {
        dayList = new ArrayList<>();
    }
}
