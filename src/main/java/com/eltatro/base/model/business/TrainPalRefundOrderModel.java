/*
 * Carries one refund order as mutable state with no logic of its own: each setter overwrites one
 * field and the matching getter returns it unchanged. Prices and the donate amount use primitive
 * double, while the refund figures and the ID use boxed types. An instance whose fields were never
 * set therefore reports 0.0 for the first group and null for the second. Lists and journey objects
 * are kept by reference, so whoever set them and whoever reads them share the same objects.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalRefundOrderModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Primitive, so it reads 0.0 until set; a real zero and a missing value look the same.
     */
    private double DonateAmount;
    private String Operator;
    private double TicketPrice;
    private String buttonName;
    private boolean Cancelable;
    private String title;
    private String OrderState;
    private String Email;
    private double OrderPrice;
    private String TransactionID;
    private TrainPalRefundJourneyModel OutwardJourney;
    private List<String> RefundPolicyList;
    /**
     * The three refund figures are boxed, so null means never set. Code that assigns a getter
     * result to a double unboxes it and throws NullPointerException on null.
     */
    private Double RefundAmount;
    private Double RefundTotalFee;
    /**
     * Same type as OutwardJourney; nothing in this class requires either leg to be set, so both
     * may be null.
     */
    private TrainPalRefundJourneyModel InwardJourney;
    private Double RefundableAmount;
    /**
     * Boxed Long, so an order without an ID returns null rather than 0.
     */
    private Long ID;
    private List<String> TicketCode;
    private String url;
    private String tips;

    public String getButtonName() {
        return buttonName;
    }

    public double getDonateAmount() {
        return DonateAmount;
    }

    public String getEmail() {
        return Email;
    }

    public Long getID() {
        return ID;
    }

    public TrainPalRefundJourneyModel getInwardJourney() {
        return InwardJourney;
    }

    public String getOperator() {
        return Operator;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public String getOrderState() {
        return OrderState;
    }

    public TrainPalRefundJourneyModel getOutwardJourney() {
        return OutwardJourney;
    }

    public Double getRefundAmount() {
        return RefundAmount;
    }

    public List<String> getRefundPolicyList() {
        return RefundPolicyList;
    }

    public Double getRefundTotalFee() {
        return RefundTotalFee;
    }

    public Double getRefundableAmount() {
        return RefundableAmount;
    }

    public List<String> getTicketCode() {
        return TicketCode;
    }

    public double getTicketPrice() {
        return TicketPrice;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The accessor uses the boolean is-prefix, and the field defaults to false when never set.
     */
    public boolean isCancelable() {
        return Cancelable;
    }

    public void setButtonName(String str) {
        this.buttonName = str;
    }

    public void setCancelable(boolean z) {
        this.Cancelable = z;
    }

    public void setDonateAmount(double d) {
        this.DonateAmount = d;
    }

    public void setEmail(String str) {
        this.Email = str;
    }

    public void setID(Long l) {
        this.ID = l;
    }

    public void setInwardJourney(TrainPalRefundJourneyModel trainPalRefundJourneyModel) {
        this.InwardJourney = trainPalRefundJourneyModel;
    }

    public void setOperator(String str) {
        this.Operator = str;
    }

    public void setOrderPrice(double d) {
        this.OrderPrice = d;
    }

    public void setOrderState(String str) {
        this.OrderState = str;
    }

    public void setOutwardJourney(TrainPalRefundJourneyModel trainPalRefundJourneyModel) {
        this.OutwardJourney = trainPalRefundJourneyModel;
    }

    public void setRefundAmount(Double d) {
        this.RefundAmount = d;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getRefundPolicyList; setTicketCode does the same.
     */
    public void setRefundPolicyList(List<String> list) {
        this.RefundPolicyList = list;
    }

    public void setRefundTotalFee(Double d) {
        this.RefundTotalFee = d;
    }

    public void setRefundableAmount(Double d) {
        this.RefundableAmount = d;
    }

    public void setTicketCode(List<String> list) {
        this.TicketCode = list;
    }

    public void setTicketPrice(double d) {
        this.TicketPrice = d;
    }

    public void setTips(String str) {
        this.tips = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setTransactionID(String str) {
        this.TransactionID = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }
}
