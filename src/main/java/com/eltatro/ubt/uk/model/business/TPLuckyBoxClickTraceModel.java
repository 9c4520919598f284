/*
 * Carries order type, order ID and place ID strings for a lucky-box click trace, on top of what
 * TPBaseValueTraceModel holds. Its six accessors use indices 1 to 6 under one ASMUtils key. Each
 * one first gives a registered handler the call and falls back to the plain field when none is
 * found.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.TPBaseValueTraceModel;

public class TPLuckyBoxClickTraceModel extends TPBaseValueTraceModel {
    /**
     * All three fields stay null until set on the fallback path, and the setters accept null or
     * empty strings without checks.
     */
    private String OrderType;
    private String OrderID;
    private String PlaceID;

    public String getOrderType() {
        if (ASMUtils.getInterface("627796ee1eeab740178031bdb9108d86", 1) != null) {
            return (String) ASMUtils.getInterface("627796ee1eeab740178031bdb9108d86", 1).accessFunc(1, new Object[0], this);
        }
        return OrderType;
    }

    public void setOrderType(String orderType) {
        if (ASMUtils.getInterface("627796ee1eeab740178031bdb9108d86", 2) != null) {
            ASMUtils.getInterface("627796ee1eeab740178031bdb9108d86", 2).accessFunc(2, new Object[]{orderType}, this);
            return;
        }
        OrderType = orderType;
    }

    public String getOrderID() {
        if (ASMUtils.getInterface("627796ee1eeab740178031bdb9108d86", 3) != null) {
            return (String) ASMUtils.getInterface("627796ee1eeab740178031bdb9108d86", 3).accessFunc(3, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(String orderID) {
        if (ASMUtils.getInterface("627796ee1eeab740178031bdb9108d86", 4) != null) {
            ASMUtils.getInterface("627796ee1eeab740178031bdb9108d86", 4).accessFunc(4, new Object[]{orderID}, this);
            return;
        }
        OrderID = orderID;
    }

    public String getPlaceID() {
        if (ASMUtils.getInterface("627796ee1eeab740178031bdb9108d86", 5) != null) {
            return (String) ASMUtils.getInterface("627796ee1eeab740178031bdb9108d86", 5).accessFunc(5, new Object[0], this);
        }
        return PlaceID;
    }

    public void setPlaceID(String placeID) {
        // The last accessor under this key uses index 6, again passing the same number to
        // getInterface and accessFunc.
        if (ASMUtils.getInterface("627796ee1eeab740178031bdb9108d86", 6) != null) {
            ASMUtils.getInterface("627796ee1eeab740178031bdb9108d86", 6).accessFunc(6, new Object[]{placeID}, this);
            return;
        }
        PlaceID = placeID;
    }
}
