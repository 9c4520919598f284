/*
 * Request payload for sending an expense receipt, carrying an order type, a numeric order ID and a
 * business type string. Each accessor asks ASMUtils.getInterface for this class's key at its own
 * index, 1 to 6 with getters odd and setters even. When an interface comes back the call goes to
 * accessFunc; otherwise the accessor uses the field. Primitive values are boxed for accessFunc and
 * unboxed from its result.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPSendExpenseReceiptRequestDataModel extends TrainPalBaseModel {
    private String BusinessType;
    private long OrderID;
    private int OrderType;

    public int getOrderType() {
        return ASMUtils.getInterface("5b874234112def1488e8387cadc8c605", 1) != null ? ((Integer) ASMUtils.getInterface("5b874234112def1488e8387cadc8c605", 1).accessFunc(1, new Object[0], this)).intValue() : this.OrderType;
    }

    public void setOrderType(int OrderType) {
        if (ASMUtils.getInterface("5b874234112def1488e8387cadc8c605", 2) != null) {
            ASMUtils.getInterface("5b874234112def1488e8387cadc8c605", 2).accessFunc(2, new Object[]{new Integer(OrderType)}, this);
        } else {
            this.OrderType = OrderType;
        }
    }

    /**
     * OrderID is a long, so an ID such as 3000000000, beyond int range, is kept whole. A delegated
     * result must be a Long, since casting a returned Integer to Long throws ClassCastException.
     */
    public long getOrderID() {
        return ASMUtils.getInterface("5b874234112def1488e8387cadc8c605", 3) != null ? ((Long) ASMUtils.getInterface("5b874234112def1488e8387cadc8c605", 3).accessFunc(3, new Object[0], this)).longValue() : this.OrderID;
    }

    public void setOrderID(long OrderID) {
        if (ASMUtils.getInterface("5b874234112def1488e8387cadc8c605", 4) != null) {
            ASMUtils.getInterface("5b874234112def1488e8387cadc8c605", 4).accessFunc(4, new Object[]{new Long(OrderID)}, this);
        } else {
            this.OrderID = OrderID;
        }
    }

    public String getBusinessType() {
        return ASMUtils.getInterface("5b874234112def1488e8387cadc8c605", 5) != null ? (String) ASMUtils.getInterface("5b874234112def1488e8387cadc8c605", 5).accessFunc(5, new Object[0], this) : this.BusinessType;
    }

    public void setBusinessType(String BusinessType) {
        if (ASMUtils.getInterface("5b874234112def1488e8387cadc8c605", 6) != null) {
            ASMUtils.getInterface("5b874234112def1488e8387cadc8c605", 6).accessFunc(6, new Object[]{BusinessType}, this);
        } else {
            this.BusinessType = BusinessType;
        }
    }
}
