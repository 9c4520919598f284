/*
 * Carries the order details that TrainPalCreateOrderRequestModel wraps as its Data: several
 * Strings, a TrainPalTicketInfoModel, a list of TPSelectXProductModel, a TPOriginOrderInfoModel
 * and a booking fee. Each getter and setter follows the dispatch used across these models.
 * ASMUtils.getInterface is asked with this class's key and the accessor's index; a non-null result
 * sends the call to accessFunc, and only a null result lets the accessor use the field. Indexes
 * run in field order, getters odd and setters even, so BookingFee, the tenth field, uses 19 and
 * 20.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TPSelectXProductModel;
import com.eltatro.train.model.others.TPOriginOrderInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable directly rather than extending a base model. Java serialization then
 * needs every object held in TicketInfo, XProductList and OriginOrderInfo to be serializable too,
 * or writing throws NotSerializableException.
 */
public class TrainPalCreateOrderRequestDataModel implements Serializable {
    private String Email;
    private String TicketingOption;
    private String ListID;
    /**
     * Null until set; holds a single TrainPalTicketInfoModel.
     */
    private TrainPalTicketInfoModel TicketInfo;
    private String PassengerName;
    /**
     * A plain String; nothing here links it to a TrainPalCouponListModel or checks it.
     */
    private String CouponCode;
    private String Source;
    /**
     * Null until set. On the direct path the getter returns this same list object.
     */
    private List<TPSelectXProductModel> XProductList;
    private TPOriginOrderInfoModel OriginOrderInfo;
    /**
     * Primitive double, so it reads 0.0 rather than null when never set.
     */
    private double BookingFee;

    /**
     * Index 1. Returns Email as stored, with no format check.
     */
    public String getEmail() {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 1) != null)
            return (String) ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 1)
                    .accessFunc(1, new Object[0], this);

        return Email;
    }

    /**
     * Index 2. After a dispatched call the method returns at once, so Email keeps its old value.
     */
    public void setEmail(String email) {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 2) != null) {
            ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 2)
                    .accessFunc(2, new Object[]{email}, this);
            return;
        }

        Email = email;
    }

    public String getTicketingOption() {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 3) != null)
            return (String) ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 3)
                    .accessFunc(3, new Object[0], this);

        return TicketingOption;
    }

    /**
     * Index 4. Any String is accepted as the ticketing option.
     */
    public void setTicketingOption(String ticketingOption) {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 4) != null) {
            ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 4)
                    .accessFunc(4, new Object[]{ticketingOption}, this);
            return;
        }

        TicketingOption = ticketingOption;
    }

    public String getListID() {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 5) != null)
            return (String) ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 5)
                    .accessFunc(5, new Object[0], this);

        return ListID;
    }

    /**
     * Index 6. ListID is held as a String, not a number.
     */
    public void setListID(String listID) {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 6) != null) {
            ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 6)
                    .accessFunc(6, new Object[]{listID}, this);
            return;
        }

        ListID = listID;
    }

    /**
     * Index 7, the fourth field. The dispatched result is cast to TrainPalTicketInfoModel.
     */
    public TrainPalTicketInfoModel getTicketInfo() {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 7) != null)
            return (TrainPalTicketInfoModel) ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 7)
                    .accessFunc(7, new Object[0], this);

        return TicketInfo;
    }

    public void setTicketInfo(TrainPalTicketInfoModel ticketInfo) {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 8) != null) {
            ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 8)
                    .accessFunc(8, new Object[]{ticketInfo}, this);
            return;
        }

        TicketInfo = ticketInfo;
    }

    public String getPassengerName() {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 9) != null)
            return (String) ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 9)
                    .accessFunc(9, new Object[0], this);

        return PassengerName;
    }

    /**
     * Index 10. The passenger name is a single String with no split into parts.
     */
    public void setPassengerName(String passengerName) {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 10) != null) {
            ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 10)
                    .accessFunc(10, new Object[]{passengerName}, this);
            return;
        }

        PassengerName = passengerName;
    }

    /**
     * Index 11, the sixth field: 2*6-1.
     */
    public String getCouponCode() {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 11) != null)
            return (String) ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 11)
                    .accessFunc(11, new Object[0], this);

        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 12) != null) {
            ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 12)
                    .accessFunc(12, new Object[]{couponCode}, this);
            return;
        }

        CouponCode = couponCode;
    }

    public String getSource() {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 13) != null)
            return (String) ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 13)
                    .accessFunc(13, new Object[0], this);

        return Source;
    }

    /**
     * Index 14. Source is stored as given.
     */
    public void setSource(String source) {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 14) != null) {
            ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 14)
                    .accessFunc(14, new Object[]{source}, this);
            return;
        }

        Source = source;
    }

    /**
     * Index 15. The list cast is unchecked, so elements of another type only fail when they are
     * read.
     */
    public List<TPSelectXProductModel> getXProductList() {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 15) != null)
            return (List<TPSelectXProductModel>) ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 15)
                    .accessFunc(15, new Object[0], this);

        return XProductList;
    }

    public void setXProductList(List<TPSelectXProductModel> xProductList) {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 16) != null) {
            ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 16)
                    .accessFunc(16, new Object[]{xProductList}, this);
            return;
        }

        XProductList = xProductList;
    }

    /**
     * Index 17, the ninth field.
     */
    public TPOriginOrderInfoModel getOriginOrderInfo() {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 17) != null)
            return (TPOriginOrderInfoModel) ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 17)
                    .accessFunc(17, new Object[0], this);

        return OriginOrderInfo;
    }

    public void setOriginOrderInfo(TPOriginOrderInfoModel originOrderInfo) {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 18) != null) {
            ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 18)
                    .accessFunc(18, new Object[]{originOrderInfo}, this);
            return;
        }

        OriginOrderInfo = originOrderInfo;
    }

    /**
     * Index 19. The dispatched value is cast to Double and unboxed, so it must be non-null; a null
     * throws NullPointerException.
     */
    public double getBookingFee() {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 19) != null)
            return (Double) ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 19)
                    .accessFunc(19, new Object[0], this);

        return BookingFee;
    }

    public void setBookingFee(double bookingFee) {
        if (ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 20) != null) {
            // new Double boxes the primitive for the Object argument array.
            ASMUtils.getInterface("e4410b9c309de78980133a57b1ce1b3b", 20)
                    .accessFunc(20, new Object[]{new Double(bookingFee)}, this);
            return;
        }

        BookingFee = bookingFee;
    }
}
