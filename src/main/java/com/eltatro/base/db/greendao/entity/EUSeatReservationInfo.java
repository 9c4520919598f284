/*
 * Records one seat assignment: a coach number and a seat number, both strings stored as given, and
 * the numeric id of the passenger they belong to.
 */
package com.eltatro.base.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class EUSeatReservationInfo extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EUSeatReservationInfo() {
    }

    private String coachNumber;

    /**
     * Primitive long, so an unset passenger id reads 0 rather than null.
     */
    private long passengerId;

    private String seatNumber;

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
