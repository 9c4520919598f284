/*
 * Carries the inputs for creating a change order: order ID and type, business type, a list ID, a
 * ticketing option and a nested TrainPalTicketInfoModel. It is the Data payload of
 * TPChangeCreateOrderRequestModel and does no validation.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPChangeCreateOrderRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String BusinessType;
    private String ListID;
    private long OrderID;
    /**
     * OrderType is an int code that defaults to 0; the values it may take are not defined here.
     */
    private int OrderType;
    /**
     * The nested ticket model is stored by reference, so later changes to that object show through
     * this request.
     */
    private TrainPalTicketInfoModel TicketInfo;
    private String TicketingOption;

    public String getBusinessType() {
        return this.BusinessType;
    }

    public String getListID() {
        return this.ListID;
    }

    public long getOrderID() {
        return this.OrderID;
    }

    public int getOrderType() {
        return this.OrderType;
    }

    public TrainPalTicketInfoModel getTicketInfo() {
        return this.TicketInfo;
    }

    public String getTicketingOption() {
        return this.TicketingOption;
    }

    public void setBusinessType(String str) {
        this.BusinessType = str;
    }

    public void setListID(String str) {
        this.ListID = str;
    }

    public void setOrderID(long j) {
        this.OrderID = j;
    }

    public void setOrderType(int i) {
        this.OrderType = i;
    }

    public void setTicketInfo(TrainPalTicketInfoModel trainPalTicketInfoModel) {
        this.TicketInfo = trainPalTicketInfoModel;
    }

    public void setTicketingOption(String str) {
        this.TicketingOption = str;
    }

}
