/*
 * Adds payment data to the shared trace base: an order ID and a place ID as Strings, an outward
 * and an inward JourneysBean, and a TrainInfoBean. Callers create, fill and attach the nested
 * beans with the setters. Nothing builds them here, so each reference is null until set, and an
 * inward journey that is never set stays null.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class PayTraceModel extends BaseTraceModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private JourneysBean InwardJourney;
    private String       OrderID;
    private JourneysBean OutwardJourney;

    private String         PlaceID;
    private TrainInfoBean  TrainInfo;

    public JourneysBean getInwardJourney() {
        return InwardJourney;
    }

    public String getOrderID() {
        return OrderID;
    }

    public JourneysBean getOutwardJourney() {
        return OutwardJourney;
    }

    public String getPlaceID() {
        return PlaceID;
    }

    public TrainInfoBean getTrainInfo() {
        return TrainInfo;
    }

    public void setInwardJourney(JourneysBean inwardJourney) {
        InwardJourney = inwardJourney;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setOutwardJourney(JourneysBean outwardJourney) {
        OutwardJourney = outwardJourney;
    }

    public void setPlaceID(String placeID) {
        PlaceID = placeID;
    }

    public void setTrainInfo(TrainInfoBean trainInfo) {
        TrainInfo = trainInfo;
    }

    /**
     * Holds one journey's ID and solution ID; the same class fills both the outward and the inward
     * slot.
     */
    public static class JourneysBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String ID;
        private String SolutionID;

        public String getID() {
            return ID;
        }

        public String getSolutionID() {
            return SolutionID;
        }

        /**
         * The parameter has the same name as the field, so this.ID is needed to assign the field
         * rather than the parameter.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setSolutionID(String solutionID) {
            SolutionID = solutionID;
        }
    }

    /**
     * Wraps a single list ID string, null until set.
     */
    public static class TrainInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String ListID;

        public String getListID() {
            return ListID;
        }

        public void setListID(String listID) {
            ListID = listID;
        }
    }
}
