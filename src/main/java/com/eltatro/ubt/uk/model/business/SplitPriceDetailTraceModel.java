/*
 * Holds four double amounts for a trace record built on BaseTraceModel. Every accessor tries a
 * handler from ASMUtils.getInterface under this class's key string at its index, 1 to 8 in
 * declaration order with getters odd and setters even, and otherwise uses the field. Values cross
 * the Object-based accessFunc boxed as Double, so setters wrap their argument and getters cast the
 * result back to double. No accessor combines or checks the amounts; each is stored and returned
 * as given.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class SplitPriceDetailTraceModel extends BaseTraceModel {
    /**
     * All four amounts default to 0.0 until a setter stores a value without a handler bound.
     */
    private double TicketPrice;
    private double Bookingfee;
    private double VoucherDiscount;
    private double Tip;

    public double getTicketPrice() {
        if (ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 1) != null) {
            // The cast to double unboxes the handler's result, so the handler at index 1 must
            // return a non-null Double.
            return (double) ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 1).accessFunc(1, new Object[0], this);
        }
        return TicketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        if (ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 2) != null) {
            // For example, setTicketPrice(12.5) with a handler bound sends index 2 and an array
            // holding Double 12.5, and TicketPrice stays unchanged.
            ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 2).accessFunc(2, new Object[]{new Double(ticketPrice)}, this);
            return;
        }
        TicketPrice = ticketPrice;
    }

    public double getBookingfee() {
        if (ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 3) != null) {
            return (double) ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 3).accessFunc(3, new Object[0], this);
        }
        return Bookingfee;
    }

    public void setBookingfee(double bookingfee) {
        if (ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 4) != null) {
            ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 4).accessFunc(4, new Object[]{new Double(bookingfee)}, this);
            return;
        }
        Bookingfee = bookingfee;
    }

    public double getVoucherDiscount() {
        if (ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 5) != null) {
            return (double) ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 5).accessFunc(5, new Object[0], this);
        }
        return VoucherDiscount;
    }

    public void setVoucherDiscount(double voucherDiscount) {
        if (ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 6) != null) {
            ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 6).accessFunc(6, new Object[]{new Double(voucherDiscount)}, this);
            return;
        }
        VoucherDiscount = voucherDiscount;
    }

    public double getTip() {
        if (ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 7) != null) {
            return (double) ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 7).accessFunc(7, new Object[0], this);
        }
        return Tip;
    }

    public void setTip(double tip) {
        if (ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 8) != null) {
            ASMUtils.getInterface("3f3d5b23962b1a032b9d44d1adb0098b", 8).accessFunc(8, new Object[]{new Double(tip)}, this);
            return;
        }
        Tip = tip;
    }
}
