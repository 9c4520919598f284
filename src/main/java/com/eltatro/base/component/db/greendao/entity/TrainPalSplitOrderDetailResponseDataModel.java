/*
 * Carries the details of one split order as flat fields, filled either all at once by the long
 * constructor or one by one through setters after the no-argument constructor. Nothing is computed
 * or validated: each getter returns its field as stored, and prices, flags and lists are kept
 * independent of one another. Three boolean fields have two readers and two writers under
 * different names, and two more have two readers, so any accessor sees changes made through its
 * twin.
 */
package com.eltatro.base.component.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.HighLevelOrderInfoModel;
import com.eltatro.base.model.business.OrderRefundItemModel;
import com.eltatro.base.model.business.PriceDetailModel;
import com.eltatro.base.model.business.RebookRecordModel;
import com.eltatro.base.model.business.TPOrderPlusBusModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.split.TrainSplitJourneyModeModel;

import java.util.List;

public class TrainPalSplitOrderDetailResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both order ids are primitive longs, so an instance made by the no-argument constructor
     * reports 0 for each until a setter runs, never null.
     */
    private long SplitOrderID;
    private long SplitCtripOrderID;
    private String TicketingOption;
    /**
     * Plain int with no range check; whatever value the caller passes comes back unchanged from
     * getMTicketBindStatus.
     */
    private int MTicketBindStatus;
    private String PurchasedDate;
    private String OrderState;
    private boolean RefundableFlag;
    /**
     * OrderPrice, TicketPrice and DonateAmount are set separately and never checked against each
     * other, so OrderPrice is not derived from the other two here.
     */
    private double OrderPrice;
    private boolean isNeedBind;
    private double TicketPrice;
    /**
     * Lists are held by reference: the constructor and setters keep the caller's list object, so
     * later changes to it show through the getter, and null is stored as is.
     */
    private List<TrainPalOrderDetailModel> TicketMode;
    private TrainSplitJourneyModeModel JourneyMode;
    private String ContactName;
    private List<RebookRecordModel> RebookRecord;
    private boolean IsExchangeOrder;
    private boolean ExchangeableFlag;
    private double DonateAmount;
    private PriceDetailModel PriceDetails;
    /**
     * Read by both getIsCancelled and isCancelled and written by both setCancelled and
     * setIsCancelled, so all four act on this one field.
     */
    private boolean IsCancelled;
    private List<OrderRefundItemModel> OrderRefundItemList;
    private HighLevelOrderInfoModel HighLevelOrderInfo;
    // for order detail plus bus
    private TPOrderPlusBusModel plusBusInfo;

    /**
     * Assigns each of the 22 parameters straight to its field with no checks or copies; since many
     * share a type, such as the doubles orderPrice, ticketPrice and donateAmount, two swapped
     * arguments at a call site still compile and are stored in the wrong fields.
     */
    public TrainPalSplitOrderDetailResponseDataModel(long splitOrderID, long splitCtripOrderID,
                                          String ticketingOption, int mTicketBindStatus,
                                          String purchasedDate, String orderState,
                                          boolean refundableFlag, double orderPrice,
                                          boolean isNeedBind, double ticketPrice,
                                          List<TrainPalOrderDetailModel> ticketMode,
                                          TrainSplitJourneyModeModel journeyMode, String contactName,
                                          List<RebookRecordModel> rebookRecord,
                                          boolean isExchangeOrder, boolean exchangeableFlag,
                                          double donateAmount, PriceDetailModel priceDetails,
                                          boolean isCancelled,
                                          List<OrderRefundItemModel> orderRefundItemList,
                                          HighLevelOrderInfoModel highLevelOrderInfo,
                                          TPOrderPlusBusModel plusBusInfo) {
        this.SplitOrderID = splitOrderID;
        this.SplitCtripOrderID = splitCtripOrderID;
        this.TicketingOption = ticketingOption;
        this.MTicketBindStatus = mTicketBindStatus;
        this.PurchasedDate = purchasedDate;
        this.OrderState = orderState;
        this.RefundableFlag = refundableFlag;
        this.OrderPrice = orderPrice;
        this.isNeedBind = isNeedBind;
        this.TicketPrice = ticketPrice;
        this.TicketMode = ticketMode;
        this.JourneyMode = journeyMode;
        this.ContactName = contactName;
        this.RebookRecord = rebookRecord;
        this.IsExchangeOrder = isExchangeOrder;
        this.ExchangeableFlag = exchangeableFlag;
        this.DonateAmount = donateAmount;
        this.PriceDetails = priceDetails;
        this.IsCancelled = isCancelled;
        this.OrderRefundItemList = orderRefundItemList;
        this.HighLevelOrderInfo = highLevelOrderInfo;
        this.plusBusInfo = plusBusInfo;
    }

    /**
     * Leaves every field at its Java default: 0 for the ids, bind status and prices, false for the
     * flags, and null for strings, lists and nested models.
     */
    public TrainPalSplitOrderDetailResponseDataModel(){

    }

    public String getContactName() {
        return ContactName;
    }

    public double getDonateAmount() {
        return DonateAmount;
    }

    /**
     * Returns the same field as isExchangeableFlag; only setExchangeableFlag writes it.
     */
    public boolean getExchangeableFlag() {
        return ExchangeableFlag;
    }

    public HighLevelOrderInfoModel getHighLevelOrderInfo() {
        return HighLevelOrderInfo;
    }

    public boolean getIsCancelled() {
        return IsCancelled;
    }

    public boolean getIsExchangeOrder() {
        return IsExchangeOrder;
    }

    /**
     * Same field as isNeedBind; it can be written through either setIsNeedBind or setNeedBind.
     */
    public boolean getIsNeedBind() {
        return isNeedBind;
    }

    public TrainSplitJourneyModeModel getJourneyMode() {
        return JourneyMode;
    }

    public int getMTicketBindStatus() {
        return MTicketBindStatus;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public List<OrderRefundItemModel> getOrderRefundItemList() {
        return OrderRefundItemList;
    }

    public String getOrderState() {
        return OrderState;
    }

    public PriceDetailModel getPriceDetails() {
        return PriceDetails;
    }

    public String getPurchasedDate() {
        return PurchasedDate;
    }

    public List<RebookRecordModel> getRebookRecord() {
        return RebookRecord;
    }

    /**
     * Same field as isRefundableFlag, written only through setRefundableFlag.
     */
    public boolean getRefundableFlag() {
        return RefundableFlag;
    }

    public long getSplitCtripOrderID() {
        return SplitCtripOrderID;
    }

    public long getSplitOrderID() {
        return SplitOrderID;
    }

    public List<TrainPalOrderDetailModel> getTicketMode() {
        return TicketMode;
    }

    public double getTicketPrice() {
        return TicketPrice;
    }

    public String getTicketingOption() {
        return TicketingOption;
    }

    /**
     * Null after the no-argument constructor until setPlusBusInfo runs, or whenever null was
     * passed in.
     */
    public TPOrderPlusBusModel getPlusBusInfo() {
        return plusBusInfo;
    }

    public void setPlusBusInfo(TPOrderPlusBusModel plusBusInfo) {
        this.plusBusInfo = plusBusInfo;
    }

    /**
     * Reads the same field as getIsCancelled, so the two always agree.
     */
    public boolean isCancelled() {
        return IsCancelled;
    }

    public boolean isExchangeOrder() {
        return IsExchangeOrder;
    }

    public boolean isExchangeableFlag() {
        return ExchangeableFlag;
    }

    public boolean isNeedBind() {
        return isNeedBind;
    }

    public boolean isRefundableFlag() {
        return RefundableFlag;
    }

    /**
     * Writes the same field as setIsCancelled; whichever of the two runs last decides the value.
     */
    public void setCancelled(boolean cancelled) {
        IsCancelled = cancelled;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public void setDonateAmount(double donateAmount) {
        DonateAmount = donateAmount;
    }

    /**
     * Writes the same field as setIsExchangeOrder, so both getIsExchangeOrder and isExchangeOrder
     * see it.
     */
    public void setExchangeOrder(boolean exchangeOrder) {
        IsExchangeOrder = exchangeOrder;
    }

    public void setExchangeableFlag(boolean exchangeableFlag) {
        ExchangeableFlag = exchangeableFlag;
    }

    public void setHighLevelOrderInfo(HighLevelOrderInfoModel highLevelOrderInfo) {
        HighLevelOrderInfo = highLevelOrderInfo;
    }

    public void setIsCancelled(boolean isCancelled) {
        IsCancelled = isCancelled;
    }

    public void setIsExchangeOrder(boolean isExchangeOrder) {
        IsExchangeOrder = isExchangeOrder;
    }

    public void setIsNeedBind(boolean isNeedBind) {
        this.isNeedBind = isNeedBind;
    }

    public void setJourneyMode(TrainSplitJourneyModeModel journeyMode) {
        JourneyMode = journeyMode;
    }

    public void setMTicketBindStatus(int MTicketBindStatus) {
        this.MTicketBindStatus = MTicketBindStatus;
    }

    /**
     * Writes the same field as setIsNeedBind; the last of the two to run decides what
     * getIsNeedBind and isNeedBind return.
     */
    public void setNeedBind(boolean needBind) {
        isNeedBind = needBind;
    }

    public void setOrderPrice(double orderPrice) {
        OrderPrice = orderPrice;
    }

    public void setOrderRefundItemList(List<OrderRefundItemModel> orderRefundItemList) {
        OrderRefundItemList = orderRefundItemList;
    }

    public void setOrderState(String orderState) {
        OrderState = orderState;
    }

    public void setPriceDetails(PriceDetailModel priceDetails) {
        PriceDetails = priceDetails;
    }

    public void setPurchasedDate(String purchasedDate) {
        PurchasedDate = purchasedDate;
    }

    public void setRebookRecord(List<RebookRecordModel> rebookRecord) {
        RebookRecord = rebookRecord;
    }

    public void setRefundableFlag(boolean refundableFlag) {
        RefundableFlag = refundableFlag;
    }

    public void setSplitCtripOrderID(long splitCtripOrderID) {
        SplitCtripOrderID = splitCtripOrderID;
    }

    public void setSplitOrderID(long splitOrderID) {
        SplitOrderID = splitOrderID;
    }

    public void setTicketMode(List<TrainPalOrderDetailModel> ticketMode) {
        TicketMode = ticketMode;
    }

    public void setTicketPrice(double ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public void setTicketingOption(String ticketingOption) {
        TicketingOption = ticketingOption;
    }
}
