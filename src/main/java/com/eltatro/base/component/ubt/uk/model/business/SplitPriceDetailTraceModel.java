/*
 * Holds a price broken into four doubles: ticket price, booking fee, voucher discount and tip.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class SplitPriceDetailTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 车票价格
     */
    private double TicketPrice;
    /**
     * 手续费
     */
    private double Bookingfee;
    /**
     * 优惠券减免
     */
    private double VoucherDiscount;
    /**
     * Nothing here combines the four amounts into a total, and no sign or range is enforced on any
     * of them. Each amount reads 0.0 until it is set.
     */
    private double Tip;

    public double getBookingfee() {
        return Bookingfee;
    }

    public double getTicketPrice() {
        return TicketPrice;
    }

    public double getTip() {
        return Tip;
    }

    public double getVoucherDiscount() {
        return VoucherDiscount;
    }

    public void setBookingfee(double bookingfee) {
        Bookingfee = bookingfee;
    }

    public void setTicketPrice(double ticketPrice) {
        TicketPrice = ticketPrice;
    }

    public void setTip(double tip) {
        Tip = tip;
    }

    public void setVoucherDiscount(double voucherDiscount) {
        VoucherDiscount = voucherDiscount;
    }
}
