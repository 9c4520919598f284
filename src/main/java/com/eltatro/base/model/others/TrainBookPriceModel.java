/*
 * Collects every price component of a booking, flat amounts as doubles and grouped ones as
 * sub-models, and folds them into one total in getTotal. The total adds charges and subtracts
 * savings, and each sub-model counts as zero when null. splitSaveAmount, multiSaveAmount,
 * isSplitTicket, splitTicketDescription, isShowSplitTicketFee and priceDetailList are not read by
 * getTotal and only travel with the model through their accessors. Setters store values as given,
 * with no sign or range checks, so callers must pass savings as positive amounts for them to lower
 * the total.
 */
package com.eltatro.base.model.others;

import com.eltatro.base.model.business.TPDonationPriceModel;
import com.eltatro.base.model.business.TPPlusBusModel;
import com.eltatro.base.model.business.TPXProductModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.common.TPGarvoriaDetailModel;

import java.util.List;

public class TrainBookPriceModel extends TrainPalBaseModel {

    /**
     * The explicit 0d initializers match the default for doubles, so fields left unset add nothing
     * to the total.
     */
    private double ticketPrice = 0d;
    private String couponCode; // 优惠券code
    private double couponPrice = 0d; // 优惠券减免价格
    private double bookingPrice = 0d; // 出票费
    private double serviceFee = 0d; // 服务费
    private TPXProductModel xProductModel; // xProdut商品服务信息
    private double tipAmount = 0d;// Tip 金额
    private double splitSaveAmount = 0d;// 拆票抵扣金额
    private TPDonationPriceModel donationPriceModel;// 捐款信息
    private boolean isSplitTicket = false;
    private double insurancePrice = 0d; // 保险价格
    private double splitTicketFee = 0d;  // 拆票操作费
    private String splitTicketDescription;
    /**
     * A flag carried alongside splitTicketFee; the fee is added to the total whether this is true
     * or false.
     */
    private boolean isShowSplitTicketFee;
    private TPGarvoriaDetailModel garvoriaDetailModel; // 卡相关信息
    /**
     * Subtracted in getTotal separately from any garvoria voucher deduction, so both lower the
     * total.
     */
    private double garvoriaSaveAmount;
    private TPPlusBusModel plusBusModel;
    /**
     * The card and special offer save models both have their getPrice() subtracted, and null
     * counts as zero.
     */
    private TrainpalCardSaveModel trainpalCardSaveModel;
    private TrainpalCardSaveModel specialOfferSaveModel;
    /**
     * Added to the total as a charge, apart from the garvoria package price.
     */
    private double garvoriaPlusPrice;
    private TrainpalCardSaveModel multiSaveAmount;
    /**
     * Added to the total as a charge, and 0 until set.
     */
    private double seatPrice ;

    /**
     * Its getPrice() is subtracted in getTotal as the last term of the sum.
     */
    private TrainpalCardSaveModel euroTicketSaleItem;
    private double tpcardPrice;
    /**
     * Display rows kept by reference; getTotal never reads them.
     */
    private List<TPPriceDetailListItem> priceDetailList;

    /**
     * Sums all prices and fees, minus coupon and saving amounts.
     * @return the total as a string
     */
    public String getTotal() {
        // Each optional sub-model counts as 0 when it is null. When a garvoria voucher is set, its
        // getDeductionAmount() must not be null, because doubleValue() is called on it directly.
        double xProductPrice = xProductModel == null ? 0d : xProductModel.getTotalPrice();
        // Donations are added to the total like any other charge.
        double donatePrice = donationPriceModel == null ? 0d : donationPriceModel.getDonateAmount();
        // selected garvoria package price minus the garvoria voucher deduction
        double garvoriaPrice = (garvoriaDetailModel != null && garvoriaDetailModel.getSelectPricePackage() != null
                ? garvoriaDetailModel.getSelectPricePackage().getPrice() : 0d)
                - (garvoriaDetailModel != null && garvoriaDetailModel.getGarvoriaVoucher() != null
                ? garvoriaDetailModel.getGarvoriaVoucher().getDeductionAmount().doubleValue() : 0d);
        double plusBusPrice = plusBusModel == null ? 0d : plusBusModel.getTotalPrice();
        // These three save amounts are subtracted, not added, in the sum below, so a negative
        // price in any of them would raise the total instead.
        double trainpalSaveAmount = trainpalCardSaveModel == null ? 0 : trainpalCardSaveModel.getPrice();
        double specoalOfferSaveAmount = specialOfferSaveModel == null ? 0 : specialOfferSaveModel.getPrice();
        double euroTicketSaveAmount = euroTicketSaleItem == null ? 0d : euroTicketSaleItem.getPrice();

        // Charges are added, and coupon, garvoria saving, card saving, special offer and euro
        // ticket saving are subtracted. For example, ticket 50, coupon 5, booking 1.5, a garvoria
        // package of 30 with a voucher of 10 (garvoriaPrice 20) and garvoriaSaveAmount 15 give 50
        // - 5 + 1.5 + 20 - 15 = 51.5.
        String total =
                (ticketPrice - couponPrice + bookingPrice + serviceFee + xProductPrice + tipAmount + donatePrice + splitTicketFee + garvoriaPrice - garvoriaSaveAmount
                        + plusBusPrice + insurancePrice - trainpalSaveAmount - specoalOfferSaveAmount + garvoriaPlusPrice + seatPrice + tpcardPrice -euroTicketSaveAmount) + "";

        // Concatenation turns the double into text with Double.toString. 51.5 becomes "51.5", a
        // whole 50 becomes "50.0", and sums of 10,000,000 or more switch to forms like "1.0E7".
        // Binary rounding can also show, as "0.30000000000000004" for 0.1 + 0.2. Nothing clamps
        // the result, so savings larger than the charges give a negative string such as "-3.0".
        return total;
    }

    public double getTpcardPrice() {
        return tpcardPrice;
    }

    public void setTpcardPrice(double tpcardPrice) {
        this.tpcardPrice = tpcardPrice;
    }

    public double getBookingPrice() {
        return bookingPrice;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public TPDonationPriceModel getDonationPriceModel() {
        return donationPriceModel;
    }

    public TrainpalCardSaveModel getEuroTicketSaleItem() {
        return this.euroTicketSaleItem;
    }

    public double getInsurancePrice() {
        return insurancePrice;
    }

    public TrainpalCardSaveModel getMultiSaveAmount() {
        return multiSaveAmount;
    }

    public TPPlusBusModel getPlusBusModel() {
        return plusBusModel;
    }

    public List<TPPriceDetailListItem> getPriceDetailList() {
        return priceDetailList;
    }

    public TPGarvoriaDetailModel getGarvoriaDetailModel() {
        return garvoriaDetailModel;
    }

    public double getGarvoriaPlusPrice() {
        return garvoriaPlusPrice;
    }

    public double getGarvoriaSaveAmount() {
        return garvoriaSaveAmount;
    }

    public double getSeatPrice() {
        return seatPrice;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public TrainpalCardSaveModel getSpecialOfferSaveModel() {
        return specialOfferSaveModel;
    }

    public double getSplitSaveAmount() {
        return splitSaveAmount;
    }

    public String getSplitTicketDescription() {
        return splitTicketDescription;
    }

    public double getSplitTicketFee() {
        return splitTicketFee;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public TrainpalCardSaveModel getTrainpalCardSaveModel() {
        return trainpalCardSaveModel;
    }

    public TPXProductModel getxProductModel() {
        return xProductModel;
    }

    public boolean isShowSplitTicketFee() {
        return isShowSplitTicketFee;
    }

    public boolean isSplitTicket() {
        return isSplitTicket;
    }

    public void setBookingPrice(double bookingPrice) {
        this.bookingPrice = bookingPrice;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * A positive coupon price lowers the total by that amount; the coupon code stored beside it
     * plays no part in the sum.
     */
    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setDonationPriceModel(TPDonationPriceModel donationPriceModel) {
        this.donationPriceModel = donationPriceModel;
    }


    public void setEuroTicketSaleItem(TrainpalCardSaveModel euroTicketSaleItem) {
        this.euroTicketSaleItem = euroTicketSaleItem;
    }

    public void setInsurancePrice(double insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public void setMultiSaveAmount(TrainpalCardSaveModel multiSaveAmount) {
        this.multiSaveAmount = multiSaveAmount;
    }

    public void setPlusBusModel(TPPlusBusModel plusBusModel) {
        this.plusBusModel = plusBusModel;
    }

    /**
     * Stores the caller's list itself, so later additions to it show through getPriceDetailList.
     */
    public void setPriceDetailList(List<TPPriceDetailListItem> priceDetailList) {
        this.priceDetailList = priceDetailList;
    }

    /**
     * This model feeds two terms of getTotal: its selected package price is added and its voucher
     * deduction is subtracted.
     */
    public void setGarvoriaDetailModel(TPGarvoriaDetailModel garvoriaDetailModel) {
        this.garvoriaDetailModel = garvoriaDetailModel;
    }

    public void setGarvoriaPlusPrice(double garvoriaPlusPrice) {
        this.garvoriaPlusPrice = garvoriaPlusPrice;
    }

    /**
     * Set as a positive amount to lower the total; it is independent of any voucher in
     * garvoriaDetailModel.
     */
    public void setGarvoriaSaveAmount(double garvoriaSaveAmount) {
        this.garvoriaSaveAmount = garvoriaSaveAmount;
    }

    public void setSeatPrice(double seatPrice) {
        this.seatPrice = seatPrice;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setShowSplitTicketFee(boolean showSplitTicketFee) {
        isShowSplitTicketFee = showSplitTicketFee;
    }

    public void setSpecialOfferSaveModel(TrainpalCardSaveModel specialOfferSaveModel) {
        this.specialOfferSaveModel = specialOfferSaveModel;
    }

    public void setSplitSaveAmount(double splitSaveAmount) {
        this.splitSaveAmount = splitSaveAmount;
    }

    public void setSplitTicket(boolean splitTicket) {
        isSplitTicket = splitTicket;
    }

    public void setSplitTicketDescription(String splitTicketDescription) {
        this.splitTicketDescription = splitTicketDescription;
    }

    public void setSplitTicketFee(double splitTicketFee) {
        this.splitTicketFee = splitTicketFee;
    }

    /**
     * The base of the sum; for example, a ticket of 40 with nothing else set makes getTotal return
     * "40.0".
     */
    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public void setTrainpalCardSaveModel(TrainpalCardSaveModel trainpalCardSaveModel) {
        this.trainpalCardSaveModel = trainpalCardSaveModel;
    }

    public void setxProductModel(TPXProductModel xProductModel) {
        this.xProductModel = xProductModel;
    }
}
