/*
 * Payload of a cancel-order request: a BusinessType string and a PlaceID number, carried in
 * TrainPalCancelOrderRequestModel's Data member.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalCancelOrderRequestDataModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String BusinessType;

    /**
     * Primitive long, so an unset PlaceID reads as 0 rather than null.
     */
    private long PlaceID;

    public String getBusinessType() {
        return BusinessType;
    }

    public long getPlaceID() {
        return PlaceID;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    public void setPlaceID(long placeID) {
        PlaceID = placeID;
    }

}
