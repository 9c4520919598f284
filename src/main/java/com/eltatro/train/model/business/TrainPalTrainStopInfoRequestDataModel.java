/*
 * Holds a train stop info request's order ID as a long, its order type as an int and the NeedLive
 * flag as a boolean. When ASMUtils.getInterface returns a handler, each accessor forwards to
 * accessFunc under this class's key string, with indices 1 to 6. Otherwise the accessor reads or
 * writes its own field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalTrainStopInfoRequestDataModel extends TrainPalBaseModel {

    /**
     * OrderID
     */
    private long OrderID;
    /**
     * OrderType
     */
    private int OrderType;
    /**
     * NeedLive
     */
    private boolean NeedLive;

    public long getOrderID() {
        // The handler must return a non-null Long; an Integer would fail this cast even for a
        // small value.
        if (ASMUtils.getInterface("24712b4b846e708eeb095d8b9ec0f202", 1) != null)
            return ((Long) ASMUtils.getInterface("24712b4b846e708eeb095d8b9ec0f202", 1).accessFunc(1, new Object[0], this)).longValue();
        return this.OrderID;
    }

    public void setOrderID(long OrderID) {
        if (ASMUtils.getInterface("24712b4b846e708eeb095d8b9ec0f202", 2) != null) {
            ASMUtils.getInterface("24712b4b846e708eeb095d8b9ec0f202", 2).accessFunc(2, new Object[]{new Long(OrderID)}, this);
            return;
        }
        this.OrderID = OrderID;
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("24712b4b846e708eeb095d8b9ec0f202", 3) != null)
            return ((Integer) ASMUtils.getInterface("24712b4b846e708eeb095d8b9ec0f202", 3).accessFunc(3, new Object[0], this)).intValue();
        return this.OrderType;
    }

    public void setOrderType(int OrderType) {
        if (ASMUtils.getInterface("24712b4b846e708eeb095d8b9ec0f202", 4) != null) {
            ASMUtils.getInterface("24712b4b846e708eeb095d8b9ec0f202", 4).accessFunc(4, new Object[]{new Integer(OrderType)}, this);
            return;
        }
        this.OrderType = OrderType;
    }

    public boolean isNeedLive() {
        if (ASMUtils.getInterface("24712b4b846e708eeb095d8b9ec0f202", 5) != null)
            return ((Boolean) ASMUtils.getInterface("24712b4b846e708eeb095d8b9ec0f202", 5).accessFunc(5, new Object[0], this)).booleanValue();
        return this.NeedLive;
    }

    public void setNeedLive(boolean NeedLive) {
        if (ASMUtils.getInterface("24712b4b846e708eeb095d8b9ec0f202", 6) != null) {
            // The flag reaches the handler as a Byte rather than a Boolean, 1 for true and 0 for
            // false, so setNeedLive(true) passes Byte 1. In turn, isNeedLive casts its own
            // handler's result to Boolean.
            ASMUtils.getInterface("24712b4b846e708eeb095d8b9ec0f202", 6).accessFunc(6, new Object[]{new Byte(NeedLive ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.NeedLive = NeedLive;
    }

}
