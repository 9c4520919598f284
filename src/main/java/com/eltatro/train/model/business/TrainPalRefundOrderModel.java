/*
 * Holds one refund order as a bean: identifiers, state, price and refund amounts, contact email,
 * ticket codes, outward and inward journeys and refund policy lines. Each getter and setter first
 * calls ASMUtils.getInterface with one class-wide key and its own index. When that lookup is
 * non-null, the call goes to accessFunc with the same index, the arguments in an Object array and
 * this instance, and the field is neither read nor written. Otherwise the field itself is used.
 * Getters take odd indices and setters the next even one, paired in field order from 1 for ID to
 * 32 for DonateAmount, so moving or reusing an index changes which accessor a handler serves.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainPalRefundOrderModel extends TrainPalBaseModel {
    /**
     * ID is a boxed Long, so it stays null until set and getID returns that null unchanged.
     */
    private Long         ID;
    private String       TransactionID;
    private String       Operator;
    /**
     * Cancelable is a primitive and reads false until set.
     */
    private boolean      Cancelable;
    private String       OrderState;
    /**
     * OrderPrice is a primitive double that reads 0.0 until set, unlike the three boxed refund
     * amounts below.
     */
    private double       OrderPrice;
    /**
     * RefundTotalFee, RefundAmount and RefundableAmount are Double, so null can mark a value never
     * set, apart from a real 0.0.
     */
    private Double       RefundTotalFee;
    private Double       RefundAmount;
    private Double       RefundableAmount;
    private String       Email;
    /**
     * On the field path the setter stores the caller's list reference and the getter hands that
     * same list back, so changes made through either reference show in both.
     */
    private List<String> TicketCode;
    /**
     * OutwardJourney and InwardJourney are held separately, and either may be null.
     */
    private TrainPalRefundJourneyModel  OutwardJourney;
    private TrainPalRefundJourneyModel  InwardJourney;
    private List<String> RefundPolicyList;
    private double       TicketPrice;
    private double       DonateAmount;

    public Long getID() {
        // The lookup runs twice, once for the null test and once for the call. The handler's
        // result is cast to Long, so anything other than a Long or null throws ClassCastException.
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 1) != null) {
            return ( Long) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 1).accessFunc(1, new Object[0], this);
        }
        return ID;
    }

    public void setID(Long ID) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 2) != null) {
            // With a handler present, the value goes only to accessFunc and the early return skips
            // the assignment, so ID keeps its old value unless the handler changes it.
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 2).accessFunc(2, new Object[]{ID}, this);
            return;
        }
        this.ID = ID;
    }

    public String getTransactionID() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 3) != null) {
            return ( String) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 3).accessFunc(3, new Object[0], this);
        }
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 4) != null) {
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 4).accessFunc(4, new Object[]{transactionID}, this);
            return;
        }
        TransactionID = transactionID;
    }

    public String getOperator() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 5) != null) {
            return ( String) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 5).accessFunc(5, new Object[0], this);
        }
        return Operator;
    }

    public void setOperator(String operator) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 6) != null) {
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 6).accessFunc(6, new Object[]{operator}, this);
            return;
        }
        Operator = operator;
    }

    public boolean isCancelable() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 7) != null) {
            // The handler's result is cast to Boolean and unboxed, so a null result throws
            // NullPointerException rather than reading as false.
            return ((Boolean) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 7).accessFunc(7, new Object[0], this)).booleanValue();
        }
        return Cancelable;
    }

    public void setCancelable(boolean cancelable) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 8) != null) {
            // The flag reaches the handler as a Byte, not a Boolean: true becomes 1 and false
            // becomes 0, so a handler for index 8 must read it as a byte.
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 8).accessFunc(8, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        Cancelable = cancelable;
    }

    public String getOrderState() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 9) != null) {
            return ( String) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 9).accessFunc(9, new Object[0], this);
        }
        return OrderState;
    }

    public void setOrderState(String orderState) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 10) != null) {
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 10).accessFunc(10, new Object[]{orderState}, this);
            return;
        }
        OrderState = orderState;
    }

    public double getOrderPrice() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 11) != null) {
            // The result is cast to Double and unboxed to the primitive return type, so a null
            // from the handler throws NullPointerException.
            return ((Double) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 11).accessFunc(11, new Object[0], this)).doubleValue();
        }
        return OrderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 12) != null) {
            // The primitive price is boxed with new Double before it enters the argument array, so
            // 12.5 arrives as a Double holding 12.5.
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 12).accessFunc(12, new Object[]{new Double(orderPrice)}, this);
            return;
        }
        OrderPrice = orderPrice;
    }

    public Double getRefundTotalFee() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 13) != null) {
            // The getter returns Double without unboxing, so a null from either the handler or the
            // field reaches the caller as null.
            return ( Double) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 13).accessFunc(13, new Object[0], this);
        }
        return RefundTotalFee;
    }

    public void setRefundTotalFee(Double refundTotalFee) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 14) != null) {
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 14).accessFunc(14, new Object[]{refundTotalFee}, this);
            return;
        }
        RefundTotalFee = refundTotalFee;
    }

    public Double getRefundAmount() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 15) != null) {
            return ( Double) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 15).accessFunc(15, new Object[0], this);
        }
        return RefundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 16) != null) {
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 16).accessFunc(16, new Object[]{refundAmount}, this);
            return;
        }
        RefundAmount = refundAmount;
    }

    public Double getRefundableAmount() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 17) != null) {
            return ( Double) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 17).accessFunc(17, new Object[0], this);
        }
        return RefundableAmount;
    }

    public void setRefundableAmount(Double refundableAmount) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 18) != null) {
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 18).accessFunc(18, new Object[]{refundableAmount}, this);
            return;
        }
        RefundableAmount = refundableAmount;
    }

    public String getEmail() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 19) != null) {
            return ( String) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 19).accessFunc(19, new Object[0], this);
        }
        return Email;
    }

    public void setEmail(String email) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 20) != null) {
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 20).accessFunc(20, new Object[]{email}, this);
            return;
        }
        Email = email;
    }

    public List<String> getTicketCode() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 21) != null) {
            // The cast to List<String> is checked only as List at run time, so a wrong element
            // type fails later, when an element is used as a String.
            return ( List<String>) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 21).accessFunc(21, new Object[0], this);
        }
        return TicketCode;
    }

    public void setTicketCode(List<String> ticketCode) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 22) != null) {
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 22).accessFunc(22, new Object[]{ticketCode}, this);
            return;
        }
        TicketCode = ticketCode;
    }

    public TrainPalRefundJourneyModel getOutwardJourney() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 23) != null) {
            // Index 23 serves the outward journey and 25 the inward one. Swapping them would hand
            // back the other journey.
            return ( TrainPalRefundJourneyModel) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 23).accessFunc(23, new Object[0], this);
        }
        return OutwardJourney;
    }

    public void setOutwardJourney(TrainPalRefundJourneyModel outwardJourney) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 24) != null) {
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 24).accessFunc(24, new Object[]{outwardJourney}, this);
            return;
        }
        OutwardJourney = outwardJourney;
    }

    public TrainPalRefundJourneyModel getInwardJourney() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 25) != null) {
            return ( TrainPalRefundJourneyModel) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 25).accessFunc(25, new Object[0], this);
        }
        return InwardJourney;
    }

    public void setInwardJourney(TrainPalRefundJourneyModel inwardJourney) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 26) != null) {
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 26).accessFunc(26, new Object[]{inwardJourney}, this);
            return;
        }
        InwardJourney = inwardJourney;
    }

    public List<String> getRefundPolicyList() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 27) != null) {
            return ( List<String>) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 27).accessFunc(27, new Object[0], this);
        }
        return RefundPolicyList;
    }

    public void setRefundPolicyList(List<String> refundPolicyList) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 28) != null) {
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 28).accessFunc(28, new Object[]{refundPolicyList}, this);
            return;
        }
        RefundPolicyList = refundPolicyList;
    }

    public double getTicketPrice() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 29) != null) {
            // As with OrderPrice, the handler's result is unboxed, so null throws
            // NullPointerException.
            return ((Double) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 29).accessFunc(29, new Object[0], this)).doubleValue();
        }
        return TicketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 30) != null) {
            // The price is boxed as a Double for the argument array, like the other primitive
            // double setters here.
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 30).accessFunc(30, new Object[]{new Double(ticketPrice)}, this);
            return;
        }
        TicketPrice = ticketPrice;
    }

    public double getDonateAmount() {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 31) != null) {
            // DonateAmount reads 0.0 until set, and the handler's Double result is unboxed.
            return ((Double) ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 31).accessFunc(31, new Object[0], this)).doubleValue();
        }
        return DonateAmount;
    }

    public void setDonateAmount(double donateAmount) {
        if (ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 32) != null) {
            // Index 32 is the highest in this class and pairs with getter index 31.
            ASMUtils.getInterface("4f3257ce15311e5d45c1568649ff9ab6", 32).accessFunc(32, new Object[]{new Double(donateAmount)}, this);
            return;
        }
        DonateAmount = donateAmount;
    }
}
