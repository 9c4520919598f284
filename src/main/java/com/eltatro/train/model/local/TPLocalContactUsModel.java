/*
 * Bundles two long order IDs, an int order type, an email and a name for a contact request. It
 * uses the same per-accessor ASMUtils dispatch as the other local models, with indices 1 to 10
 * under this class's key. Getters of long and int fields unbox the handler's result, and setters
 * box primitives before passing them on.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalContactUsModel extends TrainPalBaseModel {

    /**
     * Both IDs default to 0, so a stored 0 cannot be told apart from an ID that was never set.
     */
    private long OrderID;
    private String Email;
    private String Name;
    private long CtripOrderID;
    private int OrderType;

    public long getOrderID() {
        if (ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 1) != null) {
            // Casting to Long unboxes, so a handler returning null, or another numeric type such
            // as Integer, throws instead of converting.
            return (Long) ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return this.OrderID;
    }

    public void setOrderID(long orderID) {
        if (ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 2) != null) {
            // For order ID 42 the handler receives Long 42 as its single argument.
            ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 2).accessFunc(2, new Object[]{new Long(orderID)}, this);
            return;
        }
        this.OrderID = orderID;
    }

    public String getEmail() {
        if (ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 3) != null) {
            return (String) ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return this.Email;
    }

    /**
     * Email and name are stored as given, with no format, empty or null check.
     */
    public void setEmail(String email) {
        if (ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 4) != null) {
            ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 4).accessFunc(4, new Object[]{email}, this);
            return;
        }
        this.Email = email;
    }

    public String getName() {
        if (ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 5) != null) {
            return (String) ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return this.Name;
    }

    public void setName(String name) {
        if (ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 6) != null) {
            ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 6).accessFunc(6, new Object[]{name}, this);
            return;
        }
        this.Name = name;
    }

    public long getCtripOrderID() {
        if (ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 7) != null) {
            // Same Long cast as the first ID: the handler must return a non-null Long.
            return (Long) ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return this.CtripOrderID;
    }

    public void setCtripOrderID(long ctripOrderID) {
        if (ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 8) != null) {
            ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 8).accessFunc(8, new Object[]{new Long(ctripOrderID)}, this);
            return;
        }
        this.CtripOrderID = ctripOrderID;
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 9) != null) {
            return (Integer) ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return this.OrderType;
    }

    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 10) != null) {
            // The getter uses index 9 and this setter 10, the last index under this key.
            ASMUtils.getInterface("8494ce20e98d347350a67c2480c09048", 10)
                    .accessFunc(10, new Object[]{new Integer(orderType)}, this);
            return;
        }
        this.OrderType = orderType;
    }
}
