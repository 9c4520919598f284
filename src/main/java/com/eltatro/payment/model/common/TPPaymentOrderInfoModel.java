/*
 * Carries order-level settings: a flag for whether the price may change, a business type string,
 * an integer order type and a long place ID. The eight accessors use dispatcher indices 1 to 8 as
 * getter/setter pairs, and each one either forwards to the dispatcher or reads or writes the field
 * directly. Primitive values are boxed into the Object array sent to the dispatcher and unboxed
 * from its result, so dispatchers must return the matching wrapper type and never null for these.
 */
package com.eltatro.payment.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPaymentOrderInfoModel extends TrainPalBaseModel {

    private boolean IsAllowedChangePrice;
    private String BusinessType;
    private int OrderType;
    private long PlaceID;

    public boolean isAllowedChangePrice() {
        // The result is cast to Boolean and unboxed, so the dispatcher for index 1 has to return a
        // non-null Boolean.
        if (ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 1) != null) {
            return ((Boolean) ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 1)
                    .accessFunc(1, new Object[0], this))
                    .booleanValue();
        }
        return IsAllowedChangePrice;
    }

    public void setAllowedChangePrice(boolean allowedChangePrice) {
        if (ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 2) != null) {
            // The flag travels as a Byte rather than a Boolean, so a dispatcher for index 2 must
            // read it that way; for example, setAllowedChangePrice(true) passes Byte 1 and false
            // passes Byte 0.
            ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 2)
                    .accessFunc(2, new Object[]{new Byte(allowedChangePrice ? (byte) 1 : (byte) 0)},
                            this);
            return;
        }
        IsAllowedChangePrice = allowedChangePrice;
    }

    public String getBusinessType() {
        if (ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 3) != null) {
            return (String) ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        if (ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 4) != null) {
            ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 4)
                    .accessFunc(4, new Object[]{businessType}, this);
            return;
        }
        BusinessType = businessType;
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 5) != null) {
            // The result is cast to Integer, so a dispatcher returning a Long or a Byte here fails
            // with ClassCastException.
            return ((Integer) ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 5)
                    .accessFunc(5, new Object[0], this)).intValue();
        }
        return OrderType;
    }

    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 6) != null) {
            ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 6)
                    .accessFunc(6, new Object[]{new Integer(orderType)}, this);
            return;
        }
        OrderType = orderType;
    }

    public long getPlaceID() {
        if (ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 7) != null) {
            // A Long is expected back, and an Integer fails the cast even for a small value such
            // as 5.
            return ((Long) ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 7)
                    .accessFunc(7, new Object[0], this)).longValue();
        }
        return PlaceID;
    }

    public void setPlaceID(long placeID) {
        if (ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 8) != null) {
            // The long is boxed as a Long so it can be placed in the argument array.
            ASMUtils.getInterface("b2de274b242c2d089d8a2c3300dade87", 8)
                    .accessFunc(8, new Object[]{new Long(placeID)}, this);
            return;
        }
        PlaceID = placeID;
    }
}
