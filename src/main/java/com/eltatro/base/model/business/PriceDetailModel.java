/*
 * Holds price parts as separate doubles plus a list of exchange details. No method adds them up,
 * so any total, and its rounding, is left to callers.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PriceDetailModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each amount is a primitive double that defaults to 0.0, so a missing fee cannot be told
     * apart from a zero fee; summing doubles also carries binary error, as 0.1 + 0.2 gives
     * 0.30000000000000004, so round before showing a total.
     */
    private double Bookingfee;
    private double DonationAmount;
    /**
     * Field names start with a capital letter; reflection on fields sees them exactly as declared,
     * while the accessors use camel-case names.
     */
    private List<ExchangeDetailModel> ExchangeDetails;
    private double ExclusiveOffer;
    private double PlusBusfee;
    private double SplitTicketFee;
    private double TicketPrice;
    private double Tip;
    private double VoucherDiscount;

    public double getBookingfee() {
        return this.Bookingfee;
    }

    public double getDonationAmount() {
        return this.DonationAmount;
    }

    public List<ExchangeDetailModel> getExchangeDetails() {
        return this.ExchangeDetails;
    }

    public double getExclusiveOffer() {
        return this.ExclusiveOffer;
    }

    public double getPlusBusfee() {
        return this.PlusBusfee;
    }

    public double getSplitTicketFee() {
        return this.SplitTicketFee;
    }

    public double getTicketPrice() {
        return this.TicketPrice;
    }

    public double getTip() {
        return this.Tip;
    }

    public double getVoucherDiscount() {
        return this.VoucherDiscount;
    }

    public void setBookingfee(double bookingfee) {
        this.Bookingfee = bookingfee;
    }

    public void setDonationAmount(double donationAmount) {
        this.DonationAmount = donationAmount;
    }

    /**
     * Stores the list reference as given, so the caller and this model share one list; null is
     * accepted.
     */
    public void setExchangeDetails(List<ExchangeDetailModel> list) {
        this.ExchangeDetails = list;
    }

    public void setExclusiveOffer(double exclusiveOffer) {
        this.ExclusiveOffer = exclusiveOffer;
    }

    public void setPlusBusfee(double plusBusfee) {
        this.PlusBusfee = plusBusfee;
    }

    public void setSplitTicketFee(double splitTicketFee) {
        this.SplitTicketFee = splitTicketFee;
    }

    public void setTicketPrice(double ticketPrice) {
        this.TicketPrice = ticketPrice;
    }

    public void setTip(double tip) {
        this.Tip = tip;
    }

    public void setVoucherDiscount(double voucherDiscount) {
        this.VoucherDiscount = voucherDiscount;
    }
}
