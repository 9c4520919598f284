/*
 * Describes an order split into several tickets. It holds a split order ID, state, price and
 * flags, a list of per-ticket TrainPalOrderDetailModel entries in TicketMode, and the split
 * journey in JourneyMode. It extends TrainPalBaseModel rather than the order detail model, so the
 * fields it shares by name with that model are independent copies that nothing here keeps in step.
 */
package com.eltatro.train.model.business.split;

import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalOrderDetailModel;

import java.util.List;

/**
 * @description：拆单详情
 */
public class TrainPalSplitOrderDetailResponseDataModel extends TrainPalBaseModel {

    /**
     * Primitive, so an unset ID reads as 0, not null.
     */
    private long SplitOrderID; //拆单ID
    private String OrderState; //订单状态
    private boolean RefundableFlag; //是否可以退
    /**
     * Not derived from the OrderPrice of each TicketMode entry; whatever total is set is returned
     * unchanged.
     */
    private double OrderPrice; //总价
    /**
     * Each entry is a complete order detail with its own state and refund flag, which may differ
     * from the split-level OrderState and RefundableFlag.
     */
    private List<TrainPalOrderDetailModel> TicketMode; //单票列表

    private TrainSplitJourneyModeModel JourneyMode; //拆单行程信息
    private long SplitCtripOrderID;//携程拆单ID
    private String TicketingOption; //出票方式
    private int MTicketBindStatus; //绑定信息
    private String PurchasedDate;//购买时间
    /**
     * The field is named isNeedBind while its accessors are isNeedBind and setNeedBind; it
     * defaults to false.
     */
    private boolean isNeedBind;//是否需要绑定

    public long getSplitOrderID() {
        return SplitOrderID;
    }

    public void setSplitOrderID(long splitOrderID) {
        SplitOrderID = splitOrderID;
    }

    public String getOrderState() {
        return OrderState;
    }

    public void setOrderState(String orderState) {
        OrderState = orderState;
    }

    public boolean isRefundableFlag() {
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

    public List<TrainPalOrderDetailModel> getTicketMode() {
        return TicketMode;
    }

    public void setTicketMode(List<TrainPalOrderDetailModel> ticketMode) {
        TicketMode = ticketMode;
    }

    public TrainSplitJourneyModeModel getJourneyMode() {
        return JourneyMode;
    }

    public void setJourneyMode(TrainSplitJourneyModeModel journeyMode) {
        JourneyMode = journeyMode;
    }

    public long getSplitCtripOrderID() {
        return SplitCtripOrderID;
    }

    public void setSplitCtripOrderID(long splitCtripOrderID) {
        SplitCtripOrderID = splitCtripOrderID;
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

    public boolean isNeedBind() {
        return isNeedBind;
    }

    public void setNeedBind(boolean needBind) {
        isNeedBind = needBind;
    }
}
