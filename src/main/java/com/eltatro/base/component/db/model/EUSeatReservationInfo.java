/*
 * Links one seat to one passenger. It holds the coach number and seat number as strings and the
 * passenger id as a long, with accessors only and no validation.
 */
package com.eltatro.base.component.db.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Description: Seat info <p>
 */
public class EUSeatReservationInfo extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String seatNumber;
    private String coachNumber;
    /**
     * Defaults to 0 when never set, and the getter cannot tell that apart from a real id of 0.
     */
    private long passengerId;

    public String getCoachNumber() {
        return coachNumber;
    }

    public long getPassengerId() {
        return passengerId;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setCoachNumber(String coachNumber) {
        this.coachNumber = coachNumber;
    }

    public void setPassengerId(long passengerId) {
        this.passengerId = passengerId;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }
}
