/*
 * Holds the payload of a create-order request: booking fee, coupon code, contact email, list ID,
 * passenger name, source, ticketing option, nested ticket and origin-order info, and a list of
 * selected products. Each getter returns its field and each setter replaces it, with no checks or
 * copies.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.others.TPOriginOrderInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable directly instead of extending TrainPalBaseModel like the other models
 * here. Under Java serialization, every non-null nested object and list it holds must also be
 * serializable, or writing it fails with NotSerializableException.
 */
public class TrainPalCreateOrderRequestDataModel implements Serializable {
    /**
     * Static and never assigned in this class, so every instance shares it and it is not part of
     * any object's serialized state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is a primitive double, so a fee that was never set reads as 0.0 and looks the same as a
     * real fee of zero.
     */
    private double BookingFee;
    private String CouponCode;
    private String Email;
    private String ListID;
    private TPOriginOrderInfoModel OriginOrderInfo;
    private String PassengerName;
    private String Source;
    private TrainPalTicketInfoModel TicketInfo;
    private String TicketingOption;
    private List<TPSelectXProductModel> XProductList;

    public double getBookingFee() {
        return this.BookingFee;
    }

    public String getCouponCode() {
        return this.CouponCode;
    }

    public String getEmail() {
        return this.Email;
    }

    public String getListID() {
        return this.ListID;
    }

    public TPOriginOrderInfoModel getOriginOrderInfo() {
        return this.OriginOrderInfo;
    }

    public String getPassengerName() {
        return this.PassengerName;
    }

    public String getSource() {
        return this.Source;
    }

    public TrainPalTicketInfoModel getTicketInfo() {
        return this.TicketInfo;
    }

    public String getTicketingOption() {
        return this.TicketingOption;
    }

    public List<TPSelectXProductModel> getXProductList() {
        return this.XProductList;
    }

    public void setBookingFee(double d) {
        this.BookingFee = d;
    }

    public void setCouponCode(String str) {
        this.CouponCode = str;
    }

    public void setEmail(String str) {
        this.Email = str;
    }

    public void setListID(String str) {
        this.ListID = str;
    }

    public void setOriginOrderInfo(TPOriginOrderInfoModel tPOriginOrderInfoModel) {
        this.OriginOrderInfo = tPOriginOrderInfoModel;
    }

    public void setPassengerName(String str) {
        this.PassengerName = str;
    }

    public void setSource(String str) {
        this.Source = str;
    }

    public void setTicketInfo(TrainPalTicketInfoModel trainPalTicketInfoModel) {
        this.TicketInfo = trainPalTicketInfoModel;
    }

    public void setTicketingOption(String str) {
        this.TicketingOption = str;
    }

    /**
     * Stores the caller's list reference unchanged and accepts null, so later changes to that list
     * show through getXProductList.
     */
    public void setXProductList(List<TPSelectXProductModel> list) {
        this.XProductList = list;
    }
}
