/*
 * Holds one train ticket fare as a serializable bean: codes and names, a count, a base price and a
 * separate ticket price, option, policy and station lists, rail cards, expand and select flags,
 * and two nested lists of tickets of the same type. Every getter and setter first asks
 * ASMUtils.getInterface for a handler under one fixed string key plus a method index. When a
 * handler comes back, the call goes to its accessFunc with that index, the arguments packed in an
 * Object array, and this object, and the field is left alone. Only when no handler is found does
 * the method read or write its own field. The indices run in get/set pairs from 1 to 52, odd for
 * getters and even for setters, so each must stay unique and match what a handler expects.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 火车票基础类
 */
public class TrainPalTicketsModel extends TrainPalBaseModel implements Serializable {

    /**
     * 火车票ID
     */
    private String FareID;
    /**
     * 车票TicketType
     */
    private String TicketType;
    /**
     * 车票TicketName
     */
    private String TicketName;
    /**
     * 车票数量
     */
    private int TicketCount;

    /**
     * 选择座位偏好
     */
    private List<String> PreferenceList;

    /**
     * 车票描述
     */
    private String Description;
    /**
     * 票价- Base Price
     */
    private double Price;
    /**
     * 座舱等级- Fare Class
     */
    private String FareClass;
    /**
     * 供应商来源代码- Fare Source Code
     */
    private String FareSrc;
    /**
     * 有效期代码- Validity Code
     */
    private String ValidityCode;
    /**
     * 优惠卡
     */
    private List<TrainPalOrderGarvoRiaModel> RailCards;

    /**
     * 车票OPTION
     */
    private List<String> TicketingOptionList;


    /**
     * 是否展开
     */
    private boolean isExpand;

    /**
     * 是否选中
     */
    private boolean isSelected;

    /**
     * 子票数据
     */
    private List<TrainPalTicketsModel> SubTickets;

    /**
     * 子票数据
     */
    private List<TrainPalTicketsModel> ChildTickets;

    /**
     * 价格明细
     */
    private TPTicketPriceDetailModel PriceDetail;

    /**
     * 是否可退
     */
    private boolean FareRefundableFlag;
    /**
     * 是否可改签
     */
    private boolean FareChangeableFlag;

    /**
     * 特殊票价规则
     */
    private String SpecialFareRule;

    /**
     * Fields with no Javadoc of their own: three string lists and one string, reached through
     * accessor pairs 37 to 44 like every other field.
     */
    private List<String> TicketPolicyList;
    private String ValidPeriod;
    private List<String> FareRefundPolicyList;
    private List<String> FareChangePolicyList;

    /**
     * 供应商代码
     */
    private String SupplierCode;

    /**
     * 车票价格
     */
    private double TicketPrice;

    /**
     * 上车站点列表
     */
    private List<String> AllowWardOnLocationList;

    /**
     * 下车站点列表
     */
    private List<String> AllowWardOffLocationList;

    /**
     * Special Fare Type
     */
    private List<TPTicketSpecialFareModel> SpecialFares;

    /**
     * Index 1 reads FareID; a handler's result is cast to String, so that handler must return a
     * String or null, or a ClassCastException is thrown.
     */
    public String getFareID() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 1) != null)
            return (String) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 1).accessFunc(1, new Object[0], this);
        // Reached only when getInterface returned null for index 1; the raw field is returned,
        // which stays null until a setter or deserialization fills it.
        return FareID;
    }

    /**
     * Index 2 writes FareID; the new value travels as the single element of the argument array.
     */
    public void setFareID(String fareID) {
        // The handler is looked up once here to test for it and again on the next line to make the
        // call, so the lookup runs twice per delegated access.
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 2) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 2).accessFunc(2, new Object[]{fareID}, this);
            // Returning here means a handler fully replaces the assignment below, so the field
            // keeps its old value unless the handler writes it.
            return;
        }
        FareID = fareID;
    }

    /**
     * Same pattern for TicketType, with index 3 for reading and index 4 for writing.
     */
    public String getTicketType() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 3) != null)
            return (String) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 3).accessFunc(3, new Object[0], this);
        return TicketType;
    }

    public void setTicketType(String ticketType) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 4) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 4).accessFunc(4, new Object[]{ticketType}, this);
            return;
        }
        TicketType = ticketType;
    }

    /**
     * TicketName uses index 5 to read and index 6 to write.
     */
    public String getTicketName() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 5) != null)
            return (String) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 5).accessFunc(5, new Object[0], this);
        return TicketName;
    }

    public void setTicketName(String ticketName) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 6) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 6).accessFunc(6, new Object[]{ticketName}, this);
            return;
        }
        TicketName = ticketName;
    }

    /**
     * The handler's result is cast to Integer and unboxed to int, so index 7's handler must return
     * a non-null Integer, or a NullPointerException is thrown.
     */
    public int getTicketCount() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 7) != null)
            return (Integer) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 7).accessFunc(7, new Object[0], this);
        // Without a handler this returns the field, which is 0 until set because int fields start
        // at zero.
        return TicketCount;
    }

    public void setTicketCount(int ticketCount) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 8) != null) {
            // The int is boxed as an Integer because the argument array holds only objects;
            // setTicketCount(2) passes Integer 2 to index 8.
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 8).accessFunc(8, new Object[]{new Integer(ticketCount)}, this);
            return;
        }
        TicketCount = ticketCount;
    }

    /**
     * Index 9 reads PreferenceList; the cast to a raw List gives no check of the element type.
     */
    public List<String> getPreferenceList() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 9) != null)
            return (List) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 9).accessFunc(9, new Object[0], this);
        // The direct path returns the stored list itself, not a copy, so a caller that edits it
        // changes this ticket's data.
        return PreferenceList;
    }

    public void setPreferenceList(List<String> preferenceList) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 10) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 10).accessFunc(10, new Object[]{preferenceList}, this);
            return;
        }
        // Stores the caller's list reference as is, so later changes made by the caller show
        // through getPreferenceList.
        PreferenceList = preferenceList;
    }

    /**
     * Description uses index 11 to read and index 12 to write.
     */
    public String getDescription() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 11) != null)
            return (String) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 11).accessFunc(11, new Object[0], this);
        return Description;
    }

    public void setDescription(String description) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 12) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 12).accessFunc(12, new Object[]{description}, this);
            return;
        }
        Description = description;
    }

    /**
     * Index 13's result is cast to Double and unboxed, so its handler must return a non-null
     * Double.
     */
    public double getPrice() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 13) != null)
            return (Double) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 13).accessFunc(13, new Object[0], this);
        // Returns the base price, 0.0 until set; it is kept apart from TicketPrice and neither one
        // is derived from the other here.
        return Price;
    }

    public void setPrice(double price) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 14) != null) {
            // The double is boxed as a Double for the argument array; setPrice(12.5) passes Double
            // 12.5 to index 14.
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 14).accessFunc(14, new Object[]{new Double(price)}, this);
            return;
        }
        Price = price;
    }

    /**
     * FareClass uses index 15 to read and index 16 to write.
     */
    public String getFareClass() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 15) != null)
            return (String) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 15).accessFunc(15, new Object[0], this);
        return FareClass;
    }

    public void setFareClass(String fareClass) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 16) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 16).accessFunc(16, new Object[]{fareClass}, this);
            return;
        }
        FareClass = fareClass;
    }

    /**
     * FareSrc uses index 17 to read and index 18 to write.
     */
    public String getFareSrc() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 17) != null)
            return (String) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 17).accessFunc(17, new Object[0], this);
        return FareSrc;
    }

    public void setFareSrc(String fareSrc) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 18) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 18).accessFunc(18, new Object[]{fareSrc}, this);
            return;
        }
        FareSrc = fareSrc;
    }

    /**
     * ValidityCode uses index 19 to read and index 20 to write; ValidPeriod is a separate field
     * with its own pair.
     */
    public String getValidityCode() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 19) != null)
            return (String) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 19).accessFunc(19, new Object[0], this);
        return ValidityCode;
    }

    public void setValidityCode(String validityCode) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 20) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 20).accessFunc(20, new Object[]{validityCode}, this);
            return;
        }
        ValidityCode = validityCode;
    }

    /**
     * Index 21 reads the rail card list; as with the other lists, the direct path hands back the
     * stored reference.
     */
    public List<TrainPalOrderGarvoRiaModel> getRailCards() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 21) != null)
            return (List) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 21).accessFunc(21, new Object[0], this);
        return RailCards;
    }

    public void setRailCards(List<TrainPalOrderGarvoRiaModel> railCards) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 22) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 22).accessFunc(22, new Object[]{railCards}, this);
            return;
        }
        // The list is stored as given, null included, so callers of getRailCards must allow for
        // null.
        RailCards = railCards;
    }

    /**
     * TicketingOptionList uses index 23 to read and index 24 to write.
     */
    public List<String> getTicketingOptionList() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 23) != null)
            return (List) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 23).accessFunc(23, new Object[0], this);
        return TicketingOptionList;
    }

    public void setTicketingOptionList(List<String> ticketingOptionList) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 24) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 24).accessFunc(24, new Object[]{ticketingOptionList}, this);
            return;
        }
        TicketingOptionList = ticketingOptionList;
    }

    /**
     * The result is cast to Boolean and unwrapped with booleanValue, so index 25's handler must
     * return a non-null Boolean.
     */
    public boolean isExpand() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 25) != null)
            return ((Boolean) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 25).accessFunc(25, new Object[0], this)).booleanValue();
        // Without a handler this returns the field, which is false until setExpand(true) is
        // called.
        return isExpand;
    }

    public void setExpand(boolean expand) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 26) != null) {
            // A boolean argument is packed as a Byte, 1 for true and 0 for false, while the getter
            // reads a Boolean back; setExpand(true) sends Byte 1 to index 26, and any handler must
            // expect that form.
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 26).accessFunc(26, new Object[]{new Byte(expand ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isExpand = expand;
    }

    /**
     * Index 27 reads isSelected and unwraps a Boolean the same way as isExpand.
     */
    public boolean isSelected() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 27) != null)
            return ((Boolean) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 27).accessFunc(27, new Object[0], this)).booleanValue();
        return isSelected;
    }

    public void setSelected(boolean selected) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 28) != null) {
            // setSelected(false) sends Byte 0 to index 28, using the same byte form as setExpand.
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 28).accessFunc(28, new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isSelected = selected;
    }

    /**
     * The elements are TrainPalTicketsModel themselves, so each nested ticket has the same fields
     * and the same handler dispatch, and tickets can nest to any depth.
     */
    public List<TrainPalTicketsModel> getSubTickets() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 29) != null)
            return (List) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 29).accessFunc(29, new Object[0], this);
        return SubTickets;
    }

    public void setSubTickets(List<TrainPalTicketsModel> subTickets) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 30) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 30).accessFunc(30, new Object[]{subTickets}, this);
            return;
        }
        // SubTickets and ChildTickets are separate fields; setting one leaves the other unchanged.
        SubTickets = subTickets;
    }

    /**
     * Index 31 reads ChildTickets, the second self-typed list, which is independent of SubTickets.
     */
    public List<TrainPalTicketsModel> getChildTickets() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 31) != null)
            return (List) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 31).accessFunc(31, new Object[0], this);
        return ChildTickets;
    }

    public void setChildTickets(List<TrainPalTicketsModel> childTickets) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 32) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 32).accessFunc(32, new Object[]{childTickets}, this);
            return;
        }
        ChildTickets = childTickets;
    }

    /**
     * FareRefundableFlag uses index 33 and must get a non-null Boolean back from its handler.
     */
    public boolean isFareRefundableFlag() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 33) != null)
            return ((Boolean) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 33).accessFunc(33, new Object[0], this)).booleanValue();
        return FareRefundableFlag;
    }

    public void setFareRefundableFlag(boolean fareRefundableFlag) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 34) != null) {
            // The refundable flag is sent as Byte 1 or 0 to index 34, like the other boolean
            // setters.
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 34).accessFunc(34, new Object[]{new Byte(fareRefundableFlag ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        FareRefundableFlag = fareRefundableFlag;
    }

    /**
     * FareChangeableFlag uses index 35 to read, with the same Boolean unwrapping.
     */
    public boolean isFareChangeableFlag() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 35) != null)
            return ((Boolean) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 35).accessFunc(35, new Object[0], this)).booleanValue();
        return FareChangeableFlag;
    }

    public void setFareChangeableFlag(boolean fareChangeableFlag) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 36) != null) {
            // setFareChangeableFlag(true) sends Byte 1 to index 36.
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 36).accessFunc(36, new Object[]{new Byte(fareChangeableFlag ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        FareChangeableFlag = fareChangeableFlag;
    }

    /**
     * TicketPolicyList uses index 37 to read and index 38 to write, and stores the list by
     * reference.
     */
    public List<String> getTicketPolicyList() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 37) != null)
            return (List) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 37).accessFunc(37, new Object[0], this);
        return TicketPolicyList;
    }

    public void setTicketPolicyList(List<String> ticketPolicyList) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 38) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 38).accessFunc(38, new Object[]{ticketPolicyList}, this);
            return;
        }
        TicketPolicyList = ticketPolicyList;
    }

    /**
     * ValidPeriod uses index 39 to read and index 40 to write.
     */
    public String getValidPeriod() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 39) != null)
            return (String) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 39).accessFunc(39, new Object[0], this);
        return ValidPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 40) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 40).accessFunc(40, new Object[]{validPeriod}, this);
            return;
        }
        ValidPeriod = validPeriod;
    }

    /**
     * FareRefundPolicyList uses index 41 to read and index 42 to write.
     */
    public List<String> getFareRefundPolicyList() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 41) != null)
            return (List) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 41).accessFunc(41, new Object[0], this);
        return FareRefundPolicyList;
    }

    public void setFareRefundPolicyList(List<String> fareRefundPolicyList) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 42) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 42).accessFunc(42, new Object[]{fareRefundPolicyList}, this);
            return;
        }
        FareRefundPolicyList = fareRefundPolicyList;
    }

    /**
     * FareChangePolicyList uses index 43 to read and index 44 to write.
     */
    public List<String> getFareChangePolicyList() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 43) != null)
            return (List) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 43).accessFunc(43, new Object[0], this);
        return FareChangePolicyList;
    }

    public void setFareChangePolicyList(List<String> fareChangePolicyList) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 44) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 44).accessFunc(44, new Object[]{fareChangePolicyList}, this);
            return;
        }
        FareChangePolicyList = fareChangePolicyList;
    }

    /**
     * SupplierCode uses index 45 to read and index 46 to write.
     */
    public String getSupplierCode() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 45) != null)
            return (String) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 45).accessFunc(45, new Object[0], this);
        return SupplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 46) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 46).accessFunc(46, new Object[]{supplierCode}, this);
            return;
        }
        SupplierCode = supplierCode;
    }

    /**
     * Index 47's result is unboxed from Double, so its handler must return a non-null Double; this
     * value is stored apart from getPrice.
     */
    public double getTicketPrice() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 47) != null)
            return (Double) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 47).accessFunc(47, new Object[0], this);
        return TicketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 48) != null) {
            // setTicketPrice(30.0) passes Double 30.0 to index 48, and the field is written only
            // when no handler exists.
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 48).accessFunc(48, new Object[]{new Double(ticketPrice)}, this);
            return;
        }
        TicketPrice = ticketPrice;
    }

    /**
     * The boarding station list uses index 49 to read; the direct path returns the stored
     * reference.
     */
    public List<String> getAllowWardOnLocationList() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 49) != null)
            return (List) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 49).accessFunc(49, new Object[0], this);
        return AllowWardOnLocationList;
    }

    public void setAllowWardOnLocationList(List<String> allowWardOnLocationList) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 50) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 50).accessFunc(50, new Object[]{allowWardOnLocationList}, this);
            return;
        }
        AllowWardOnLocationList = allowWardOnLocationList;
    }

    /**
     * The alighting station list uses index 51 to read and index 52 to write, the last pair in the
     * sequence.
     */
    public List<String> getAllowWardOffLocationList() {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 51) != null)
            return (List) ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 51).accessFunc(51, new Object[0], this);
        return AllowWardOffLocationList;
    }

    public void setAllowWardOffLocationList(List<String> allowWardOffLocationList) {
        if (ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 52) != null) {
            ASMUtils.getInterface("4ea7ef54e749039879472f440642ba02", 52).accessFunc(52, new Object[]{allowWardOffLocationList}, this);
            return;
        }
        // As with every list setter, the caller's reference is kept, so the caller and this ticket
        // share one list.
        AllowWardOffLocationList = allowWardOffLocationList;
    }
}
