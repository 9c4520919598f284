/*
 * Holds one journey's details and the list of ticket models that belong to it, as a plain bean in
 * which any getter or setter can be diverted. Each accessor first asks ASMUtils.getInterface for a
 * handler under one fixed class key and its own index. The getter and setter pairs take indices 1
 * to 24 in the order the fields are declared, with getters on odd numbers and setters on even
 * ones. If a handler is found, the result of its accessFunc replaces the field access; otherwise
 * the field is read or written directly. DaoSession maps this class to
 * TrainmTicketDetailsResponseDataModelDao, whose table DaoMaster creates and drops.
 */
package com.eltatro.train.greendao.entity;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainmTicketDetailsModel;

import java.util.List;

public class TrainmTicketDetailsResponseDataModel extends TrainPalBaseModel {
    /**
     * 行程编号
     */
    private String JourneyID;
    /**
     * 行程类型
     */
    private String JourneyType;
    private String Description;
    /**
     * 出发城市
     */
    private String Origin;
    /**
     * 到达城市
     */
    private String Destination;
    /**
     * 出发日期
     */
    private String DepartureDate;
    /**
     * 到达日期
     */
    private String ArrivalDate;
    /**
     * 成人数量
     */
    private int AdultCount;
    /**
     * 儿童数量
     */
    private int ChildrenCount;
    /**
     * 总价
     */
    private double TotalPrice;
    /**
     * 一个TrainmTicketDetailsResponseDataModel对应多个ticket
     */
    private List<TrainmTicketDetailsModel> MTickets;
    private String TransactionId;

    /**
     * Assigns all twelve values straight to the fields without going through the setters, so no
     * handler is consulted and no value is checked. MTickets keeps the caller's own list
     * reference, so later edits to that list show up through getMTickets.
     */
    public TrainmTicketDetailsResponseDataModel(String JourneyID, String JourneyType, String Description, String Origin, String Destination, String DepartureDate, String ArrivalDate,
            int AdultCount, int ChildrenCount, double TotalPrice, List<TrainmTicketDetailsModel> MTickets, String TransactionId) {
        this.JourneyID = JourneyID;
        this.JourneyType = JourneyType;
        this.Description = Description;
        this.Origin = Origin;
        this.Destination = Destination;
        this.DepartureDate = DepartureDate;
        this.ArrivalDate = ArrivalDate;
        this.AdultCount = AdultCount;
        this.ChildrenCount = ChildrenCount;
        this.TotalPrice = TotalPrice;
        this.MTickets = MTickets;
        this.TransactionId = TransactionId;
    }

    /**
     * Leaves every field at its Java default until the setters fill it: null for the strings and
     * the list, 0 for both counts and 0.0 for TotalPrice.
     */
    public TrainmTicketDetailsResponseDataModel() {
    }

    public String getJourneyID() {
        // Index 1 is this getter's slot. The handler gets an empty argument array and this
        // instance, and its result is cast to String, so a handler that returns any other type
        // fails with ClassCastException.
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 1) != null) {
            return (String) ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 1).accessFunc(1, new Object[0], this);
        }
        return JourneyID;
    }

    public void setJourneyID(String JourneyID) {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 2) != null) {
            // The new value travels as the only element of the argument array. The method then
            // returns at once, so while a handler exists the field here is left unchanged.
            ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 2).accessFunc(2, new Object[]{JourneyID}, this);
            return;
        }
        this.JourneyID = JourneyID;
    }

    public String getJourneyType() {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 3) != null) {
            return (String) ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 3).accessFunc(3, new Object[0], this);
        }
        return JourneyType;
    }

    public void setJourneyType(String JourneyType) {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 4) != null) {
            ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 4).accessFunc(4, new Object[]{JourneyType}, this);
            return;
        }
        this.JourneyType = JourneyType;
    }

    public String getDescription() {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 5) != null) {
            return (String) ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 5).accessFunc(5, new Object[0], this);
        }
        return Description;
    }

    public void setDescription(String Description) {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 6) != null) {
            ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 6).accessFunc(6, new Object[]{Description}, this);
            return;
        }
        this.Description = Description;
    }

    public String getOrigin() {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 7) != null) {
            return (String) ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 7).accessFunc(7, new Object[0], this);
        }
        return Origin;
    }

    public void setOrigin(String Origin) {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 8) != null) {
            ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 8).accessFunc(8, new Object[]{Origin}, this);
            return;
        }
        this.Origin = Origin;
    }

    public String getDestination() {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 9) != null) {
            return (String) ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 9).accessFunc(9, new Object[0], this);
        }
        return Destination;
    }

    public void setDestination(String Destination) {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 10) != null) {
            ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 10).accessFunc(10, new Object[]{Destination}, this);
            return;
        }
        this.Destination = Destination;
    }

    public String getDepartureDate() {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 11) != null) {
            return (String) ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 11).accessFunc(11, new Object[0], this);
        }
        return DepartureDate;
    }

    public void setDepartureDate(String DepartureDate) {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 12) != null) {
            ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 12).accessFunc(12, new Object[]{DepartureDate}, this);
            return;
        }
        this.DepartureDate = DepartureDate;
    }

    public String getArrivalDate() {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 13) != null) {
            return (String) ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 13).accessFunc(13, new Object[0], this);
        }
        return ArrivalDate;
    }

    public void setArrivalDate(String ArrivalDate) {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 14) != null) {
            ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 14).accessFunc(14, new Object[]{ArrivalDate}, this);
            return;
        }
        this.ArrivalDate = ArrivalDate;
    }

    public int getAdultCount() {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 15) != null) {
            // The handler's result is cast to Integer and unboxed to int, so a null result throws
            // NullPointerException rather than giving 0.
            return (Integer) ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 15).accessFunc(15, new Object[0], this);
        }
        return AdultCount;
    }

    public void setAdultCount(int AdultCount) {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 16) != null) {
            // The int is boxed with new Integer because the argument array holds only objects; for
            // example, an AdultCount of 2 reaches the handler as Integer 2 at index 16.
            ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 16).accessFunc(16, new Object[]{new Integer(AdultCount)}, this);
            return;
        }
        this.AdultCount = AdultCount;
    }

    public int getChildrenCount() {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 17) != null) {
            return (Integer) ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 17).accessFunc(17, new Object[0], this);
        }
        return ChildrenCount;
    }

    public void setChildrenCount(int ChildrenCount) {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 18) != null) {
            ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 18).accessFunc(18, new Object[]{new Integer(ChildrenCount)}, this);
            return;
        }
        this.ChildrenCount = ChildrenCount;
    }

    public double getTotalPrice() {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 19) != null) {
            // The result is cast to Double and unboxed, so the handler must return a non-null
            // Double. A total of 12.5 returned as a Double gives 12.5, but an Integer fails the
            // cast.
            return (Double) ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 19).accessFunc(19, new Object[0], this);
        }
        return TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 20) != null) {
            // TotalPrice is boxed as a Double at index 20, the setter paired with getter index 19.
            ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 20).accessFunc(20, new Object[]{new Double(TotalPrice)}, this);
            return;
        }
        this.TotalPrice = TotalPrice;
    }

    public List<TrainmTicketDetailsModel> getMTickets() {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 21) != null) {
            // The raw List cast is unchecked, so the element type is not verified here. A list
            // holding other objects fails only later, when one of its elements is used as a
            // TrainmTicketDetailsModel.
            return (List) ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 21).accessFunc(21, new Object[0], this);
        }
        return MTickets;
    }

    public void setMTickets(List<TrainmTicketDetailsModel> MTickets) {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 22) != null) {
            ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 22).accessFunc(22, new Object[]{MTickets}, this);
            return;
        }
        // The reference is stored as given, null included. No copy is made, so the caller and this
        // object share one list.
        this.MTickets = MTickets;
    }

    public String getTransactionId() {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 23) != null) {
            // The handler result must be a String or null; null passes the cast and is returned as
            // is.
            return (String) ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 23).accessFunc(23, new Object[0], this);
        }
        return TransactionId;
    }

    public void setTransactionId(String TransactionId) {
        if (ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 24) != null) {
            // Index 24 is the highest this class uses, and no two accessors under this class key
            // share an index.
            ASMUtils.getInterface("61df53f9cab6942b9791029869d00cde", 24).accessFunc(24, new Object[]{TransactionId}, this);
            return;
        }
        this.TransactionId = TransactionId;
    }
}
