/*
 * Collects the money figures for one booking in a single currency, which starts as "GBP". The
 * figures are the order total, service and booking fees, coupon, ticket price, XPrice, tip,
 * split-ticket fee and saving, and donation. Callers fill them in through the setters, then call
 * getOriginalTicketPrice with a total, or getSplitActualSaveAmount, to derive amounts from them.
 * Both derived methods read the fields directly, not through the getters, so a replacement
 * installed for a single getter does not change their result. Each of the 24 methods first checks
 * ASMUtils.getInterface for its own index and, when an implementation comes back, hands the call
 * to that implementation's accessFunc instead of running its own body.
 */
package com.eltatro.payment.model.business;

import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * No constructor is declared, so every amount starts at 0.0. Any fee that is never set drops out
 * of both derived formulas.
 */
public class TPPaymentPriceModel  extends TrainPalBaseModel {

    /**
     * This is the only field with a start value other than the Java default. setCurrency replaces
     * it with whatever is passed, including null.
     */
    private String currency = "GBP";// 当前预定币种
    /**
     * Neither derived method reads this field. It is only stored and returned through its own
     * accessors.
     */
    private double OrderPrice;// 车票加上服务费及车票原始费用
    private double ServiceFeePrice;// 服务费
    private double bookingFeePrice;// 预订费
    private double CouponPrice;// 优惠券金额
    /**
     * Neither derived method uses this field. getOriginalTicketPrice works from a total passed in
     * as an argument instead.
     */
    private double ticketPrice;// 该次购票价格
    private double XPrice;// 远程票 价格
    private double tipAmount;// 小费
    private double splitTicketServiceFee;// 拼票服务费
    /**
     * getSplitActualSaveAmount starts from this value and deducts the other charges from it.
     */
    private double splitSaveAmount;// 拼票节省金额
    private double donationAmount;// 拼票志愿捐款数据

    public double getOrderPrice() {
        // Index 1 of 24: when ASMUtils returns an implementation for this class key and index, its
        // result is cast and unboxed to double, so it must be a non-null Double. Otherwise the
        // field is returned.
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",1)!=null){
            return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",1).accessFunc(1, new Object[0], this);
        }
    	return OrderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",2)!=null){
            // When the call is delegated, the value is boxed with new Double and the field is left
            // unassigned. Only the replacement decides what is kept.
            com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",2).accessFunc(2, new Object[]{new Double(orderPrice)}, this);
            return;
        }
    	OrderPrice = orderPrice;
    }

    public double getServiceFeePrice() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",3)!=null){
            return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",3).accessFunc(3, new Object[0], this);
        }
    	return ServiceFeePrice;
    }

    public void setServiceFeePrice(double serviceFeePrice) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",4)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",4).accessFunc(4, new Object[]{new Double(serviceFeePrice)}, this);
            return;
        }
    	ServiceFeePrice = serviceFeePrice;
    }

    public double getBookingFeePrice() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",5)!=null){
            return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",5).accessFunc(5, new Object[0], this);
        }
    	return bookingFeePrice;
    }

    public void setBookingFeePrice(double bookingFeePrice) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",6)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",6).accessFunc(6, new Object[]{new Double(bookingFeePrice)}, this);
            return;
        }
    	this.bookingFeePrice = bookingFeePrice;
    }

    public double getCouponPrice() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",7)!=null){
            return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",7).accessFunc(7, new Object[0], this);
        }
    	return CouponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",8)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",8).accessFunc(8, new Object[]{new Double(couponPrice)}, this);
            return;
        }
    	CouponPrice = couponPrice;
    }

    public String getCurrency() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",9)!=null){
            return (String)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",9).accessFunc(9, new Object[0], this);
        }
    	// If setCurrency was never called, this returns "GBP". It is not a default filled in on
    	// null: a null that was set comes back as null.
    	return currency;
    }

    public void setCurrency(String currency) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",10)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",10).accessFunc(10, new Object[]{currency}, this);
            return;
        }
    	this.currency = currency;
    }

    public double getTicketPrice() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",11)!=null){
            return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",11).accessFunc(11, new Object[0], this);
        }
    	return ticketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",12)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",12).accessFunc(12, new Object[]{new Double(ticketPrice)}, this);
            return;
        }
    	this.ticketPrice = ticketPrice;
    }

    public double getXPrice() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",13)!=null){
            return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",13).accessFunc(13, new Object[0], this);
        }
    	return XPrice;
    }

    public void setXPrice(double xPrice) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",14)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",14).accessFunc(14, new Object[]{new Double(xPrice)}, this);
            return;
        }
    	XPrice = xPrice;
    }

    public double getTipAmount() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",15)!=null){
            return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",15).accessFunc(15, new Object[0], this);
        }
    	return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",16)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",16).accessFunc(16, new Object[]{new Double(tipAmount)}, this);
            return;
        }
    	this.tipAmount = tipAmount;
    }

    public double getSplitTicketServiceFee() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",17)!=null){
            return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",17).accessFunc(17, new Object[0], this);
        }
    	return splitTicketServiceFee;
    }

    public void setSplitTicketServiceFee(double splitTicketServiceFee) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",18)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",18).accessFunc(18, new Object[]{new Double(splitTicketServiceFee)}, this);
            return;
        }
    	this.splitTicketServiceFee = splitTicketServiceFee;
    }

    public double getSplitSaveAmount() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",19)!=null){
            return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",19).accessFunc(19, new Object[0], this);
        }
    	return splitSaveAmount;
    }

    public void setSplitSaveAmount(double splitSaveAmount) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",20)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",20).accessFunc(20, new Object[]{new Double(splitSaveAmount)}, this);
            return;
        }
    	this.splitSaveAmount = splitSaveAmount;
    }

    public double getDonationAmount() {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",21)!=null){
            return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",21).accessFunc(21, new Object[0], this);
        }
    	return donationAmount;
    }

    public void setDonationAmount(double donationAmount) {
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",22)!=null){
            com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",22).accessFunc(22, new Object[]{new Double(donationAmount)}, this);
            return;
        }
    	this.donationAmount = donationAmount;
    }

    /**
     * @return 车票原价：总价 - XPrice - tipAmount - donationAmount - bookingFeePrice - ServiceFeePrice + CouponPrice
     */
    public double getOriginalTicketPrice(double totalPrice) {
        // Index 23 passes totalPrice boxed as a Double in a one-element array. A replacement's
        // result must unbox to double.
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",23)!=null){
            return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",23).accessFunc(23, new Object[]{new Double(totalPrice)}, this);
        }
        // The extra charges are subtracted from the passed total and CouponPrice is added back.
        // For example, a total of 50 with XPrice 5, tip 1, donation 0.5, booking fee 1.5, service
        // fee 2 and coupon 3 gives 50 - 5 - 1 - 0.5 - 1.5 - 2 + 3 = 43. The sum is evaluated left
        // to right in double arithmetic, and a negative result is returned as it is.
        return totalPrice - XPrice - tipAmount - donationAmount - bookingFeePrice - ServiceFeePrice + CouponPrice;
    }


    /**
     * @return 实际节省金额：splitSaveAmount - tipAmount - donationAmount - ServiceFeePrice + CouponPrice
     */
    public double getSplitActualSaveAmount() {
        // This method takes no arguments, so a replacement receives an empty array.
        if(com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",24)!=null){
            return (double)com.miderel.patchdispatcher.ASMUtils.getInterface("5c0d753626e9786a9ce75421e59391f2",24).accessFunc(24, new Object[0], this);
        }
        // With a saving of 10, tip 1, donation 0.5, service fee 2 and coupon 3, the result is 10 -
        // 1 - 0.5 - 2 + 3 = 9.5. When the charges exceed the saving, the result is negative,
        // because nothing clamps it. XPrice and bookingFeePrice are not part of this figure.
        return splitSaveAmount - tipAmount - donationAmount - ServiceFeePrice + CouponPrice;
    }
}
