/*
 * Carries a business type string, an order id and an order type for a feedback selection. Each
 * accessor first checks ASMUtils.getInterface with this class's key and the accessor's slot. A
 * non-null handler takes the call through accessFunc, and otherwise the field is used directly.
 * The slots run getBusinessType 1, setBusinessType 2, getOrderType 3, setOrderType 4, getOrderID 5
 * and setOrderID 6, which is not the field declaration order.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalFeedbackSelectModel extends TrainPalBaseModel {
    /**
     * The field names start with a capital while the setter parameters start lower-case, so the
     * setters assign without this.
     */
    private String BusinessType;
    private long OrderID;
    private int OrderType;

    public String getBusinessType() {
        if (ASMUtils.getInterface("5e5c12cc276c1d8004e05c441272feb7", 1) != null) {
            return (java.lang.String) ASMUtils.getInterface("5e5c12cc276c1d8004e05c441272feb7", 1).accessFunc(1, new Object[0], this);
        }

        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        if (ASMUtils.getInterface("5e5c12cc276c1d8004e05c441272feb7", 2) != null) {
            ASMUtils.getInterface("5e5c12cc276c1d8004e05c441272feb7", 2).accessFunc(2, new Object[]{businessType}, this);
            return;
        }

        BusinessType = businessType;
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("5e5c12cc276c1d8004e05c441272feb7", 3) != null) {
            return (int) ASMUtils.getInterface("5e5c12cc276c1d8004e05c441272feb7", 3).accessFunc(3, new Object[0], this);
        }

        return OrderType;
    }

    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("5e5c12cc276c1d8004e05c441272feb7", 4) != null) {
            ASMUtils.getInterface("5e5c12cc276c1d8004e05c441272feb7", 4).accessFunc(4, new Object[]{orderType}, this);
            return;
        }

        OrderType = orderType;
    }

    public long getOrderID() {
        if (ASMUtils.getInterface("5e5c12cc276c1d8004e05c441272feb7", 5) != null) {
            // The (long) cast unboxes the handler's result, so it must be a Long; an Integer would
            // fail the cast with ClassCastException.
            return (long) ASMUtils.getInterface("5e5c12cc276c1d8004e05c441272feb7", 5).accessFunc(5, new Object[0], this);
        }

        return OrderID;
    }

    public void setOrderID(long orderID) {
        if (ASMUtils.getInterface("5e5c12cc276c1d8004e05c441272feb7", 6) != null) {
            ASMUtils.getInterface("5e5c12cc276c1d8004e05c441272feb7", 6).accessFunc(6, new Object[]{orderID}, this);
            return;
        }

        OrderID = orderID;
    }
}
