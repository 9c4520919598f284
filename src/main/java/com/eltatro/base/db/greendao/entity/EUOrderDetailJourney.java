/*
 * One journey within an order. It holds overall departure and arrival locations and date-times,
 * the fares that apply, and the list of segments that make up the trip. Date-times are strings
 * stored as given. Both lists are held and returned by reference, so edits made through a getter
 * change this object.
 */
package com.eltatro.base.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class EUOrderDetailJourney extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EUOrderDetailJourney() {
    }

    private String arrivalDateTime;
    private LocationInfo arrivalLocation;
    private String departureDateTime;
    private LocationInfo departureLocation;
    /**
     * fares and segments are separate lists with no link between their indices, and nothing here
     * matches a fare to a segment or recomputes the journey times from the segments.
     */
    private List<EUFareInfo> fares;
    private List<EUSegmentInfo> segments;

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
