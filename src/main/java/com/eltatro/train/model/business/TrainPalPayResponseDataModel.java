/*
 * Holds the reply data of a pay call: an order id, an error code and a message, each with a getter
 * and setter. The accessors use indexes 1 to 6 under one key. They go to a handler from
 * ASMUtils.getInterface when one exists, and to the field otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalPayResponseDataModel extends TrainPalBaseModel {

    private Long OrderID;

    public Long getOrderID() {
        if (ASMUtils.getInterface("ee82b2f86af5ea1b0115ff35c207f770", 1) != null) {
            // The handler result is cast to Long. An order id that was never set comes back as
            // null rather than zero, because the field is boxed.
            return (Long) ASMUtils.getInterface("ee82b2f86af5ea1b0115ff35c207f770", 1).accessFunc(1, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(Long orderID) {
        if (ASMUtils.getInterface("ee82b2f86af5ea1b0115ff35c207f770", 2) != null) {
            ASMUtils.getInterface("ee82b2f86af5ea1b0115ff35c207f770", 2).accessFunc(2, new Object[]{orderID}, this);
            return;
        }
        OrderID = orderID;
    }

    /**
     * ErrorCode is declared after its accessors, which Java allows. The index pair 3 and 4 follows
     * accessor order, not field order.
     */
    public String getErrorCode() {
        if (ASMUtils.getInterface("ee82b2f86af5ea1b0115ff35c207f770", 3) != null) {
            return (String) ASMUtils.getInterface("ee82b2f86af5ea1b0115ff35c207f770", 3).accessFunc(3, new Object[0], this);
        }
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        if (ASMUtils.getInterface("ee82b2f86af5ea1b0115ff35c207f770", 4) != null) {
            ASMUtils.getInterface("ee82b2f86af5ea1b0115ff35c207f770", 4).accessFunc(4, new Object[]{errorCode}, this);
            return;
        }
        ErrorCode = errorCode;
    }

    private String ErrorCode;

    public String getMessage() {
        if (ASMUtils.getInterface("ee82b2f86af5ea1b0115ff35c207f770", 5) != null) {
            return (String) ASMUtils.getInterface("ee82b2f86af5ea1b0115ff35c207f770", 5).accessFunc(5, new Object[0], this);
        }
        return Message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("ee82b2f86af5ea1b0115ff35c207f770", 6) != null) {
            ASMUtils.getInterface("ee82b2f86af5ea1b0115ff35c207f770", 6).accessFunc(6, new Object[]{message}, this);
            return;
        }
        Message = message;
    }

    private String Message;

}
