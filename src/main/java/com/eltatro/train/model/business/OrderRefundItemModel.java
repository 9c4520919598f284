/*
 * Holds one refund item: journey type, refund record ID, order ID and business type as strings,
 * plus an integer order type. Ten accessors in getter-setter pairs use indexes 1 to 10 under one
 * key string. The indexes follow method order, which differs from the alphabetical field order.
 * Each accessor calls ASMUtils.getInterface with its index; a non-null result leads to a second
 * call whose accessFunc performs the access in place of the field. Only the unpatched branch reads
 * or writes the fields.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

// Each accessor defers to an installed hotfix patch when one is registered for it.
public class OrderRefundItemModel extends TrainPalBaseModel {
    /**
     * Until set, the four string fields read as null and OrderType reads as 0.
     */
    private String BusinessType;
    private String JourneyType;
    private String OrderID;
    private int OrderType;
    private String RefundRecordID;

    public String getJourneyType() {
        if (ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 1) != null) {
            return (String) ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return this.JourneyType;
    }

    public void setJourneyType(String value) {
        // A string argument goes to the entry unchanged inside a one-element array, and
        // JourneyType is not written on that branch.
        if (ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 2) != null) {
            ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 2)
                    .accessFunc(2, new Object[]{value}, this);
            return;
        }
        this.JourneyType = value;
    }

    public String getRefundRecordID() {
        if (ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 3) != null) {
            return (String) ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this.RefundRecordID;
    }

    public void setRefundRecordID(String value) {
        // RefundRecordID and OrderID are independent strings at indexes 3 to 6, and nothing here
        // checks their format or relates one to the other.
        if (ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 4) != null) {
            ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 4)
                    .accessFunc(4, new Object[]{value}, this);
            return;
        }
        this.RefundRecordID = value;
    }

    public String getOrderID() {
        if (ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 5) != null) {
            return (String) ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return this.OrderID;
    }

    public void setOrderID(String value) {
        if (ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 6) != null) {
            ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 6)
                    .accessFunc(6, new Object[]{value}, this);
            return;
        }
        this.OrderID = value;
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 7) != null) {
            // The entry at index 7 must return a non-null Integer, because the cast result is
            // unboxed to int.
            return (Integer) ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return this.OrderType;
    }

    public void setOrderType(int value) {
        if (ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 8) != null) {
            // Example: setOrderType(2) with an entry at index 8 sends Integer 2 to accessFunc and
            // returns. OrderType keeps its earlier value, 0 if it was never set, so an unpatched
            // getOrderType() still reports 0.
            ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 8)
                    .accessFunc(8, new Object[]{Integer.valueOf(value)}, this);
            return;
        }
        this.OrderType = value;
    }

    public String getBusinessType() {
        // BusinessType uses the last pair, indexes 9 and 10, though it is declared first.
        if (ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 9) != null) {
            return (String) ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return this.BusinessType;
    }

    public void setBusinessType(String value) {
        // Like every setter here, this branch returns before the assignment below, so a set with
        // an entry present never changes the stored BusinessType.
        if (ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 10) != null) {
            ASMUtils.getInterface("4768939112930d2ca35f689fa8af0a8b", 10)
                    .accessFunc(10, new Object[]{value}, this);
            return;
        }
        this.BusinessType = value;
    }

}
