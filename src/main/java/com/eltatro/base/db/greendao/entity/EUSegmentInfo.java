/*
 * One leg of a journey, covering its departure and arrival locations and date-time strings, a
 * duration in minutes, a segment id, the transport that runs it and the seat reservations made on
 * it. Every value is stored as given. durationMinutes is not computed from the two date-times, so
 * the three can disagree if they are set separately.
 */
package com.eltatro.base.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class EUSegmentInfo extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EUSegmentInfo() {
    }

    private String arrivalDateTime;
    private LocationInfo arrivalLocation;
    private String departureDateTime;
    private LocationInfo departureLocation;
    /**
     * Whole minutes in an int, e.g. a leg of 2 h 15 min is 135.
     */
    private int durationMinutes;
    /**
     * Is null, not an empty list, when the no-arg constructor was used and the setter never
     * called.
     */
    private List<EUSeatReservationInfo> seatReservations;
    /**
     * Primitive long, so it reads 0 until set.
     */
    private long segmentId;
    private EUTransportInfo transport;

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

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public List<EUSeatReservationInfo> getSeatReservations() {
        return seatReservations;
    }

    public long getSegmentId() {
        return segmentId;
    }

    public EUTransportInfo getTransport() {
        return transport;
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

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public void setSeatReservations(List<EUSeatReservationInfo> seatReservations) {
        this.seatReservations = seatReservations;
    }

    public void setSegmentId(long segmentId) {
        this.segmentId = segmentId;
    }

    public void setTransport(EUTransportInfo transport) {
        this.transport = transport;
    }
}
