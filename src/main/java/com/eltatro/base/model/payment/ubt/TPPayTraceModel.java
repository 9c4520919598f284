/*
 * Holds one payment tracking record as plain mutable state: a place and order identifier, order
 * type, card status, outward and inward journey references, a train list reference and a chosen
 * payment method. Each value is set and read through its own accessor, with no check, default or
 * copy, so every field is null on a new instance until its setter runs. The three nested classes
 * group sub-values into separate objects, so a record nests them rather than holding their fields
 * directly.
 */
package com.eltatro.base.model.payment.ubt;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.TPBaseTraceModel;

/**
 * 支付埋点
 */
public class TPPayTraceModel extends TPBaseTraceModel {

    /**
     * Field names keep their capitalised spelling; if the record is serialized by field name,
     * renaming one changes the key it is written under.
     */
    private String PlaceID;

    private String OrderID;
    private String OrderType;
    private String CardStatus;

    private JourneyInfo OutwardJourney;

    private JourneyInfo InwardJourney;

    /**
     * The field shares its name with the nested type. In an expression Java resolves TrainInfo to
     * this field, so code here that needs the type must write TPPayTraceModel.TrainInfo. The same
     * holds for ClickValue below.
     */
    private TrainInfo TrainInfo;

    private ClickValue ClickValue;
    /**
     * Static hook of the Robust hot-fix library, held by the class rather than by any one record.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getOrderID() {
        return OrderID;
    }

    public String getOrderType() {
        return OrderType;
    }

    public String getCardStatus() {
        return CardStatus;
    }

    public JourneyInfo getOutwardJourney() {
        return OutwardJourney;
    }

    public JourneyInfo getInwardJourney() {
        return InwardJourney;
    }

    public TrainInfo getTrainInfo() {
        return TrainInfo;
    }

    public ClickValue getClickValue() {
        return ClickValue;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public void setOrderType(String OrderType) {
        this.OrderType = OrderType;
    }

    public void setCardStatus(String CardStatus) {
        this.CardStatus = CardStatus;
    }

    public void setOutwardJourney(JourneyInfo OutwardJourney) {
        this.OutwardJourney = OutwardJourney;
    }

    public void setInwardJourney(JourneyInfo InwardJourney) {
        this.InwardJourney = InwardJourney;
    }

    public void setTrainInfo(TrainInfo TrainInfo) {
        this.TrainInfo = TrainInfo;
    }

    public void setClickValue(ClickValue ClickValue) {
        this.ClickValue = ClickValue;
    }

    public String getPlaceID() {
        return PlaceID;
    }

    public void setPlaceID(String PlaceID) {
        this.PlaceID = PlaceID;
    }


    /**
     * Used for both OutwardJourney and InwardJourney: the journey's ID and its SolutionID.
     */
    public static class JourneyInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String ID;
        private String SolutionID;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSolutionID() {
            return SolutionID;
        }

        public void setSolutionID(String SolutionID) {
            this.SolutionID = SolutionID;
        }
    }

    /**
     * Wraps a single ListID so the record carries it as a nested object; like JourneyInfo and
     * ClickValue, it extends no base model.
     */
    public static class TrainInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String ListID;

        public String getListID() {
            return ListID;
        }

        public void setListID(String ListID) {
            this.ListID = ListID;
        }
    }

    /**
     * Holds the PaymentMethod string as a nested object; the outer field of the same name stores
     * an instance of it.
     */
    public static class ClickValue {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String PaymentMethod;

        public String getPaymentMethod() {
            return PaymentMethod;
        }

        public void setPaymentMethod(String PaymentMethod) {
            this.PaymentMethod = PaymentMethod;
        }
    }
}
