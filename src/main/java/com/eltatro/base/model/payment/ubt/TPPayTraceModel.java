package com.eltatro.base.model.payment.ubt;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.TPBaseTraceModel;

/**
 * 支付埋点
 */
public class TPPayTraceModel extends TPBaseTraceModel {

    /**
     * Field names start with a capital letter; renaming one also renames its key wherever the
     * model is serialized by field name.
     */
    private String PlaceID;

    /**
     * Order fields are plain strings with no format check, and each stays null until its setter is
     * called.
     */
    private String OrderID;
    private String OrderType;
    private String CardStatus;

    private JourneyInfo OutwardJourney;

    private JourneyInfo InwardJourney;

    private TrainInfo TrainInfo;

    private ClickValue ClickValue;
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
        return null;
    }

    public JourneyInfo getInwardJourney() {
        return null;
    }

    public TrainInfo getTrainInfo() {
        return null;
    }

    public ClickValue getClickValue() {
        return null;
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
    }

    public void setInwardJourney(JourneyInfo InwardJourney) {
    }

    public void setTrainInfo(TrainInfo TrainInfo) {
    }

    public void setClickValue(ClickValue ClickValue) {
    }

    /**
     * PlaceID is stored and returned as given, with no check on its value.
     */
    public String getPlaceID() {
        return PlaceID;
    }

    public void setPlaceID(String PlaceID) {
        this.PlaceID = PlaceID;
    }


    /**
     * JourneyInfo, TrainInfo and ClickValue declare no data fields, so an instance carries nothing
     * beyond its type.
     */
    public static class JourneyInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static class TrainInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static class ClickValue {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
