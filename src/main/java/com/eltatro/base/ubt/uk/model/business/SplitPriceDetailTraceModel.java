/*
 * Holds four price parts of a trace event as doubles (Bookingfee, TicketPrice, Tip,
 * VoucherDiscount), each with a plain getter and setter and nothing computed between them. A part
 * that is never set reads as 0.0, so a missing value looks the same as a real zero.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class SplitPriceDetailTraceModel extends BaseTraceModel {
    /**
     * Static slot for the patching library; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private double Bookingfee;
    private double TicketPrice;
    private double Tip;
    private double VoucherDiscount;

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
