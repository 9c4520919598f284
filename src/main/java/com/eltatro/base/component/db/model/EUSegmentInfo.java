/*
 * Describes one leg of a journey: its id, its duration in minutes, its end locations, its
 * departure and arrival times as strings, its transport (EUTransportInfo) and its seat
 * reservations. Instances sit in the segment list of EUOrderDetailJourney. Each segment holds its
 * reservations as a list of EUSeatReservationInfo, one entry per seat and passenger.
 * durationMinutes is stored separately from the two times, and nothing here recomputes it from
 * them.
 */
package com.eltatro.base.component.db.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class EUSegmentInfo extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long segmentId;
    /**
     * A whole number of minutes, so 90 means one hour thirty. The int type allows negative values,
     * and nothing here rejects them.
     */
    private int durationMinutes;
    private LocationInfo departureLocation;
    private LocationInfo arrivalLocation;
    private String departureDateTime;
    private String arrivalDateTime;
    private EUTransportInfo transport;
    /**
     * Null until set. The getter returns the stored list itself, not a copy.
     */
    private List<EUSeatReservationInfo> seatReservations;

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
