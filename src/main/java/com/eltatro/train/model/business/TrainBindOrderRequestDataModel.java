/*
 * Holds the request fields carried as TrainBindOrderRequestModel's Data: a verify type and token,
 * a numeric order id, an order type and a user id. Each of the ten accessors, indexed 1 to 10 in
 * declaration order with getters odd, first asks ASMUtils for a handler under this class's key.
 * When one is returned, its accessFunc supplies the result or receives the argument and the field
 * is left alone. Without one, the accessor uses the field directly, and unset Strings stay null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainBindOrderRequestDataModel extends TrainPalBaseModel {

    private String VerifyType;
    private String VerifyToken;
    /**
     * This field is a long and reads as 0 until set. The setter's parameter is spelled orderID,
     * but it writes this field.
     */
    private long OrderId;
    private String OrderType;
    private String UserID;

    public String getVerifyType() {
        if (ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 1) != null) {
            return (String) ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 1).accessFunc(1, new Object[0], this);
        }
        return VerifyType;
    }

    public void setVerifyType(String verifyType) {
        if (ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 2) != null) {
            ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 2).accessFunc(2, new Object[]{verifyType}, this);
            return;
        }
        VerifyType = verifyType;
    }

    public String getVerifyToken() {
        if (ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 3) != null) {
            return (String) ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 3).accessFunc(3, new Object[0], this);
        }
        return VerifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        if (ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 4) != null) {
            ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 4).accessFunc(4, new Object[]{verifyToken}, this);
            return;
        }
        VerifyToken = verifyToken;
    }

    /**
     * This is index 5. The handler's Object result is cast to long by unboxing it as a Long, so an
     * Integer result throws ClassCastException.
     */
    public long getOrderId() {
        if (ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 5) != null) {
            return (long) ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 5).accessFunc(5, new Object[0], this);
        }
        return OrderId;
    }

    /**
     * The value is boxed in a Long for the argument array, so the handler at index 6 receives a
     * Long and not an Integer.
     */
    public void setOrderId(long orderID) {
        if (ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 6) != null) {
            ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 6).accessFunc(6, new Object[]{new Long(orderID)}, this);
            return;
        }
        OrderId = orderID;
    }

    public String getOrderType() {
        if (ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 7) != null) {
            return (String) ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 7).accessFunc(7, new Object[0], this);
        }
        return OrderType;
    }

    public void setOrderType(String orderType) {
        if (ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 8) != null) {
            ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 8).accessFunc(8, new Object[]{orderType}, this);
            return;
        }
        OrderType = orderType;
    }

    public String getUserID() {
        if (ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 9) != null) {
            return (String) ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 9).accessFunc(9, new Object[0], this);
        }
        return UserID;
    }

    /**
     * This is index 10, the last. Both literals in this method must agree, because one selects the
     * handler and the other is passed to its accessFunc.
     */
    public void setUserID(String userID) {
        if (ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 10) != null) {
            ASMUtils.getInterface("d5ee4069aa5d55d11b277b1cb896b9db", 10).accessFunc(10, new Object[]{userID}, this);
            return;
        }
        UserID = userID;
    }
}
