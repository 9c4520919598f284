/*
 * Serializable holder for a map-search selection: depart and return time windows as Joda
 * DateTimes, the departure city, round-trip and month flags, and a quick-select type string.
 */
package com.ctrip.ibu.flight.module.mapsearch.model;

import com.ctrip.ibu.flight.business.model.FlightCity;

import java.io.Serializable;

import org.joda.time.DateTime;

public class FlightMapSearchParams implements Serializable {
    public DateTime departStartTime;
    public DateTime departEndTime;

    public DateTime returnStartTime;
    public DateTime returnEndTime;

    public FlightCity departCity;

    public boolean isRoundTrip;
    public boolean isShowQuickSelect;
    public boolean isDepartMonth;
    public boolean isReturnMonth;

    public String quickSelectType;
}
