/*
 * Holds one cheapest-fare result: outward and inward journey and fare IDs; original, discounted
 * and Garvoria total prices; a saved amount and percent; a coupon code; a discount list; and a
 * ticket count. All prices and percentages are Strings, so no arithmetic or rounding happens here,
 * and this class does not enforce any relation between them, such as the saving equalling the
 * original price minus the discounted one.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPCheapestFareInfoModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String couponCode;
    /**
     * The discount list is kept by reference and is null when unset.
     */
    private List<TPDiscountInfoModel> discountInfoList;
    private String discountTotalPrice;
    /**
     * The inward IDs stay null when unset, and the class does not tie their presence to that of
     * the outward IDs.
     */
    private String inwardJourneyFareID;
    private String inwardJourneyID;
    private String originTotalPrice;
    private String outwardJourneyFareID;
    private String outwardJourneyID;
    private String garvoriaTotalPrice;
    private String saveAmount;
    private String savePercent;
    /**
     * ticketCount is an int that defaults to 0 when unset.
     */
    private int ticketCount;

    public String getCouponCode() {
        return this.couponCode;
    }

    public List<TPDiscountInfoModel> getDiscountInfoList() {
        return this.discountInfoList;
    }

    public String getDiscountTotalPrice() {
        return this.discountTotalPrice;
    }

    public String getInwardJourneyFareID() {
        return this.inwardJourneyFareID;
    }

    public String getInwardJourneyID() {
        return this.inwardJourneyID;
    }

    public String getOriginTotalPrice() {
        return this.originTotalPrice;
    }

    public String getOutwardJourneyFareID() {
        return this.outwardJourneyFareID;
    }

    public String getOutwardJourneyID() {
        return this.outwardJourneyID;
    }

    public String getGarvoriaTotalPrice() {
        return this.garvoriaTotalPrice;
    }

    public String getSaveAmount() {
        return this.saveAmount;
    }

    public String getSavePercent() {
        return this.savePercent;
    }

    public int getTicketCount() {
        return this.ticketCount;
    }

    public void setCouponCode(String str) {
        this.couponCode = str;
    }

    public void setDiscountInfoList(List<TPDiscountInfoModel> list) {
        this.discountInfoList = list;
    }

    public void setDiscountTotalPrice(String str) {
        this.discountTotalPrice = str;
    }

    public void setInwardJourneyFareID(String str) {
        this.inwardJourneyFareID = str;
    }

    public void setInwardJourneyID(String str) {
        this.inwardJourneyID = str;
    }

    public void setOriginTotalPrice(String str) {
        this.originTotalPrice = str;
    }

    public void setOutwardJourneyFareID(String str) {
        this.outwardJourneyFareID = str;
    }

    public void setOutwardJourneyID(String str) {
        this.outwardJourneyID = str;
    }

    public void setGarvoriaTotalPrice(String str) {
        this.garvoriaTotalPrice = str;
    }

    public void setSaveAmount(String str) {
        this.saveAmount = str;
    }

    public void setSavePercent(String str) {
        this.savePercent = str;
    }

    public void setTicketCount(int i) {
        this.ticketCount = i;
    }

}
