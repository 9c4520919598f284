/*
 * Holds the result of creating a split order: pay token, split place number, status name, payable
 * and cancelable flags, pay expiration text, time left, operator, price, policy list and return
 * message. Eleven getter/setter pairs use handler indices 1 to 22, odd for getters and even for
 * setters. Each asks ASMUtils.getInterface for a handler under this class's key first, and when
 * one is found, accessFunc replaces the field access. The primitive values are boxed on the way
 * into a handler and unboxed by casts on the way out. No setter checks its input.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.model.common.TPPolicyInfoModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainPalSplitCreateOrderResponseDataModel extends TrainPalBaseModel {
    private String PayToken;
    /**
     * Boxed Long, so it stays null until set, unlike the primitive flags and numbers below, which
     * default to false, 0 or 0.0.
     */
    private Long SplitPlaceID;
    private String OrderStatusName;
    private boolean Payable;
    private boolean Cancelable;
    /**
     * The expiration is kept as a string and never parsed here. TimeLeftToPayExpiration is stored
     * separately, and the two are not checked against each other.
     */
    private String PayExpirationDateTime;
    private int TimeLeftToPayExpiration;
    private String Operator;
    private double OrderPrice;
    /**
     * Stored by reference and null until setPolicyInfoList runs, so code that iterates it must
     * handle null.
     */
    private List<TPPolicyInfoModel> PolicyInfoList;
    
    private String RetMessage;

    public String getPayToken() {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 1) != null) {
            return (String) ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 1).accessFunc(1, new Object[0], this);
        }
        return PayToken;
    }

    public void setPayToken(String payToken) {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 2) != null) {
            ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 2).accessFunc(2, new Object[]{payToken}, this);
            return;
        }
        PayToken = payToken;
    }

    public Long getSplitPlaceID() {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 3) != null) {
            return (Long) ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 3).accessFunc(3, new Object[0], this);
        }
        return SplitPlaceID;
    }

    public void setSplitPlaceID(Long splitPlaceID) {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 4) != null) {
            ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 4).accessFunc(4, new Object[]{splitPlaceID}, this);
            return;
        }
        SplitPlaceID = splitPlaceID;
    }

    public String getOrderStatusName() {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 5) != null) {
            return (String) ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 5).accessFunc(5, new Object[0], this);
        }
        return OrderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 6) != null) {
            ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 6).accessFunc(6, new Object[]{orderStatusName}, this);
            return;
        }
        OrderStatusName = orderStatusName;
    }

    public boolean isPayable() {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 7) != null) {
            // The (boolean) cast unboxes the handler's result, which must be a non-null Boolean.
            return (boolean) ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 7).accessFunc(7, new Object[0], this);
        }
        return Payable;
    }

    public void setPayable(boolean payable) {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 8) != null) {
            // The flag is passed to the handler as a Byte: true becomes (byte) 1 and false becomes
            // (byte) 0, so a handler at index 8 receives a number, not a Boolean.
            ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 8).accessFunc(8, new Object[]{new Byte(payable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        Payable = payable;
    }

    public boolean isCancelable() {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 9) != null) {
            return (boolean) ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 9).accessFunc(9, new Object[0], this);
        }
        return Cancelable;
    }

    public void setCancelable(boolean cancelable) {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 10) != null) {
            ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 10).accessFunc(10, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        Cancelable = cancelable;
    }

    public String getPayExpirationDateTime() {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 11) != null) {
            return (String) ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 11).accessFunc(11, new Object[0], this);
        }
        return PayExpirationDateTime;
    }

    public void setPayExpirationDateTime(String payExpirationDateTime) {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 12) != null) {
            ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 12).accessFunc(12, new Object[]{payExpirationDateTime}, this);
            return;
        }
        PayExpirationDateTime = payExpirationDateTime;
    }

    public int getTimeLeftToPayExpiration() {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 13) != null) {
            return (int) ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 13).accessFunc(13, new Object[0], this);
        }
        return TimeLeftToPayExpiration;
    }

    public void setTimeLeftToPayExpiration(int timeLeftToPayExpiration) {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 14) != null) {
            // Boxed as new Integer before it goes into the argument array for index 14.
            ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 14).accessFunc(14, new Object[]{new Integer(timeLeftToPayExpiration)}, this);
            return;
        }
        TimeLeftToPayExpiration = timeLeftToPayExpiration;
    }

    public String getOperator() {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 15) != null) {
            return (String) ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 15).accessFunc(15, new Object[0], this);
        }
        return Operator;
    }

    public void setOperator(String operator) {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 16) != null) {
            ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 16).accessFunc(16, new Object[]{operator}, this);
            return;
        }
        Operator = operator;
    }

    public double getOrderPrice() {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 17) != null) {
            // The handler result at index 17 is unboxed by the (double) cast and must be a
            // non-null Double.
            return (double) ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 17).accessFunc(17, new Object[0], this);
        }
        return OrderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 18) != null) {
            // The price is boxed as new Double; with no handler, the double is stored as given,
            // with no rounding.
            ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 18).accessFunc(18, new Object[]{new Double(orderPrice)}, this);
            return;
        }
        OrderPrice = orderPrice;
    }

    public List<TPPolicyInfoModel> getPolicyInfoList() {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 19) != null) {
            // The list cast is unchecked, so element types are not verified here; a wrong element
            // fails only when it is used as a TPPolicyInfoModel.
            return (List<TPPolicyInfoModel>) ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 19).accessFunc(19, new Object[0], this);
        }
        return PolicyInfoList;
    }

    public void setPolicyInfoList(List<TPPolicyInfoModel> policyInfoList) {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 20) != null) {
            ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 20).accessFunc(20, new Object[]{policyInfoList}, this);
            return;
        }
        PolicyInfoList = policyInfoList;
    }

    public String getRetMessage() {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 21) != null) {
            return (String) ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 21).accessFunc(21, new Object[0], this);
        }
        return RetMessage;
    }

    public void setRetMessage(String retMessage) {
        if (ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 22) != null) {
            ASMUtils.getInterface("038f3806ff5f2164e5fb650c1a9d5b6a", 22).accessFunc(22, new Object[]{retMessage}, this);
            return;
        }
        RetMessage = retMessage;
    }
}
