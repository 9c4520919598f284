/*
 * Holds the details of one order as plain fields, each with a getter and setter, and does no
 * computation, validation or copying: every setter stores its argument as given and every getter
 * returns the stored value. It extends TrainPalBaseModel and is Serializable. Java serialization
 * also writes the objects it references, including both journeys and both ticket lists, so each
 * non-null one of those must itself be serializable or serialization throws
 * NotSerializableException.
 */
package com.eltatro.train.model.business;

import com.eltatro.eu.model.common.TPEUETicketModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.pkpass.TPUKETicketModel;

import java.io.Serializable;
import java.util.List;

/**
 * @description：订单详情
 */
public class TrainPalOrderDetailModel extends TrainPalBaseModel implements Serializable {

    /**
     * A boxed Long, so it stays null until set, unlike the primitive numeric fields here, which
     * default to 0.
     */
    private Long ID;//订单ID
    private int OrderType;//订单类型

    private String TransactionID;//单号参数
    private String Operator;//运营商
    private boolean Cancelable;//是否可以取消 true=可以，false=不可以
    private String OrderState;//订单状态
    private boolean RefundableFlag;//是否可以退 true=可以，false=不可以
    /**
     * Held as a double, so sums such as 0.1 plus 0.2 are not exact; nothing here rounds it or ties
     * it to Currency.
     */
    private double OrderPrice;//订单总价
    /**
     * Outward and inward legs are separate references; either stays null until its setter is
     * called, and no code here requires both.
     */
    private TrainPalOrderJourneyModel OutwardJourney;
    private TrainPalOrderJourneyModel InwardJourney;
    private String Email;//订单邮箱
    private List<String> TicketCode;//票号
    private long CtripOrderID; //携程订单号
    private String TicketingOption; //出票方式
    private int MTicketBindStatus; //绑定信息
    private String PurchasedDate;//购买时间
    private boolean NeedBind;//是否需要绑定
    private String CountryCode; //国家
    private String Currency; //币种
    /**
     * Two independent ticket lists with different element types; setting one leaves the other
     * untouched, so readers must check whichever list they expect to be filled.
     */
    private List<TPEUETicketModel> ETicketList;
    private List<TPUKETicketModel> ETickets;

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public boolean isCancelable() {
        return Cancelable;
    }

    public void setCancelable(boolean cancelable) {
        Cancelable = cancelable;
    }

    public String getOrderState() {
        return OrderState;
    }

    public void setOrderState(String orderState) {
        OrderState = orderState;
    }

    /**
     * Reads the same RefundableFlag field as isRefundableFlag below; both report whatever
     * setRefundableFlag last stored, false by default.
     */
    public boolean isRefundable() {
        return RefundableFlag;
    }

    public void setRefundableFlag(boolean refundableFlag) {
        RefundableFlag = refundableFlag;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        OrderPrice = orderPrice;
    }

    public TrainPalOrderJourneyModel getOutwardJourney() {
        return OutwardJourney;
    }

    public void setOutwardJourney(TrainPalOrderJourneyModel outwardJourney) {
        OutwardJourney = outwardJourney;
    }

    public TrainPalOrderJourneyModel getInwardJourney() {
        return InwardJourney;
    }

    public void setInwardJourney(TrainPalOrderJourneyModel inwardJourney) {
        InwardJourney = inwardJourney;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public boolean isRefundableFlag() {
        return RefundableFlag;
    }

    public List<String> getTicketCode() {
        return TicketCode;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getTicketCode.
     */
    public void setTicketCode(List<String> ticketCode) {
        TicketCode = ticketCode;
    }

    /**
     * Primitive long, so an order never given this number reads back as 0 rather than null.
     */
    public long getCtripOrderID() {
        return CtripOrderID;
    }

    public void setCtripOrderID(long ctripOrderID) {
        CtripOrderID = ctripOrderID;
    }

    public String getTicketingOption() {
        return TicketingOption;
    }

    public void setTicketingOption(String ticketingOption) {
        TicketingOption = ticketingOption;
    }

    public int getMTicketBindStatus() {
        return MTicketBindStatus;
    }

    public void setMTicketBindStatus(int MTicketBindStatus) {
        this.MTicketBindStatus = MTicketBindStatus;
    }

    public String getPurchasedDate() {
        return PurchasedDate;
    }

    public void setPurchasedDate(String purchasedDate) {
        PurchasedDate = purchasedDate;
    }

    /**
     * Separate from MTicketBindStatus; no code here derives one from the other, so callers must
     * set both.
     */
    public boolean isNeedBind() {
        return NeedBind;
    }

    public void setNeedBind(boolean needBind) {
        NeedBind = needBind;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public List<TPEUETicketModel> getETicketList() {
        return ETicketList;
    }

    public void setETicketList(List<TPEUETicketModel> ETicketList) {
        this.ETicketList = ETicketList;
    }

    public List<TPUKETicketModel> getETickets() {
        return ETickets;
    }

    public void setETickets(List<TPUKETicketModel> ETickets) {
        this.ETickets = ETickets;
    }
}
