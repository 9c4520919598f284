/*
 * Holds the detail of one split train order as plain fields, filled either all at once through the
 * full constructor or one at a time through setters after the no-argument constructor. Every
 * getter and setter first asks ASMUtils.getInterface for an object under one fixed class key and
 * its own index, numbered 1 to 48 with no two methods sharing one. When an object comes back, the
 * call is passed to its accessFunc with that index, an argument array and this instance, and the
 * field is neither read nor written. Only when nothing comes back does the method use its field.
 * Several fields can be reached under two accessor names, which share one field and differ only in
 * their index.
 */
package com.eltatro.train.greendao.entity;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.HighLevelOrderInfoModel;
import com.eltatro.train.model.business.OrderRefundItemModel;
import com.eltatro.train.model.business.PriceDetailModel;
import com.eltatro.train.model.business.RebookRecordModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeModel;

import java.util.List;

/**
 * Field names mostly start with a capital letter, but the accessor names do not follow one
 * pattern, so callers must use the exact names below.
 */
public class TrainPalSplitOrderDetailResponseDataModel extends TrainPalBaseModel {
    private long SplitOrderID;
    private String OrderState;
    /**
     * Read by both isRefundableFlag and getRefundableFlag, but written only by setRefundableFlag.
     */
    private boolean RefundableFlag;
    private double OrderPrice;
    /**
     * The constructor and setter store the list reference they are given, so later changes the
     * caller makes to that list show through getTicketMode, and a null stays null.
     */
    private List<TrainPalOrderDetailModel> TicketMode;
    private TrainSplitJourneyModeModel JourneyMode;
    private long SplitCtripOrderID;
    private String TicketingOption;
    /**
     * No range check is made on this int anywhere in the class; it is 0 after the no-argument
     * constructor.
     */
    private int MTicketBindStatus;
    private String PurchasedDate;
    /**
     * The one field with two setters, setNeedBind at index 22 and setIsNeedBind at index 29, and
     * two getters, isNeedBind at 21 and getIsNeedBind at 28.
     */
    private boolean isNeedBind;
    private String ContactName;
    private List<RebookRecordModel> RebookRecord;
    /**
     * Reached through two getter and setter pairs: isExchangeOrder and setExchangeOrder at indices
     * 30 and 31, and getIsExchangeOrder and setIsExchangeOrder at 38 and 39.
     */
    private boolean IsExchangeOrder;
    /**
     * Read by isExchangeableFlag at index 32 and getExchangeableFlag at 40, but written only by
     * setExchangeableFlag at 33.
     */
    private boolean ExchangeableFlag;
    /**
     * Stored as a double exactly as given; no rounding is applied here, and the same holds for
     * OrderPrice.
     */
    private double DonateAmount;
    private PriceDetailModel PriceDetails;
    /**
     * Reached through isCancelled and setCancelled at indices 41 and 42, and through
     * getIsCancelled and setIsCancelled at 47 and 48.
     */
    private boolean IsCancelled;
    private List<OrderRefundItemModel> OrderRefundItemList;
    private HighLevelOrderInfoModel HighLevelOrderInfo;

    /**
     * Assigns all twenty fields directly rather than through the setters, so no ASMUtils object is
     * consulted during construction. The parameter order differs from the field order, with
     * splitCtripOrderID second and orderState sixth, so arguments must follow this parameter list.
     */
    public TrainPalSplitOrderDetailResponseDataModel(long splitOrderID, long splitCtripOrderID, String ticketingOption, int mTicketBindStatus, String purchasedDate, String orderState, boolean refundableFlag, double orderPrice, boolean isNeedBind, List<TrainPalOrderDetailModel> ticketMode, TrainSplitJourneyModeModel journeyMode, String contactName, List<RebookRecordModel> rebookRecord, boolean isExchangeOrder, boolean exchangeableFlag, double donateAmount, PriceDetailModel priceDetails, boolean isCancelled, List<OrderRefundItemModel> orderRefundItemList, HighLevelOrderInfoModel highLevelOrderInfo) {
        SplitOrderID = splitOrderID;
        SplitCtripOrderID = splitCtripOrderID;
        TicketingOption = ticketingOption;
        MTicketBindStatus = mTicketBindStatus;
        PurchasedDate = purchasedDate;
        OrderState = orderState;
        RefundableFlag = refundableFlag;
        OrderPrice = orderPrice;
        this.isNeedBind = isNeedBind;
        TicketMode = ticketMode;
        JourneyMode = journeyMode;
        ContactName = contactName;
        RebookRecord = rebookRecord;
        IsExchangeOrder = isExchangeOrder;
        ExchangeableFlag = exchangeableFlag;
        DonateAmount = donateAmount;
        PriceDetails = priceDetails;
        IsCancelled = isCancelled;
        OrderRefundItemList = orderRefundItemList;
        HighLevelOrderInfo = highLevelOrderInfo;
    }

    /**
     * Leaves every field at its Java default until setters fill it: 0 for the ids, prices and bind
     * status, false for the flags, and null for strings, lists and nested models.
     */
    public TrainPalSplitOrderDetailResponseDataModel() {
    }

    public long getSplitOrderID() {

        // Every getter works like this one. getInterface is called with the class key and index 1,
        // and if the result is not null it is fetched again and its accessFunc gets index 1, an
        // empty argument array and this instance. The returned Object is cast to Long and unboxed,
        // so a null result throws NullPointerException and any other type throws
        // ClassCastException.
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 1) != null) {
            return ((Long) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 1).accessFunc(1, new Object[0], this)).longValue();
        }
        // Reached only when getInterface returns null for index 1.
        return SplitOrderID;
    }

    public void setSplitOrderID(long splitOrderID) {
        // Every setter works like this one: the argument is boxed into a one-element array, here a
        // Long, and the method returns straight after accessFunc. The field then keeps its old
        // value unless accessFunc itself changes it.
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 2) != null) {
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 2).accessFunc(2, new Object[]{new Long(splitOrderID)}, this);
            return;
        }
        SplitOrderID = splitOrderID;
    }

    public String getOrderState() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 3) != null) {
            // A reference result is only cast, not unboxed, so a null from accessFunc comes back
            // to the caller as null.
            return (String) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 3).accessFunc(3, new Object[0], this);
        }
        return OrderState;
    }

    public void setOrderState(String orderState) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 4) != null) {
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 4).accessFunc(4, new Object[]{orderState}, this);
            return;
        }
        OrderState = orderState;
    }

    public boolean isRefundableFlag() {
        // The result must be a Boolean. Setters send booleans in a different form, so one
        // accessFunc has to accept a Byte and return a Boolean.
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 5) != null) {
            return ((Boolean) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 5).accessFunc(5, new Object[0], this)).booleanValue();
        }
        return RefundableFlag;
    }

    public void setRefundableFlag(boolean refundableFlag) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 6) != null) {
            // Boolean arguments go to accessFunc as a Byte, 1 for true and 0 for false. For
            // example, setRefundableFlag(true) passes an array holding Byte 1 with index 6, and
            // setRefundableFlag(false) passes Byte 0.
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 6).accessFunc(6, new Object[]{new Byte(refundableFlag ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        RefundableFlag = refundableFlag;
    }

    public double getOrderPrice() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 7) != null) {
            // The result must be a Double; it is unboxed to the primitive that is returned.
            return ((Double) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 7).accessFunc(7, new Object[0], this)).doubleValue();
        }
        return OrderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 8) != null) {
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 8).accessFunc(8, new Object[]{new Double(orderPrice)}, this);
            return;
        }
        OrderPrice = orderPrice;
    }

    public List<TrainPalOrderDetailModel> getTicketMode() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 9) != null) {
            // The cast is to the raw List type, so element types are not checked here; an element
            // of the wrong type fails only where it is later read as TrainPalOrderDetailModel.
            return (List) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 9).accessFunc(9, new Object[0], this);
        }
        return TicketMode;
    }

    public void setTicketMode(List<TrainPalOrderDetailModel> ticketMode) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 10) != null) {
            // Stores the reference as given; no copy of the list is made on this path.
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 10).accessFunc(10, new Object[]{ticketMode}, this);
            return;
        }
        TicketMode = ticketMode;
    }

    public TrainSplitJourneyModeModel getJourneyMode() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 11) != null) {
            // The nested model is returned by reference, so changes made to it through the
            // returned object change this order's journey data.
            return (TrainSplitJourneyModeModel) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 11).accessFunc(11, new Object[0], this);
        }
        return JourneyMode;
    }

    public void setJourneyMode(TrainSplitJourneyModeModel journeyMode) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 12) != null) {
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 12).accessFunc(12, new Object[]{journeyMode}, this);
            return;
        }
        JourneyMode = journeyMode;
    }

    public long getSplitCtripOrderID() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 13) != null) {
            // Separate from SplitOrderID; neither accessor reads or changes the other id.
            return ((Long) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 13).accessFunc(13, new Object[0], this)).longValue();
        }
        return SplitCtripOrderID;
    }

    public void setSplitCtripOrderID(long splitCtripOrderID) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 14) != null) {
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 14).accessFunc(14, new Object[]{new Long(splitCtripOrderID)}, this);
            return;
        }
        SplitCtripOrderID = splitCtripOrderID;
    }

    public String getTicketingOption() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 15) != null) {
            // TicketingOption is returned as stored, with no check of its content.
            return (String) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 15).accessFunc(15, new Object[0], this);
        }
        return TicketingOption;
    }

    public void setTicketingOption(String ticketingOption) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 16) != null) {
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 16).accessFunc(16, new Object[]{ticketingOption}, this);
            return;
        }
        TicketingOption = ticketingOption;
    }

    public int getMTicketBindStatus() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 17) != null) {
            // The result must be an Integer; it is unboxed to int.
            return ((Integer) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 17).accessFunc(17, new Object[0], this)).intValue();
        }
        return MTicketBindStatus;
    }

    public void setMTicketBindStatus(int mTicketBindStatus) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 18) != null) {
            // The int is boxed as an Integer, the same wrapper type the matching getter expects
            // back.
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 18).accessFunc(18, new Object[]{new Integer(mTicketBindStatus)}, this);
            return;
        }
        MTicketBindStatus = mTicketBindStatus;
    }

    public String getPurchasedDate() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 19) != null) {
            // PurchasedDate is kept as a String and is never parsed, so its format is whatever the
            // setter or constructor received.
            return (String) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 19).accessFunc(19, new Object[0], this);
        }
        return PurchasedDate;
    }

    public void setPurchasedDate(String purchasedDate) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 20) != null) {
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 20).accessFunc(20, new Object[]{purchasedDate}, this);
            return;
        }
        PurchasedDate = purchasedDate;
    }

    public boolean isNeedBind() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 21) != null) {
            // Reads the same field as getIsNeedBind, but under index 21 instead of 28. An object
            // registered for one index does not redirect the other method.
            return ((Boolean) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 21).accessFunc(21, new Object[0], this)).booleanValue();
        }
        return isNeedBind;
    }

    public void setNeedBind(boolean needBind) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 22) != null) {
            // Writes the same field as setIsNeedBind. Redirecting only index 29 would leave this
            // setter still writing the field directly.
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 22).accessFunc(22, new Object[]{new Byte(needBind ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isNeedBind = needBind;
    }

    public String getContactName() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 23) != null) {
            return (String) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 23).accessFunc(23, new Object[0], this);
        }
        return ContactName;
    }

    public void setContactName(String contactName) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 24) != null) {
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 24).accessFunc(24, new Object[]{contactName}, this);
            return;
        }
        ContactName = contactName;
    }

    public List<RebookRecordModel> getRebookRecord() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 25) != null) {
            // The list is cast to the raw List type, so its elements are not checked until a
            // caller reads them as RebookRecordModel.
            return (List) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 25).accessFunc(25, new Object[0], this);
        }
        return RebookRecord;
    }

    public void setRebookRecord(List<RebookRecordModel> rebookRecord) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 26) != null) {
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 26).accessFunc(26, new Object[]{rebookRecord}, this);
            return;
        }
        RebookRecord = rebookRecord;
    }

    public boolean getRefundableFlag() {
        // Second reader of RefundableFlag. An object at index 5 does not redirect this method,
        // which falls back to the field unless index 27 has its own object.
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 27) != null) {
            return ((Boolean) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 27).accessFunc(27, new Object[0], this)).booleanValue();
        }
        return RefundableFlag;
    }

    public boolean getIsNeedBind() {
        // Same field as isNeedBind, under index 28.
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 28) != null) {
            return ((Boolean) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 28).accessFunc(28, new Object[0], this)).booleanValue();
        }
        return isNeedBind;
    }

    public void setIsNeedBind(boolean isNeedBind) {
        // Same field and Byte encoding as setNeedBind, but under index 29.
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 29) != null) {
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 29).accessFunc(29, new Object[]{new Byte(isNeedBind ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isNeedBind = isNeedBind;
    }

    public boolean isExchangeOrder() {
        // Reads IsExchangeOrder under index 30. getIsExchangeOrder reads the same field under 38,
        // so the two agree only when neither index, or both, is redirected to matching results.
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 30) != null) {
            return ((Boolean) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 30).accessFunc(30, new Object[0], this)).booleanValue();
        }
        return IsExchangeOrder;
    }

    public void setExchangeOrder(boolean exchangeOrder) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 31) != null) {
            // Writes IsExchangeOrder, as setIsExchangeOrder does under index 39.
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 31).accessFunc(31, new Object[]{new Byte(exchangeOrder ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsExchangeOrder = exchangeOrder;
    }

    public boolean isExchangeableFlag() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 32) != null) {
            // One of two readers of ExchangeableFlag; getExchangeableFlag uses index 40.
            return ((Boolean) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 32).accessFunc(32, new Object[0], this)).booleanValue();
        }
        return ExchangeableFlag;
    }

    public void setExchangeableFlag(boolean exchangeableFlag) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 33) != null) {
            // The only writer of ExchangeableFlag, so a value set here shows through both of its
            // getters when they are not redirected.
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 33).accessFunc(33, new Object[]{new Byte(exchangeableFlag ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        ExchangeableFlag = exchangeableFlag;
    }

    public double getDonateAmount() {
        // The handler result must be a Double, as for getOrderPrice.
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 34) != null) {
            return ((Double) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 34).accessFunc(34, new Object[0], this)).doubleValue();
        }
        return DonateAmount;
    }

    public void setDonateAmount(double donateAmount) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 35) != null) {
            // The double is boxed as a Double before it is passed on.
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 35).accessFunc(35, new Object[]{new Double(donateAmount)}, this);
            return;
        }
        DonateAmount = donateAmount;
    }

    public PriceDetailModel getPriceDetails() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 36) != null) {
            // The nested price model is returned by reference, not copied.
            return (PriceDetailModel) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 36).accessFunc(36, new Object[0], this);
        }
        return PriceDetails;
    }

    public void setPriceDetails(PriceDetailModel priceDetails) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 37) != null) {
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 37).accessFunc(37, new Object[]{priceDetails}, this);
            return;
        }
        PriceDetails = priceDetails;
    }

    public boolean getIsExchangeOrder() {
        // Second reader of IsExchangeOrder, at index 38.
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 38) != null) {
            return ((Boolean) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 38).accessFunc(38, new Object[0], this)).booleanValue();
        }
        return IsExchangeOrder;
    }

    public void setIsExchangeOrder(boolean isExchangeOrder) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 39) != null) {
            // Second writer of IsExchangeOrder, at index 39, with the same 1 or 0 Byte encoding.
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 39).accessFunc(39, new Object[]{new Byte(isExchangeOrder ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsExchangeOrder = isExchangeOrder;
    }

    public boolean getExchangeableFlag() {
        // Second reader of ExchangeableFlag, at index 40. There is no setter that matches this
        // name.
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 40) != null) {
            return ((Boolean) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 40).accessFunc(40, new Object[0], this)).booleanValue();
        }
        return ExchangeableFlag;
    }

    public boolean isCancelled() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 41) != null) {
            // Reads IsCancelled under index 41, which is separate from getIsCancelled at 47.
            return ((Boolean) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 41).accessFunc(41, new Object[0], this)).booleanValue();
        }
        return IsCancelled;
    }

    public void setCancelled(boolean cancelled) {

        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 42) != null) {
            // Writes IsCancelled under index 42, passing true as Byte 1 and false as Byte 0.
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 42).accessFunc(42, new Object[]{new Byte(cancelled ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsCancelled = cancelled;
    }

    public List<OrderRefundItemModel> getOrderRefundItemList() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 43) != null) {
            // The raw List cast leaves the element type unchecked until elements are read as
            // OrderRefundItemModel.
            return (List) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 43).accessFunc(43, new Object[0], this);
        }
        return OrderRefundItemList;
    }


    public void setOrderRefundItemList(List<OrderRefundItemModel> orderRefundItemList) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 44) != null) {
            // Stores the list reference as given, so the caller and this object share the same
            // list.
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 44).accessFunc(44, new Object[]{orderRefundItemList}, this);
            return;
        }
        OrderRefundItemList = orderRefundItemList;
    }

    public HighLevelOrderInfoModel getHighLevelOrderInfo() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 45) != null) {
            // The result is cast to HighLevelOrderInfoModel, so a result of any other type throws
            // ClassCastException here.
            return (HighLevelOrderInfoModel) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 45).accessFunc(45, new Object[0], this);
        }
        return HighLevelOrderInfo;
    }

    public void setHighLevelOrderInfo(HighLevelOrderInfoModel highLevelOrderInfo) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 46) != null) {
            // A null argument is passed on or stored as it is, with no check.
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 46).accessFunc(46, new Object[]{highLevelOrderInfo}, this);
            return;
        }
        HighLevelOrderInfo = highLevelOrderInfo;
    }

    public boolean getIsCancelled() {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 47) != null) {
            // Last reader of IsCancelled, at index 47, sharing its field with isCancelled.
            return ((Boolean) ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 47).accessFunc(47, new Object[0], this)).booleanValue();
        }
        return IsCancelled;
    }

    public void setIsCancelled(boolean isCancelled) {
        if (ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 48) != null) {
            // Last writer of IsCancelled, at index 48. A value set here and one set through
            // setCancelled overwrite each other, because both write the same field.
            ASMUtils.getInterface("674ef86f497a45c6a8a1de5a44e69d47", 48).accessFunc(48, new Object[]{new Byte(isCancelled ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsCancelled = isCancelled;
    }
}
