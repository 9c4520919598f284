/*
 * Holds a passenger type as a string, together with a label, a message, a count and two flags
 * named for whether adding and removing are available. On the local path each setter returns this,
 * so calls can be chained, as in new
 * TPEUSelectPassengerModel().setPassengerType(t).setCount(1).setAddAvaliable(true). Each accessor
 * first checks ASMUtils.getInterface with this class key and its index, 1 to 12. When a handler
 * exists, the getter or setter returns the handler's accessFunc result, cast to the method's
 * return type.
 */
package com.eltatro.eu.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * 选择乘客model
 */
public class TPEUSelectPassengerModel extends TrainPalBaseModel {

    /**
     * A String here, while TPEUPassengerInfoModel keeps its passenger type as an int.
     */
    private String PassengerType;
    private String Label;
    private String Message;
    /**
     * Count and the two flags are set independently; nothing here updates isAddAvaliable or
     * isMinusAvaliable when Count changes.
     */
    private int Count;
    private boolean isAddAvaliable;
    private boolean isMinusAvaliable;

    public String getPassengerType() {
        if (ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 1) != null) {
            return (String) ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 1).accessFunc(1, new Object[]{}, this);
        }
        return PassengerType;
    }

    public TPEUSelectPassengerModel setPassengerType(String passengerType) {
        if (ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 2) != null) {
            // On the handler path, chaining continues on whatever object accessFunc returns, not
            // necessarily this.
            return (TPEUSelectPassengerModel) ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 2).accessFunc(2, new Object[]{passengerType}, this);
        }
        PassengerType = passengerType;
        // Returning this is what lets the setters be chained.
        return this;
    }

    public String getLabel() {
        if (ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 3) != null) {
            return (String) ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 3).accessFunc(3, new Object[]{}, this);
        }
        return Label;
    }

    public TPEUSelectPassengerModel setLabel(String label) {
        if (ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 4) != null) {
            return (TPEUSelectPassengerModel) ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 4).accessFunc(4, new Object[]{label}, this);
        }
        Label = label;
        return this;
    }

    public String getMessage() {
        if (ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 5) != null) {
            return (String) ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 5).accessFunc(5, new Object[]{}, this);
        }
        return Message;
    }

    public TPEUSelectPassengerModel setMessage(String message) {
        if (ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 6) != null) {
            return (TPEUSelectPassengerModel) ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 6).accessFunc(6, new Object[]{message}, this);
        }
        Message = message;
        return this;
    }

    public int getCount() {
        if (ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 7) != null) {
            return (int) ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 7).accessFunc(7, new Object[]{}, this);
        }
        return Count;
    }

    public TPEUSelectPassengerModel setCount(int count) {
        if (ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 8) != null) {
            // The count is boxed as an Integer to fit accessFunc's Object array.
            return (TPEUSelectPassengerModel) ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 8).accessFunc(8, new Object[]{new Integer(count)}, this);
        }
        Count = count;
        return this;
    }

    public boolean isAddAvaliable() {
        if (ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 9) != null) {
            // Casting the handler's Object result to boolean unboxes a Boolean, so a null result
            // throws NullPointerException.
            return (boolean) ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 9).accessFunc(9, new Object[]{}, this);
        }
        return isAddAvaliable;
    }

    public TPEUSelectPassengerModel setAddAvaliable(boolean addAvaliable) {
        if (ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 10) != null) {
            // The flag is sent to accessFunc as a Byte, 1 for true and 0 for false, while the
            // getter casts the handler's result straight to boolean.
            return (TPEUSelectPassengerModel) ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 10).accessFunc(10, new Object[]{new Byte(addAvaliable ? (byte) 1 : (byte) 0)}, this);
        }
        isAddAvaliable = addAvaliable;
        return this;
    }

    public boolean isMinusAvaliable() {
        if (ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 11) != null) {
            return (boolean) ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 11).accessFunc(11, new Object[]{}, this);
        }
        return isMinusAvaliable;
    }

    public TPEUSelectPassengerModel setMinusAvaliable(boolean minusAvaliable) {
        if (ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 12) != null) {
            // Same Byte encoding as setAddAvaliable: 1 means true and 0 means false.
            return (TPEUSelectPassengerModel) ASMUtils.getInterface("50455c63dfc67e1e43d2e80f8a97f6fc", 12).accessFunc(12, new Object[]{new Byte(minusAvaliable ? (byte) 1 : (byte) 0)}, this);
        }
        isMinusAvaliable = minusAvaliable;
        return this;
    }
}
