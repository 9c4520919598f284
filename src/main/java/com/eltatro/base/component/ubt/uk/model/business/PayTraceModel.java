/*
 * Carries a string order ID and a string place ID beside what BaseTraceModel holds. It also
 * declares two nested types, which serve as the types of its journey and train-info properties.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class PayTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both IDs are strings, so their formatting is the caller's choice; each starts as null.
     */
    private String OrderID;
    private String PlaceID;
    /**
     * 去程行程详细信息
     */
    private PayJourneyModel OutwardJourney;
    /**
     * 回程行程详细信息
     */
    private PayJourneyModel InwardJourney;
    private PayTrainInfoModel TrainInfo;

    public String getOrderID() {
        return OrderID;
    }

    public String getPlaceID() {
        return PlaceID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setPlaceID(String placeID) {
        PlaceID = placeID;
    }

    // Journey and train info accessors are no-ops: getters return null, setters ignore the value.
    public PayJourneyModel getInwardJourney() {
        return null;
    }

    public PayJourneyModel getOutwardJourney() {
        return null;
    }

    public PayTrainInfoModel getTrainInfo() {
        return null;
    }

    public void setInwardJourney(PayJourneyModel inwardJourney) {
    }

    public void setOutwardJourney(PayJourneyModel outwardJourney) {
    }

    public void setTrainInfo(PayTrainInfoModel trainInfo) {
    }


    public static class PayJourneyModel {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static class PayTrainInfoModel {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
