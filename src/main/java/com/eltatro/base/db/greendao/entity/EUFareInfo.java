/*
 * Plain data holder for one fare on a journey. It keeps a name and a policy id, the departure and
 * arrival locations the fare covers, and whether the fare can be changed or refunded. Every
 * accessor only reads or writes its own field with no checks, so nulls pass through unchanged.
 */
package com.eltatro.base.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class EUFareInfo extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EUFareInfo() {
    }

    private String name;
    private String policyId;
    private LocationInfo departureLocation;
    private LocationInfo arrivalLocation;
    /**
     * Both flags stay false until set, so a fare built with the no-arg constructor reads as
     * neither changeable nor refundable.
     */
    private boolean changeable;
    private boolean refundable;

    public LocationInfo getArrivalLocation() {
        return arrivalLocation;
    }

    public LocationInfo getDepartureLocation() {
        return departureLocation;
    }

    public String getName() {
        return name;
    }

    public String getPolicyId() {
        return policyId;
    }

    public boolean isChangeable() {
        return changeable;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public void setArrivalLocation(LocationInfo arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public void setChangeable(boolean changeable) {
        this.changeable = changeable;
    }

    public void setDepartureLocation(LocationInfo departureLocation) {
        this.departureLocation = departureLocation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }
}
