/*
 * Holds one payment trace on top of the fields inherited from TPBaseTraceModel: PlaceID, OrderID,
 * OrderType, train list info, outward and inward journeys, and the chosen payment method. Three
 * static nested beans hold the nested parts: TrainInfoBean carries a ListID, JourneysBean an ID
 * and a SolutionID and serves both directions, and PaymentMethod holds one string. The outer class
 * and each nested class pass their own key to ASMUtils.getInterface and count indexes from 1, so
 * index 1 names a different accessor in each. A non-null result from getInterface sends the call
 * to accessFunc and skips the field.
 */
package com.eltatro.payment.model.ubt;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.TPBaseTraceModel;

public class TPPayTraceModel extends TPBaseTraceModel {

    /**
     * The fields are capitalised, so setters whose parameter has the same name, such as
     * setTrainInfo, must write this. or the assignment would hit the parameter.
     */
    private String PlaceID;
    private String OrderID;
    /**
     * The field has no initialiser, so getTrainInfo returns null until setTrainInfo runs, and
     * callers must check for null before reading ListID.
     */
    private TrainInfoBean TrainInfo;
    /**
     * setOutwardJourney and setInwardJourney store the reference they receive, so passing one
     * JourneysBean to both makes every later change appear in both directions.
     */
    private JourneysBean OutwardJourney;
    private JourneysBean InwardJourney;
    private String OrderType;
    /**
     * Unlike the String clickValue in TPPayClickTraceModel, this ClickValue is a PaymentMethod
     * object, and the text sits in its PaymentMethod field.
     */
    private PaymentMethod ClickValue;

    public String getPlaceID() {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 1) != null) {
            return (String) ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 1).accessFunc(1, new Object[0], this);
        }
        return PlaceID;
    }

    public void setPlaceID(String placeID) {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 2) != null) {
            ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 2).accessFunc(2, new Object[]{placeID}, this);
            return;
        }
        // The parameter is the lower-case placeID, so the bare PlaceID here refers to the field.
        PlaceID = placeID;
    }

    public String getOrderID() {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 3) != null) {
            return (String) ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 3).accessFunc(3, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(String orderID) {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 4) != null) {
            ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 4).accessFunc(4, new Object[]{orderID}, this);
            return;
        }
        OrderID = orderID;
    }

    public TrainInfoBean getTrainInfo() {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 5) != null) {
            return (TrainInfoBean) ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 5).accessFunc(5, new Object[0], this);
        }
        return TrainInfo;
    }

    /**
     * The parameter shadows the field, so the this. qualifier below is what stores it; without it
     * the field would stay null.
     */
    public void setTrainInfo(TrainInfoBean TrainInfo) {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 6) != null) {
            ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 6).accessFunc(6, new Object[]{TrainInfo}, this);
            return;
        }
        this.TrainInfo = TrainInfo;
    }

    public JourneysBean getOutwardJourney() {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 7) != null) {
            return (JourneysBean) ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 7).accessFunc(7, new Object[0], this);
        }
        return OutwardJourney;
    }

    public void setOutwardJourney(JourneysBean OutwardJourney) {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 8) != null) {
            ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 8).accessFunc(8, new Object[]{OutwardJourney}, this);
            return;
        }
        this.OutwardJourney = OutwardJourney;
    }

    public JourneysBean getInwardJourney() {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 9) != null) {
            return (JourneysBean) ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 9).accessFunc(9, new Object[0], this);
        }
        return InwardJourney;
    }

    public void setInwardJourney(JourneysBean InwardJourney) {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 10) != null) {
            ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 10).accessFunc(10, new Object[]{InwardJourney}, this);
            return;
        }
        this.InwardJourney = InwardJourney;
    }

    public String getOrderType() {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 11) != null) {
            return (String) ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 11).accessFunc(11, new Object[0], this);
        }
        return OrderType;
    }

    public void setOrderType(String OrderType) {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 12) != null) {
            ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 12).accessFunc(12, new Object[]{OrderType}, this);
            return;
        }
        this.OrderType = OrderType;
    }

    public PaymentMethod getClickValue() {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 13) != null) {
            // The cast means accessFunc must return a PaymentMethod or null here, or
            // ClassCastException is thrown.
            return (PaymentMethod) ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 13).accessFunc(13, new Object[0], this);
        }
        return ClickValue;
    }

    public void setClickValue(PaymentMethod ClickValue) {
        if (ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 14) != null) {
            ASMUtils.getInterface("5a14b1ea3a4ea3ce120240a44979ad61", 14).accessFunc(14, new Object[]{ClickValue}, this);
            return;
        }
        this.ClickValue = ClickValue;
    }

    /**
     * Being static, it can be created without an enclosing TPPayTraceModel, and its own key makes
     * its indexes 1 and 2 independent of the outer class's 1 and 2.
     */
    public static class TrainInfoBean {

        private String ListID;

        public String getListID() {
            if (ASMUtils.getInterface("7df8ae535d72a963aeadf17bb749908c", 1) != null) {
                return (String) ASMUtils.getInterface("7df8ae535d72a963aeadf17bb749908c", 1).accessFunc(1, new Object[0], this);
            }
            return ListID;
        }

        public void setListID(String ListID) {
            if (ASMUtils.getInterface("7df8ae535d72a963aeadf17bb749908c", 2) != null) {
                ASMUtils.getInterface("7df8ae535d72a963aeadf17bb749908c", 2).accessFunc(2, new Object[]{ListID}, this);
                return;
            }
            this.ListID = ListID;
        }
    }

    /**
     * It is reused for both OutwardJourney and InwardJourney, and its four accessors use indexes 1
     * to 4 under its own key.
     */
    public static class JourneysBean {

        private String ID;
        private String SolutionID;

        public String getID() {
            if (ASMUtils.getInterface("4a315051ba7c0973baa222494712f2aa", 1) != null) {
                return (String) ASMUtils.getInterface("4a315051ba7c0973baa222494712f2aa", 1).accessFunc(1, new Object[0], this);
            }
            return ID;
        }

        public void setID(String ID) {
            if (ASMUtils.getInterface("4a315051ba7c0973baa222494712f2aa", 2) != null) {
                ASMUtils.getInterface("4a315051ba7c0973baa222494712f2aa", 2).accessFunc(2, new Object[]{ID}, this);
                return;
            }
            this.ID = ID;
        }

        public String getSolutionID() {
            if (ASMUtils.getInterface("4a315051ba7c0973baa222494712f2aa", 3) != null) {
                return (String) ASMUtils.getInterface("4a315051ba7c0973baa222494712f2aa", 3).accessFunc(3, new Object[0], this);
            }
            return SolutionID;
        }

        public void setSolutionID(String SolutionID) {
            if (ASMUtils.getInterface("4a315051ba7c0973baa222494712f2aa", 4) != null) {
                ASMUtils.getInterface("4a315051ba7c0973baa222494712f2aa", 4).accessFunc(4, new Object[]{SolutionID}, this);
                return;
            }
            this.SolutionID = SolutionID;
        }
    }

    /**
     * The class and its only field share the name PaymentMethod; in the setter the parameter
     * shadows the field, which is why the assignment uses this.
     */
    public static class PaymentMethod {

        private String PaymentMethod;

        public String getPaymentMethod() {
            if (ASMUtils.getInterface("7850292d0bbc482e40bf63ba007dfc51", 1) != null) {
                return (String) ASMUtils.getInterface("7850292d0bbc482e40bf63ba007dfc51", 1).accessFunc(1, new Object[0], this);
            }
            return PaymentMethod;
        }

        public void setPaymentMethod(String PaymentMethod) {
            if (ASMUtils.getInterface("7850292d0bbc482e40bf63ba007dfc51", 2) != null) {
                ASMUtils.getInterface("7850292d0bbc482e40bf63ba007dfc51", 2).accessFunc(2, new Object[]{PaymentMethod}, this);
                return;
            }
            this.PaymentMethod = PaymentMethod;
        }
    }
}
