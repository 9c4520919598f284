/*
 * Collects the price parts of a train booking and sums them into the order total: ticket price,
 * coupon discount, booking price, service fee, tip, split-ticket service fee, and the optional
 * extra-product and donation models. getOrderPrice returns that sum as a double and getTotal
 * returns the same sum as a String. Each of the 24 accessors, including both totals, first asks
 * ASMUtils.getInterface for a handler under this class's key and its slot number. If one exists
 * the call goes to its accessFunc; otherwise the method falls back to the field or the local
 * computation. All double fields start at 0.0 and the two model references start as null, which
 * the totals treat as zero.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TPXProductModel;
import com.eltatro.train.model.business.TPDonationPriceModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainBookPriceModel extends TrainPalBaseModel{

    /**
     * 门票价格
     */
    private double ticketPrice = 0.0d;
    /**
     * 优惠券价格
     */
    private double couponPrice = 0.0d;
    /**
     * 预约价格
     */
    private double bookingPrice = 0.0d;
    /**
     * 服务费
     */
    private double serviceFee = 0.0d;
    /**
     * 打赏价格
     */
    private double tipAmount = 0.0d;

    /**
     * 联票服务费
     */
    private double splitTicketServiceFee = 0.0d;

    /**
     * 该产品是否支持联票
     */
    private boolean isSplitTicket = false;
    /**
     * 拆票可节省费用
     */
    private double splitSaveAmount = 0.0d;



    /**
     * 捐献
     */
    private TPDonationPriceModel donationPriceModel;

    /**
     * Optional; while null the totals count its part as 0, otherwise they add its getTotalPrice().
     */
    private TPXProductModel xProductModel;

    /**
     * Stored only; the coupon code plays no part in the totals, which use couponPrice instead.
     */
    private String couponCode;

    /**
     * Slot 1: the handler's Object result is cast to Double and auto-unboxed, so a null from
     * accessFunc would throw NullPointerException.
     */
    public double getTicketPrice() {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 1) != null) {
            return (Double)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 1).accessFunc(1, new Object[0], this);
        } else {
            return ticketPrice;
        }
    }

    public void setTicketPrice(double ticketPrice) {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 2) != null) {
            // The double is autoboxed to Double inside the argument array; when a handler is
            // present the field keeps its old value.
            ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 2).accessFunc(2, new Object[]{ticketPrice}, this);
        } else {
            this.ticketPrice = ticketPrice;
        }
    }

    public double getCouponPrice() {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 3) != null) {
            return (Double)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 3).accessFunc(3, new Object[0], this);
        } else {
            return couponPrice;
        }
    }

    public void setCouponPrice(double couponPrice) {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 4) != null) {
            ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 4).accessFunc(4, new Object[]{couponPrice}, this);
        } else {
            this.couponPrice = couponPrice;
        }
    }

    public double getBookingPrice() {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 5) != null) {
            return (Double)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 5).accessFunc(5, new Object[0], this);
        } else {
            return bookingPrice;
        }
    }

    public void setBookingPrice(double bookingPrice) {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 6) != null) {
            ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 6).accessFunc(6, new Object[]{bookingPrice}, this);
        } else {
            this.bookingPrice = bookingPrice;
        }
    }

    /**
     * Slot 7. Without a handler the sum is built from the fields directly, not from the getters,
     * so handlers on the individual price getters do not change it.
     */
    public String getTotal() {
           if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 7) != null) {
               return (String)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 7).accessFunc(7, new Object[0], this);
           } else {
               // A null xProductModel contributes 0; otherwise its getTotalPrice() is added.
               double productPrice = 0;
               if (xProductModel == null){
                   productPrice = 0;
               } else {
                   productPrice = xProductModel.getTotalPrice();
               }
               double donatePrice = 0;
               // Without a donation model the donation part stays 0.
               if (donationPriceModel != null) {
                   donatePrice = donationPriceModel.getDonateAmount();
               }
               // The + operators run left to right, so the whole double sum is computed before the
               // final + "" turns it into a String by Double.toString rules. For example, ticket
               // 50.0, coupon 5.0, booking 1.5, service fee 2.0, and product, tip, donation and
               // split fee all 0 give 48.5 and the string "48.5", while a whole total such as 40
               // comes out as "40.0".
               return ticketPrice - couponPrice + bookingPrice + serviceFee + productPrice + tipAmount + donatePrice + splitTicketServiceFee + "";
           }
       }

       /**
        * Slot 8: returns the same sum as getTotal as a double, so the two expressions must be
        * changed together to stay equal.
        */
       public double getOrderPrice(){
           if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 8) != null) {
               return (Double)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 8).accessFunc(8, new Object[0], this);
           } else {
               double productPrice = 0;
               if (xProductModel == null){
                   productPrice = 0;
               } else {
                   productPrice = xProductModel.getTotalPrice();
               }
               double donatePrice = 0;
               if (donationPriceModel != null) {
                   donatePrice = donationPriceModel.getDonateAmount();
               }
               // Example: ticket 20.0, coupon 0, booking 0, service fee 1.0, product total 10.0,
               // tip 2.0, donation 3.0 and split fee 0.5 give 36.5.
               return ticketPrice - couponPrice + bookingPrice + serviceFee + productPrice + tipAmount + donatePrice + splitTicketServiceFee;
           }
       }

    public String getCouponCode() {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 9) != null) {
            return (String)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 9).accessFunc(9, new Object[0], this);
        } else {
            return couponCode;
        }
    }

    public void setCouponCode(String couponCode) {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 10) != null) {
            ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 10).accessFunc(10, new Object[]{couponCode}, this);
        } else {
            this.couponCode = couponCode;
        }
    }

    /**
     * Slots 11 and 12 read and write the extra-product model; the field holds the reference it was
     * given, so later changes to that object show up in the totals.
     */
    public TPXProductModel getxProductModel() {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 11) != null) {
            return (TPXProductModel)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 11).accessFunc(11, new Object[0], this);
        } else {
            return xProductModel;
        }
    }

    public void setxProductModel(TPXProductModel xProductModel) {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 12) != null) {
            ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 12).accessFunc(12, new Object[]{xProductModel}, this);
        } else {
            this.xProductModel = xProductModel;
        }
    }

    public double getServiceFee() {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 13) != null) {
            return (Double)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 13).accessFunc(13, new Object[0], this);
        } else {
            return serviceFee;
        }
    }

    public void setServiceFee(double serviceFee) {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 14) != null) {
            ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 14).accessFunc(14, new Object[]{serviceFee}, this);
        } else {
            this.serviceFee = serviceFee;
        }
    }

    public double getTipAmount() {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 15) != null) {
            return (Double)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 15).accessFunc(15, new Object[0], this);
        } else {
            return tipAmount;
        }
    }

    public void setTipAmount(double tipAmount) {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 16) != null) {
            ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 16).accessFunc(16, new Object[]{tipAmount}, this);
        } else {
            this.tipAmount = tipAmount;
        }
    }

    public double getSplitTicketServiceFee() {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 17) != null) {
            return (Double)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 17).accessFunc(17, new Object[0], this);
        } else {
            return splitTicketServiceFee;
        }
    }

    public void setSplitTicketServiceFee(double splitTicketServiceFee) {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 18) != null) {
            ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 18).accessFunc(18, new Object[]{splitTicketServiceFee}, this);
        } else {
            this.splitTicketServiceFee = splitTicketServiceFee;
        }
    }

    /**
     * Slot 19: the handler's result is cast to Boolean and unboxed, while setSplitTicket in slot
     * 20 hands its handler a Byte, 1 for true and 0 for false.
     */
    public boolean isSplitTicket() {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 19) != null) {
            return (Boolean)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 19).accessFunc(19, new Object[0], this);
        } else {
            return isSplitTicket;
        }
    }

    public void setSplitTicket(boolean splitTicket) {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 20) != null) {
            ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 20).accessFunc(20, new Object[]{new Byte(splitTicket ? (byte) 1 : (byte) 0)}, this);
        } else {
            isSplitTicket = splitTicket;
        }
    }

    /**
     * Stored and returned only; neither totals method subtracts this saving.
     */
    public double getSplitSaveAmount() {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 21) != null) {
            return (Double)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 21).accessFunc(21, new Object[0], this);
        } else {
            return splitSaveAmount;
        }
    }

    public void setSplitSaveAmount(double splitSaveAmount) {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 22) != null) {
            ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 22).accessFunc(22, new Object[]{splitSaveAmount}, this);
        } else {
            this.splitSaveAmount = splitSaveAmount;
        }
    }

    /**
     * Slot 23; the totals read the field itself, so a handler here does not change whether they
     * add a donation.
     */
    public TPDonationPriceModel getDonationPriceModel() {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 23) != null) {
            return (TPDonationPriceModel)ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 23).accessFunc(23, new Object[0], this);
        } else {
            return donationPriceModel;
        }
    }

    public void setDonationPriceModel(TPDonationPriceModel donationPriceModel) {
        if (ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 24) != null) {
            ASMUtils.getInterface("89c345056cda0075e231d17a11058659", 24).accessFunc(24, new Object[]{donationPriceModel}, this);
        } else {
            this.donationPriceModel = donationPriceModel;
        }
    }
}
