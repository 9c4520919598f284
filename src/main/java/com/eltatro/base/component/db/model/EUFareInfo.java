/*
 * Data holder for one fare on a journey. It keeps the departure and arrival locations, a policy
 * id, a display name, and two flags for whether the fare can be changed or refunded. Every member
 * is a plain getter or setter with no checks, so any value, including a null location, is stored
 * exactly as given.
 */
package com.eltatro.base.component.db.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Description: Fare Related Info <p>
 */
public class EUFareInfo extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LocationInfo departureLocation;
    private LocationInfo arrivalLocation;
    private String policyId;
    private String name;
    /**
     * Both flags default to false, so a fare whose flags were never set reads as neither
     * changeable nor refundable.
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
