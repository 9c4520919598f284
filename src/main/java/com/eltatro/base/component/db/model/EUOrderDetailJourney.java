/*
 * Groups one journey of an order: its end locations, its departure and arrival times as strings, a
 * list of segments (EUSegmentInfo) and a list of fares (EUFareInfo). The getters return the stored
 * list objects themselves, so a caller that changes a returned list changes this journey.
 */
package com.eltatro.base.component.db.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class EUOrderDetailJourney extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LocationInfo departureLocation;
    private LocationInfo arrivalLocation;
    /**
     * Times are kept as raw strings; nothing here parses them or applies a time zone, so their
     * format is whatever the source supplied.
     */
    private String departureDateTime;
    private String arrivalDateTime;
    /**
     * Stays null until setSegments is called, so code that iterates the result of getSegments must
     * handle null; the same holds for fares.
     */
    private List<EUSegmentInfo> segments;
    private List<EUFareInfo> fares;

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public LocationInfo getArrivalLocation() {
        return arrivalLocation;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public LocationInfo getDepartureLocation() {
        return departureLocation;
    }

    public List<EUFareInfo> getFares() {
        return fares;
    }

    public List<EUSegmentInfo> getSegments() {
        return segments;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public void setArrivalLocation(LocationInfo arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setDepartureLocation(LocationInfo departureLocation) {
        this.departureLocation = departureLocation;
    }

    public void setFares(List<EUFareInfo> fares) {
        this.fares = fares;
    }

    public void setSegments(List<EUSegmentInfo> segments) {
        this.segments = segments;
    }
}
