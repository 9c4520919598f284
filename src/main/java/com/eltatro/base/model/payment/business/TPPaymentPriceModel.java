/*
 * Collects the separate parts of a payment's price, such as ticket, fees, tip, donation, coupon,
 * extras and savings, mostly as doubles that start at 0, with a currency that starts as "GBP". It
 * also holds a garvoria detail, two card-saving models and a price detail list. Most members are
 * plain accessors. getGarvoriaPrice and getGarvoriaVoucherPrice read garvoriaDetailModel and feed
 * getOriginalTicketPrice. getOriginalTicketPrice and getSplitActualSaveAmount add and subtract the
 * stored fields, so those fields should be set before either is called.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.others.TPPriceDetailListItem;
import com.eltatro.base.model.others.TrainpalCardSaveModel;
import com.eltatro.base.model.payment.common.TPGarvoriaDetailModel;

import java.util.List;

public class TPPaymentPriceModel extends TrainPalBaseModel{

    private double ticketPrice;
    /**
     * Subtracted in getOriginalTicketPrice together with the tip, donation, booking fee, service
     * fee and plusBusPrice.
     */
    private double XPrice;
    private double tipAmount;
    private double donationAmount;
    private double bookingFeePrice;
    private double ServiceFeePrice;
    private double plusBusPrice;
    /**
     * Added back, not subtracted, in both getOriginalTicketPrice and getSplitActualSaveAmount, so
     * it is expected as a positive discount amount.
     */
    private double CouponPrice;
    private double insurancePrice;
    /**
     * The explicit 0d is the same value a double field gets by default.
     */
    private double multiSaveAmount = 0d;
    private double splitTicketFee;
    /**
     * Exposed through two accessor pairs, isShowSplitTicketFee/setShowSplitTicketFee and
     * getIsShowSplitTicketFee/setIsShowSplitTicketFee, which all read and write this one flag.
     */
    private boolean isShowSplitTicketFee;
    private String splitTicketDescription;
    private double splitSaveAmount;
    private double garvoriaPlusPrice = 0d;
    private double tpcardPrice = 0d;
    /**
     * Not read by getOriginalTicketPrice, which takes the paid amount as a parameter; this stored
     * value is only returned by its getter.
     */
    private double OrderPrice;
    private double seatPrice;
    /**
     * The setter stores the list reference it is given, so later changes made through that
     * reference show up here.
     */
    private List<TPPriceDetailListItem> priceDetailList;
    private double euroTicketSalePrice = 0d;
    private TPGarvoriaDetailModel garvoriaDetailModel;
    /**
     * Unlike the other reference fields, which start null, this one starts as "GBP" until
     * setCurrency replaces it.
     */
    private String currency = "GBP";
    /**
     * Added back as given in getOriginalTicketPrice, with no sign or range check.
     */
    private double garvoriaSaveAmount;
    /**
     * trainpalCardSaveModel and specialOfferSaveModel share the same type but are stored and
     * replaced independently.
     */
    private TrainpalCardSaveModel trainpalCardSaveModel;
    private TrainpalCardSaveModel specialOfferSaveModel;


    public boolean isShowSplitTicketFee() {
        return isShowSplitTicketFee;
    }

    public void setShowSplitTicketFee(boolean showSplitTicketFee) {
        isShowSplitTicketFee = showSplitTicketFee;
    }

    /**
     * Second accessor pair for the same flag, so either naming style reads the same value.
     */
    public boolean getIsShowSplitTicketFee() {
        return isShowSplitTicketFee;
    }

    public void setIsShowSplitTicketFee(boolean isShowSplitTicketFee) {
        this.isShowSplitTicketFee = isShowSplitTicketFee;
    }

    public double getSplitSaveAmount() {
        return splitSaveAmount;
    }

    public void setSplitSaveAmount(double splitSaveAmount) {
        this.splitSaveAmount = splitSaveAmount;
    }

    public String getSplitTicketDescription() {
        return splitTicketDescription;
    }

    public void setSplitTicketDescription(String splitTicketDescription) {
        this.splitTicketDescription = splitTicketDescription;
    }

    public double getSplitTicketFee() {
        return splitTicketFee;
    }

    public void setSplitTicketFee(double splitTicketFee) {
        this.splitTicketFee = splitTicketFee;
    }

    public double getMultiSaveAmount() {
        return multiSaveAmount;
    }

    public void setMultiSaveAmount(double multiSaveAmount) {
        this.multiSaveAmount = multiSaveAmount;
    }

    public double getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(double insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public double getCouponPrice() {
        return CouponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        CouponPrice = couponPrice;
    }

    public List<TPPriceDetailListItem> getPriceDetailList() {
        return priceDetailList;
    }

    public void setPriceDetailList(List<TPPriceDetailListItem> priceDetailList) {
        this.priceDetailList = priceDetailList;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public double getXPrice() {
        return XPrice;
    }

    public void setXPrice(double xPrice) {
        XPrice = xPrice;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public double getDonationAmount() {
        return donationAmount;
    }

    public void setDonationAmount(double donationAmount) {
        this.donationAmount = donationAmount;
    }

    public double getBookingFeePrice() {
        return bookingFeePrice;
    }

    public void setBookingFeePrice(double bookingFeePrice) {
        this.bookingFeePrice = bookingFeePrice;
    }

    public double getServiceFeePrice() {
        return ServiceFeePrice;
    }

    public void setServiceFeePrice(double serviceFeePrice) {
        ServiceFeePrice = serviceFeePrice;
    }

    public double getPlusBusPrice() {
        return plusBusPrice;
    }

    public void setPlusBusPrice(double plusBusPrice) {
        this.plusBusPrice = plusBusPrice;
    }


    public double getSeatPrice() {
        return seatPrice;
    }

    public void setSeatPrice(double seatPrice) {
        this.seatPrice = seatPrice;
    }

    public double getGarvoriaPlusPrice() {
        return garvoriaPlusPrice;
    }

    public void setGarvoriaPlusPrice(double garvoriaPlusPrice) {
        this.garvoriaPlusPrice = garvoriaPlusPrice;
    }

    public double getTpcardPrice() {
        return tpcardPrice;
    }

    public void setTpcardPrice(double tpcardPrice) {
        this.tpcardPrice = tpcardPrice;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        OrderPrice = orderPrice;
    }

    public double getEuroTicketSalePrice() {
        return euroTicketSalePrice;
    }

    public void setEuroTicketSalePrice(double euroTicketSalePrice) {
        this.euroTicketSalePrice = euroTicketSalePrice;
    }


    /**
     * Source for both getGarvoriaPrice and getGarvoriaVoucherPrice; leaving it null makes both
     * return 0.
     */
    public TPGarvoriaDetailModel getGarvoriaDetailModel() {
        return garvoriaDetailModel;
    }

    public void setGarvoriaDetailModel(
            TPGarvoriaDetailModel garvoriaDetailModel) {
        this.garvoriaDetailModel = garvoriaDetailModel;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getGarvoriaSaveAmount() {
        return garvoriaSaveAmount;
    }

    public void setGarvoriaSaveAmount(double garvoriaSaveAmount) {
        this.garvoriaSaveAmount = garvoriaSaveAmount;
    }

    public TrainpalCardSaveModel getTrainpalCardSaveModel() {
        return trainpalCardSaveModel;
    }

    public void setTrainpalCardSaveModel(TrainpalCardSaveModel trainpalCardSaveModel) {
        this.trainpalCardSaveModel = trainpalCardSaveModel;
    }

    public TrainpalCardSaveModel getSpecialOfferSaveModel() {
        return specialOfferSaveModel;
    }

    public void setSpecialOfferSaveModel(TrainpalCardSaveModel specialOfferSaveModel) {
        this.specialOfferSaveModel = specialOfferSaveModel;
    }

    /**
     * 计算未打折价格
     */
    public double getOriginalTicketPrice(double payOrderPrice){
        // Starts from the amount paid and removes extras and fees. It then adds back the coupon,
        // the garvoria voucher and the garvoria saving. Fields not in the expression, such as
        // seatPrice, insurancePrice or splitTicketFee, stay in the result.
        double garvoriaPrice = getGarvoriaPrice();
        double garvoRiaVoucherPrice = getGarvoriaVoucherPrice();
        // Example: payOrderPrice 50, bookingFeePrice 2, CouponPrice 5, garvoria price 20 and
        // voucher deduction 4, with all else 0, give 50 - 2 + 5 - 20 + 4 = 37.
        return payOrderPrice - XPrice - tipAmount - donationAmount - bookingFeePrice - ServiceFeePrice - plusBusPrice + CouponPrice - garvoriaPrice + garvoRiaVoucherPrice +garvoriaSaveAmount;
    }

    public double getGarvoriaPrice(){
        // Returns 0 when there is no garvoria detail or no selected package, so an order without a
        // garvoria subtracts nothing.
        return garvoriaDetailModel != null && garvoriaDetailModel.getSelectPricePackage() != null ? garvoriaDetailModel.getSelectPricePackage().getPrice() : 0d;
    }

    /**
     * Returns 0 when the detail or its voucher is null. Otherwise it converts the voucher's
     * deduction amount with doubleValue(). Only the detail and the voucher are null-checked, so
     * the deduction amount itself must be present.
     */
    public double getGarvoriaVoucherPrice(){
        return garvoriaDetailModel != null && garvoriaDetailModel.getGarvoriaVoucher() != null ? garvoriaDetailModel.getGarvoriaVoucher().getDeductionAmount().doubleValue() : 0d;
    }

    /**
     * Starts from splitSaveAmount, subtracts the tip, donation and service fee, then adds the
     * coupon. Unlike getOriginalTicketPrice it leaves XPrice, bookingFeePrice and plusBusPrice
     * untouched. Example: split save 10, tip 1, donation 0.5, service fee 1.5 and coupon 2 give 10
     * - 1 - 0.5 - 1.5 + 2 = 9.
     */
    public double getSplitActualSaveAmount() {
        return splitSaveAmount - tipAmount- donationAmount-ServiceFeePrice+CouponPrice;
    }
}
