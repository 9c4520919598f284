/*
 * Holds order context for a payment: business type, order type, a place id and whether the price
 * may change.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPaymentOrderInfoModel extends TrainPalBaseModel {

    /**
     * The field keeps an is prefix while the accessors are isAllowedChangePrice and
     * setAllowedChangePrice. Bean readers see allowedChangePrice, field-based readers see
     * isAllowedChangePrice, and the value is false by default.
     */
    private boolean isAllowedChangePrice;

    private String businessType;
    private int orderType;
    /**
     * long id, 0 until set.
     */
    private long placeID;


    public String getBusinessType() {
        return businessType;
    }

    public int getOrderType() {
        return orderType;
    }

    public long getPlaceID() {
        return placeID;
    }

    public boolean isAllowedChangePrice() {
        return isAllowedChangePrice;
    }

    public void setAllowedChangePrice(boolean allowedChangePrice) {
        // Assigns without this. since the parameter name differs from the field.
        isAllowedChangePrice = allowedChangePrice;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPlaceID(long placeID) {
        this.placeID = placeID;
    }
}
