/*
 * Holds one order's details as 34 private fields that are filled either by the full constructor or
 * by the setters after the no-arg constructor. Every getter and setter first calls
 * ASMUtils.getInterface with one fixed class key and its own index, numbered 1 to 78 in
 * declaration order. When that lookup returns an object, the call is handed to its accessFunc with
 * the same index, the arguments packed in an Object array, and this instance, and the field is
 * neither read nor written. Only when the lookup returns null does the accessor use the field
 * itself. Several fields have two or three getters or setters, each with its own index.
 */
package com.eltatro.train.greendao.entity;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.common.TPEUETicketModel;
import com.eltatro.train.model.buiness.base.TPOrderXProductModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.business.HighLevelOrderInfoModel;
import com.eltatro.train.model.business.OrderRefundItemModel;
import com.eltatro.train.model.business.PriceDetailModel;
import com.eltatro.train.model.business.RebookRecordModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.pkpass.TPUKETicketModel;

import java.util.List;

/**
 * The fields are private and have no other logic, so the accessors below are the only way other
 * code reads or changes them after construction.
 */
public class TrainPalOrderDetailModel extends TrainPalBaseModel {

    /**
     * Writes all 34 fields directly instead of calling the setters, so construction never consults
     * ASMUtils. Arguments are matched by position, and the order differs from the field order
     * below. Adjacent arguments of the same type, such as orderPrice and ticketPrice or the run of
     * booleans, still compile if swapped.
     */
    public TrainPalOrderDetailModel(Long ID, long ctripOrderID, int orderType,
                                    String businessType, String ticketingOption,
                                    int MTicketBindStatus, String purchasedDate,
                                    String email, String transactionID,
                                    String operator, boolean cancelable,
                                    String orderState, boolean refundableFlag,
                                    boolean delayedRefundFlag,
                                    double orderPrice, double ticketPrice,
                                    List<String> ticketCode,
                                    TrainPalOrderJourneyModel outwardJourney,
                                    TrainPalOrderJourneyModel inwardJourney,
                                    boolean needBind, String countryCode,
                                    String currency, String contactName,
                                    List<RebookRecordModel> rebookRecord,
                                    List<TPEUETicketModel> eTicketList,
                                    List<TPUKETicketModel> eTickets,
                                    List<TPOrderXProductModel> xProducts,
                                    boolean isExchangeOrder,
                                    boolean exchangeableFlag,
                                    double donateAmount,
                                    PriceDetailModel priceDetails,
                                    boolean isCancelled,
                                    List<OrderRefundItemModel> orderRefundItemList,
                                    HighLevelOrderInfoModel highLevelOrderInfo) {
        // ID is a boxed Long, so a null argument is stored as null rather than failing or becoming
        // 0.
        this.ID = ID;
        this.CtripOrderID = ctripOrderID;
        this.OrderType = orderType;
        this.BusinessType = businessType;
        this.TicketingOption = ticketingOption;
        this.MTicketBindStatus = MTicketBindStatus;
        this.PurchasedDate = purchasedDate;
        this.Email = email;
        this.TransactionID = transactionID;
        this.Operator = operator;
        this.Cancelable = cancelable;
        this.OrderState = orderState;
        this.RefundableFlag = refundableFlag;
        this.DelayedRefundFlag = delayedRefundFlag;
        // OrderPrice and TicketPrice are stored side by side with no check that one relates to the
        // other.
        this.OrderPrice = orderPrice;
        this.TicketPrice = ticketPrice;
        // Lists and nested models are stored as the given references, so later changes a caller
        // makes to these lists show through the getters.
        this.TicketCode = ticketCode;
        this.OutwardJourney = outwardJourney;
        this.InwardJourney = inwardJourney;
        this.NeedBind = needBind;
        this.CountryCode = countryCode;
        this.Currency = currency;
        this.ContactName = contactName;
        this.RebookRecord = rebookRecord;
        this.ETicketList = eTicketList;
        this.ETickets = eTickets;
        this.XProducts = xProducts;
        this.IsExchangeOrder = isExchangeOrder;
        this.ExchangeableFlag = exchangeableFlag;
        this.DonateAmount = donateAmount;
        this.PriceDetails = priceDetails;
        this.IsCancelled = isCancelled;
        this.OrderRefundItemList = orderRefundItemList;
        this.HighLevelOrderInfo = highLevelOrderInfo;
    }

    /**
     * Leaves every field at its Java default: object fields and lists null, numbers 0, booleans
     * false. For example, getID returns null while getCtripOrderID returns 0.
     */
    public TrainPalOrderDetailModel() {
    }

    /**
     * Boxed type, so "no ID" can be told apart from an ID of 0, unlike CtripOrderID below.
     */
    private Long ID;
    // 订单类型
    private int OrderType;
    // 业务类型
    private String BusinessType;
    private String TransactionID;
    private String Operator;
    /**
     * Read by both isCancelable (index 11) and getCancelable (index 52).
     */
    private boolean Cancelable;
    private String OrderState; // 订单状态
    /**
     * Read by three getters: isRefundable, isRefundableFlag and getRefundableFlag. Only
     * setRefundableFlag writes it.
     */
    private boolean RefundableFlag;
    /**
     * Read by both isDelayedRefundFlag and getDelayedRefundFlag.
     */
    private boolean DelayedRefundFlag;
    private double OrderPrice; // 订单总金额
    private List<String> TicketCode;
    /**
     * Primitive long, so it reads as 0 until set, never null.
     */
    private long CtripOrderID;
    // 去程
    private TrainPalOrderJourneyModel OutwardJourney;
    // 回程
    private TrainPalOrderJourneyModel InwardJourney;
    private String TicketingOption;
    // 是否需要绑定
    private boolean NeedBind;

    private String CountryCode;
    private String Currency;
    private String Email;
    private String ContactName;// 联系人名称
    /**
     * Plain int with default 0. Nothing in this class limits its range.
     */
    private int MTicketBindStatus;
    private String PurchasedDate;// 购买日期
    private double TicketPrice;// 票价
    // 改签记录
    private List<RebookRecordModel> RebookRecord;

    /**
     * Held apart from ETickets below. The two lists have different element types, and setting one
     * leaves the other unchanged.
     */
    private List<TPEUETicketModel> ETicketList;
    private List<TPUKETicketModel> ETickets;

    // x产品
    private List<TPOrderXProductModel> XProducts;
    /**
     * Written by both setExchangeOrder and setIsExchangeOrder, and read by both isExchangeOrder
     * and getIsExchangeOrder.
     */
    private boolean IsExchangeOrder;
    /**
     * Read by both isExchangeableFlag and getExchangeableFlag.
     */
    private boolean ExchangeableFlag;
    /**
     * Written by both setCancelled and setIsCancelled, and read by both isCancelled and
     * getIsCancelled.
     */
    private boolean IsCancelled;
    /**
     * Primitive double, so it is 0.0 unless it is set.
     */
    private double DonateAmount;


    // 价格详情
    private PriceDetailModel PriceDetails;

    // 退票记录
    private List<OrderRefundItemModel> OrderRefundItemList;
    private HighLevelOrderInfoModel HighLevelOrderInfo;

    /**
     * ASMUtils.getInterface is called twice with the same key and index, once to test for null and
     * once to fetch the object used for the call. The result is cast to Long, so a null result
     * from accessFunc comes back as null.
     */
    public Long getID() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 1) != null) {
            return (Long) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 1).accessFunc(1, new Object[0], this);
        }
        return ID;
    }

    /**
     * The return after accessFunc leaves the field unchanged when the call is dispatched. Anything
     * accessFunc returns is ignored.
     */
    public void setID(Long ID) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 2) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 2).accessFunc(2, new Object[]{ID}, this);
            return;
        }
        this.ID = ID;
    }

    /**
     * Casting the Object result to int unboxes it, so accessFunc must return an Integer. A null
     * result throws NullPointerException here.
     */
    public int getOrderType() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 3) != null) {
            return (int) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 3).accessFunc(3, new Object[0], this);
        }
        return OrderType;
    }

    /**
     * The int is autoboxed to an Integer inside the argument array, for example 3 becomes Integer
     * 3.
     */
    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 4) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 4).accessFunc(4, new Object[]{orderType}, this);
            return;
        }
        OrderType = orderType;
    }

    /**
     * Returns the stored string as is, with no validation or default for null.
     */
    public String getBusinessType() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 5) != null) {
            return (String) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 5).accessFunc(5, new Object[0], this);
        }
        return BusinessType;
    }

    /**
     * Index 6 pairs with getter index 5, which follows the numbering of one index per accessor in
     * declaration order.
     */
    public void setBusinessType(String businessType) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 6) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 6).accessFunc(6, new Object[]{businessType}, this);
            return;
        }
        BusinessType = businessType;
    }

    /**
     * Read through index 7. The field is reached only through this pair and the constructor.
     */
    public String getTransactionID() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 7) != null) {
            return (String) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 7).accessFunc(7, new Object[0], this);
        }
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 8) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 8).accessFunc(8, new Object[]{transactionID}, this);
            return;
        }
        TransactionID = transactionID;
    }

    /**
     * Index 9. The value is stored and returned without any checks.
     */
    public String getOperator() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 9) != null) {
            return (String) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 9).accessFunc(9, new Object[0], this);
        }
        return Operator;
    }

    public void setOperator(String operator) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 10) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 10).accessFunc(10, new Object[]{operator}, this);
            return;
        }
        Operator = operator;
    }

    /**
     * Reads the same field as getCancelable. Each has its own index, so a dispatch on index 11
     * changes only this getter, not getCancelable.
     */
    public boolean isCancelable() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 11) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 11).accessFunc(11, new Object[0], this);
        }
        return Cancelable;
    }

    public void setCancelable(boolean cancelable) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 12) != null) {
            // The boolean is passed as a Byte of 1 or 0, not as a Boolean. For example, true
            // becomes Byte 1.
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 12).accessFunc(12, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        Cancelable = cancelable;
    }

    /**
     * OrderState is a free-form string here. This class gives no list of allowed values.
     */
    public String getOrderState() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 13) != null) {
            return (String) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 13).accessFunc(13, new Object[0], this);
        }
        return OrderState;
    }

    public void setOrderState(String orderState) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 14) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 14).accessFunc(14, new Object[]{orderState}, this);
            return;
        }
        OrderState = orderState;
    }

    /**
     * One of three getters for RefundableFlag. It uses index 15, while isRefundableFlag uses 25
     * and getRefundableFlag uses 53, so each can be dispatched on its own.
     */
    public boolean isRefundable() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 15) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 15).accessFunc(15, new Object[0], this);
        }
        return RefundableFlag;
    }

    /**
     * The only setter for RefundableFlag. Like the other boolean setters, it hands the value to
     * accessFunc as a Byte 1 or 0.
     */
    public void setRefundableFlag(boolean refundable) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 16) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 16).accessFunc(16, new Object[]{new Byte(refundable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        RefundableFlag = refundable;
    }

    /**
     * The (double) cast unboxes the result, so accessFunc must return a Double. A null result
     * would throw NullPointerException.
     */
    public double getOrderPrice() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 17) != null) {
            return (double) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 17).accessFunc(17, new Object[0], this);
        }
        return OrderPrice;
    }

    /**
     * The double is autoboxed to a Double in the argument array.
     */
    public void setOrderPrice(double orderPrice) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 18) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 18).accessFunc(18, new Object[]{orderPrice}, this);
            return;
        }
        OrderPrice = orderPrice;
    }

    /**
     * Returns the stored journey reference, so changes made through it affect this order's data
     * directly.
     */
    public TrainPalOrderJourneyModel getOutwardJourney() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 19) != null) {
            return (TrainPalOrderJourneyModel) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 19).accessFunc(19, new Object[0], this);
        }
        return OutwardJourney;
    }

    public void setOutwardJourney(TrainPalOrderJourneyModel outwardJourney) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 20) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 20).accessFunc(20, new Object[]{outwardJourney}, this);
            return;
        }
        OutwardJourney = outwardJourney;
    }

    /**
     * Null until the constructor or setInwardJourney supplies a value. Callers must allow for that
     * after the no-arg constructor.
     */
    public TrainPalOrderJourneyModel getInwardJourney() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 21) != null) {
            return (TrainPalOrderJourneyModel) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 21).accessFunc(21, new Object[0], this);
        }
        return InwardJourney;
    }

    public void setInwardJourney(TrainPalOrderJourneyModel inwardJourney) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 22) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 22).accessFunc(22, new Object[]{inwardJourney}, this);
            return;
        }
        InwardJourney = inwardJourney;
    }

    /**
     * Index 23. Email is stored as given, with no format check.
     */
    public String getEmail() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 23) != null) {
            return (String) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 23).accessFunc(23, new Object[0], this);
        }
        return Email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 24) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 24).accessFunc(24, new Object[]{email}, this);
            return;
        }
        Email = email;
    }

    /**
     * Same field as isRefundable and getRefundableFlag, through index 25.
     */
    public boolean isRefundableFlag() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 25) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 25).accessFunc(25, new Object[0], this);
        }
        return RefundableFlag;
    }

    /**
     * An unchecked cast from Object. Because of generic erasure, the element type of a dispatched
     * result is not checked until elements are used.
     */
    public List<String> getTicketCode() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 26) != null) {
            return (List<String>) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 26).accessFunc(26, new Object[0], this);
        }
        return TicketCode;
    }

    /**
     * From this getter and setter on, the getters take even indices and the setters odd ones,
     * because isRefundableFlag at index 25 has no paired setter.
     */
    public void setTicketCode(List<String> ticketCode) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 27) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 27).accessFunc(27, new Object[]{ticketCode}, this);
            return;
        }
        TicketCode = ticketCode;
    }

    /**
     * The (long) cast needs a Long from accessFunc. An Integer result would throw
     * ClassCastException.
     */
    public long getCtripOrderID() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 28) != null) {
            return (long) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 28).accessFunc(28, new Object[0], this);
        }
        return CtripOrderID;
    }

    /**
     * The long is autoboxed, for example 5 becomes Long 5. this. is not needed here, but it is
     * harmless because the parameter name differs in case.
     */
    public void setCtripOrderID(long ctripOrderID) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 29) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 29).accessFunc(29, new Object[]{ctripOrderID}, this);
            return;
        }
        this.CtripOrderID = ctripOrderID;
    }

    /**
     * Index 30. The value is a plain string with no set of allowed values here.
     */
    public String getTicketingOption() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 30) != null) {
            return (String) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 30).accessFunc(30, new Object[0], this);
        }
        return TicketingOption;
    }

    public void setTicketingOption(String ticketingOption) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 31) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 31).accessFunc(31, new Object[]{ticketingOption}, this);
            return;
        }
        TicketingOption = ticketingOption;
    }

    /**
     * Index 32. The int cast needs an Integer result from accessFunc.
     */
    public int getMTicketBindStatus() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 32) != null) {
            return (int) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 32).accessFunc(32, new Object[0], this);
        }
        return MTicketBindStatus;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it, the
     * assignment would only rewrite the parameter.
     */
    public void setMTicketBindStatus(int MTicketBindStatus) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 33) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 33).accessFunc(33, new Object[]{MTicketBindStatus}, this);
            return;
        }
        this.MTicketBindStatus = MTicketBindStatus;
    }

    /**
     * The date is kept as a string. No parsing or format check happens in this class.
     */
    public String getPurchasedDate() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 34) != null) {
            return (String) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 34).accessFunc(34, new Object[0], this);
        }
        return PurchasedDate;
    }

    public void setPurchasedDate(String purchasedDate) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 35) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 35).accessFunc(35, new Object[]{purchasedDate}, this);
            return;
        }
        PurchasedDate = purchasedDate;
    }

    /**
     * Reads the same field as getNeedBind, at index 36 rather than 54.
     */
    public boolean isNeedBind() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 36) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 36).accessFunc(36, new Object[0], this);
        }
        return NeedBind;
    }

    /**
     * Passes a Byte of 1 or 0 to accessFunc, the same way as the other boolean setters.
     */
    public void setNeedBind(boolean needBind) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 37) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 37).accessFunc(37, new Object[]{new Byte(needBind ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        NeedBind = needBind;
    }

    /**
     * Stored with no normalisation, so case and format are whatever the caller supplied.
     */
    public String getCountryCode() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 38) != null) {
            return (String) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 38).accessFunc(38, new Object[0], this);
        }
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 39) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 39).accessFunc(39, new Object[]{countryCode}, this);
            return;
        }
        CountryCode = countryCode;
    }

    /**
     * Held apart from OrderPrice and TicketPrice. No conversion is done here.
     */
    public String getCurrency() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 40) != null) {
            return (String) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 40).accessFunc(40, new Object[0], this);
        }
        return Currency;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 41) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 41).accessFunc(41, new Object[]{currency}, this);
            return;
        }
        Currency = currency;
    }

    /**
     * Index 42. The name is returned exactly as stored.
     */
    public String getContactName() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 42) != null) {
            return (String) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 42).accessFunc(42, new Object[0], this);
        }
        return ContactName;
    }

    public void setContactName(String contactName) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 43) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 43).accessFunc(43, new Object[]{contactName}, this);
            return;
        }
        ContactName = contactName;
    }

    /**
     * Returns the list reference, which is null unless set and is not copied.
     */
    public List<RebookRecordModel> getRebookRecord() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 44) != null) {
            return (List<RebookRecordModel>) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 44).accessFunc(44, new Object[0], this);
        }
        return RebookRecord;
    }

    /**
     * Stores the given list reference. The caller keeps the same list object.
     */
    public void setRebookRecord(List<RebookRecordModel> rebookRecord) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 45) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 45).accessFunc(45, new Object[]{rebookRecord}, this);
            return;
        }
        RebookRecord = rebookRecord;
    }

    /**
     * Index 46 reads the list of TPEUETicketModel. ETickets at index 48 is a separate list.
     */
    public List<TPEUETicketModel> getETicketList() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 46) != null) {
            return (List<TPEUETicketModel>) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 46).accessFunc(46, new Object[0], this);
        }
        return ETicketList;
    }

    /**
     * The parameter shares the field's name, so this. is needed for the assignment to reach the
     * field.
     */
    public void setETicketList(List<TPEUETicketModel> ETicketList) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 47) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 47).accessFunc(47, new Object[]{ETicketList}, this);
            return;
        }
        this.ETicketList = ETicketList;
    }

    /**
     * Returns the list of TPUKETicketModel, which is independent of ETicketList.
     */
    public List<TPUKETicketModel> getETickets() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 48) != null) {
            return (List<TPUKETicketModel>) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 48).accessFunc(48, new Object[0], this);
        }
        return ETickets;
    }

    public void setETickets(List<TPUKETicketModel> ETickets) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 49) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 49).accessFunc(49, new Object[]{ETickets}, this);
            return;
        }
        this.ETickets = ETickets;
    }

    /**
     * Index 50. It uses an unchecked cast to the list type, like the other list getters.
     */
    public List<TPOrderXProductModel> getXProducts() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 50) != null) {
            return (List<TPOrderXProductModel>) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 50).accessFunc(50, new Object[0], this);
        }
        return XProducts;
    }

    /**
     * The parameter shadows the field, so this. is needed.
     */
    public void setXProducts(List<TPOrderXProductModel> XProducts) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 51) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 51).accessFunc(51, new Object[]{XProducts}, this);
            return;
        }
        this.XProducts = XProducts;
    }

    /**
     * A second getter for Cancelable with its own index, 52, which is dispatched separately from
     * isCancelable.
     */
    public boolean getCancelable() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 52) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 52).accessFunc(52, new Object[0], this);
        }
        return this.Cancelable;
    }

    /**
     * A third getter for RefundableFlag, at index 53.
     */
    public boolean getRefundableFlag() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 53) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 53).accessFunc(53, new Object[0], this);
        }
        return this.RefundableFlag;
    }

    /**
     * A second getter for NeedBind, at index 54.
     */
    public boolean getNeedBind() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 54) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 54).accessFunc(54, new Object[0], this);
        }
        return this.NeedBind;
    }

    /**
     * One of two getters for DelayedRefundFlag. The other is getDelayedRefundFlag at index 57.
     */
    public boolean isDelayedRefundFlag() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 55) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 55).accessFunc(55, new Object[0], this);
        }
        return DelayedRefundFlag;
    }

    /**
     * Encodes the flag as Byte 1 or 0 for accessFunc.
     */
    public void setDelayedRefundFlag(boolean delayedRefundFlag) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 56) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 56).accessFunc(56, new Object[]{new Byte(delayedRefundFlag ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        DelayedRefundFlag = delayedRefundFlag;
    }

    /**
     * Returns the same field as isDelayedRefundFlag.
     */
    public boolean getDelayedRefundFlag() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 57) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 57).accessFunc(57, new Object[0], this);
        }
        return this.DelayedRefundFlag;
    }

    /**
     * Index 58. It reads the same field as getIsExchangeOrder at index 64.
     */
    public boolean isExchangeOrder() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 58) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 58).accessFunc(58, new Object[0], this);
        }
        return IsExchangeOrder;
    }

    /**
     * One of two setters for IsExchangeOrder. Whichever of this and setIsExchangeOrder runs last
     * decides the value.
     */
    public void setExchangeOrder(boolean exchangeOrder) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 59) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 59).accessFunc(59, new Object[]{new Byte(exchangeOrder ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsExchangeOrder = exchangeOrder;
    }

    /**
     * Index 60. It reads the same field as getExchangeableFlag at index 66.
     */
    public boolean isExchangeableFlag() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 60) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 60).accessFunc(60, new Object[0], this);
        }
        return ExchangeableFlag;
    }

    /**
     * The only setter for ExchangeableFlag. It passes the flag as Byte 1 or 0.
     */
    public void setExchangeableFlag(boolean exchangeableFlag) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 61) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 61).accessFunc(61, new Object[]{new Byte(exchangeableFlag ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        ExchangeableFlag = exchangeableFlag;
    }

    /**
     * The double cast requires a Double from accessFunc.
     */
    public double getDonateAmount() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 62) != null) {
            return (double) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 62).accessFunc(62, new Object[0], this);
        }
        return DonateAmount;
    }

    /**
     * Autoboxes the amount to a Double. Negative or zero values are stored unchanged.
     */
    public void setDonateAmount(double donateAmount) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 63) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 63).accessFunc(63, new Object[]{donateAmount}, this);
            return;
        }
        DonateAmount = donateAmount;
    }

    /**
     * Same field as isExchangeOrder, through index 64.
     */
    public boolean getIsExchangeOrder() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 64) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 64).accessFunc(64, new Object[0], this);
        }
        return this.IsExchangeOrder;
    }

    /**
     * The parameter shadows the field, so this. is required. The boolean is sent as Byte 1 or 0.
     */
    public void setIsExchangeOrder(boolean IsExchangeOrder) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 65) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 65).accessFunc(65, new Object[]{new Byte(IsExchangeOrder ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.IsExchangeOrder = IsExchangeOrder;
    }

    /**
     * Index 66. It reads the same field as isExchangeableFlag.
     */
    public boolean getExchangeableFlag() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 66) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 66).accessFunc(66, new Object[0], this);
        }
        return this.ExchangeableFlag;
    }

    /**
     * Returns the stored PriceDetailModel reference, which is null until set.
     */
    public PriceDetailModel getPriceDetails() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 67) != null) {
            return (PriceDetailModel) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 67).accessFunc(67, new Object[0], this);
        }
        return this.PriceDetails;
    }

    /**
     * The parameter is named exactly like the field, so this. is required for the write to land.
     */
    public void setPriceDetails(PriceDetailModel PriceDetails) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 68) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 68).accessFunc(68, new Object[]{PriceDetails}, this);
            return;
        }
        this.PriceDetails = PriceDetails;
    }

    /**
     * TicketPrice is not derived from OrderPrice or PriceDetails here. It is only what was stored.
     */
    public double getTicketPrice() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 69) != null) {
            return (double) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 69).accessFunc(69, new Object[0], this);
        }
        return TicketPrice;
    }

    /**
     * Index 70. The value is autoboxed to a Double when dispatched.
     */
    public void setTicketPrice(double ticketPrice) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 70) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 70).accessFunc(70, new Object[]{ticketPrice}, this);
            return;
        }
        TicketPrice = ticketPrice;
    }

    /**
     * Index 71. It reads the same field as getIsCancelled at index 77.
     */
    public boolean isCancelled() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 71) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 71).accessFunc(71, new Object[0], this);
        }
        return IsCancelled;
    }

    /**
     * One of two setters for IsCancelled, sending Byte 1 or 0 when dispatched.
     */
    public void setCancelled(boolean cancelled) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 72) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 72).accessFunc(72, new Object[]{new Byte(cancelled ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsCancelled = cancelled;
    }

    /**
     * Returns the stored list reference, or null if none was given.
     */
    public List<OrderRefundItemModel> getOrderRefundItemList() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 73) != null) {
            return (List<OrderRefundItemModel>) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 73).accessFunc(73, new Object[0], this);
        }
        return OrderRefundItemList;
    }

    /**
     * Stores the list reference as given.
     */
    public void setOrderRefundItemList(List<OrderRefundItemModel> orderRefundItemList) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 74) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 74).accessFunc(74, new Object[]{orderRefundItemList}, this);
            return;
        }
        OrderRefundItemList = orderRefundItemList;
    }

    /**
     * Index 75. It returns the stored reference.
     */
    public HighLevelOrderInfoModel getHighLevelOrderInfo() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 75) != null) {
            return (HighLevelOrderInfoModel) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 75).accessFunc(75, new Object[0], this);
        }
        return HighLevelOrderInfo;
    }

    /**
     * Index 76. It stores the given reference, or null.
     */
    public void setHighLevelOrderInfo(HighLevelOrderInfoModel highLevelOrderInfo) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 76) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 76).accessFunc(76, new Object[]{highLevelOrderInfo}, this);
            return;
        }
        HighLevelOrderInfo = highLevelOrderInfo;
    }

    /**
     * A second getter for IsCancelled, at index 77.
     */
    public boolean getIsCancelled() {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 77) != null) {
            return (boolean) ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 77).accessFunc(77, new Object[0], this);
        }
        return IsCancelled;
    }

    /**
     * The last accessor, at index 78. The parameter shadows the field, so this. is required, and
     * the flag is sent as Byte 1 or 0.
     */
    public void setIsCancelled(boolean IsCancelled) {
        if (ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 78) != null) {
            ASMUtils.getInterface("ef80c77c14f77168aaf977a74ef3517b", 78).accessFunc(78, new Object[]{new Byte(IsCancelled ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.IsCancelled = IsCancelled;
    }
}
