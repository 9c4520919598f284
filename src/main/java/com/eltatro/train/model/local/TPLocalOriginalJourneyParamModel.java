/*
 * Plain data holder, built on TrainPalBaseModel, that carries two long order identifiers, an int
 * order type and a string business type. Each field has one getter and one setter, and the setters
 * store values as given with no checks.
 */
package com.eltatro.train.model.local;

import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalOriginalJourneyParamModel extends TrainPalBaseModel {

    /**
     * @parma
     * OrderID	number
     * CtripOrderID	number
     * OrderType	    number
     * BusinessType	string
     */
    private long OrderID;
    private long CtripOrderID;
    private int OrderType;
    /**
     * Until a setter runs, BusinessType stays null and the three numeric fields stay zero.
     */
    private String BusinessType;

    public long getOrderID() {
        return OrderID;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
    }

    public long getCtripOrderID() {
        return CtripOrderID;
    }

    public void setCtripOrderID(long ctripOrderID) {
        CtripOrderID = ctripOrderID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }
}
