/*
 * Holds the response to placing an order for payment: place and order ids, order price and status,
 * pay token and expiration, flags for payable, fast pay, cancelable and monitored train, a policy
 * list, and a message and timestamp. Every field is stored and returned unchanged. No getter
 * derives or checks one value against another.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.train.eu.common.TPPolicyInfoModel;

import java.util.List;

public class TPPaymentPlaceResponseModel extends TrainPalBaseModel {
    /**
     * PlaceID and OrderID are longs that default to 0 until set.
     */
    private long   PlaceID;
    /**
     * Kept as a string. The class never compares it with TimeLeftToPayExpiration, so the two can
     * disagree.
     */
    private String PayExpirationDateTime;
    private String PayToken;
    /**
     * The field name carries the is prefix, so its accessors are isMonitoredTrain and
     * setMonitoredTrain.
     */
    private boolean isMonitoredTrain;
    private String Operator;
    private String GroupId;
    private long    OrderID;
    /**
     * A double. Sums or comparisons of order prices made elsewhere are subject to floating-point
     * rounding.
     */
    private double  OrderPrice;
    private String OrderStatusName;
    /**
     * Payable, canFastPay and Cancelable are independent booleans. Any can be true while the
     * others are false.
     */
    private boolean Payable;
    private boolean canFastPay;
    private boolean Cancelable;
    /**
     * An int count that defaults to 0. Nothing here decreases it over time, so it holds whatever
     * value was last set.
     */
    private int TimeLeftToPayExpiration;
    /**
     * Returned as the stored reference, which may be null.
     */
    private List<TPPolicyInfoModel> PolicyInfoList;
    private String RetMessage;
    /**
     * Timestamp is a string, stored as given and never parsed.
     */
    private String Timestamp;




    public String getGroupId() {
        return GroupId;
    }

    public String getOperator() {
        return Operator;
    }

    public long getOrderID() {
        return OrderID;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public String getOrderStatusName() {
        return OrderStatusName;
    }

    public String getPayExpirationDateTime() {
        return PayExpirationDateTime;
    }

    public String getPayToken() {
        return PayToken;
    }

    public long getPlaceID() {
        return PlaceID;
    }

    public List<TPPolicyInfoModel> getPolicyInfoList() {
        return PolicyInfoList;
    }

    public String getRetMessage() {
        return RetMessage;
    }

    public int getTimeLeftToPayExpiration() {
        return TimeLeftToPayExpiration;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public boolean isCanFastPay() {
        return canFastPay;
    }

    public boolean isCancelable() {
        return Cancelable;
    }

    public boolean isMonitoredTrain() {
        return isMonitoredTrain;
    }

    public boolean isPayable() {
        return Payable;
    }

    public void setCanFastPay(boolean canFastPay) {
        this.canFastPay = canFastPay;
    }

    public void setCancelable(boolean cancelable) {
        Cancelable = cancelable;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public void setMonitoredTrain(boolean monitoredTrain) {
        isMonitoredTrain = monitoredTrain;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
    }

    public void setOrderPrice(double orderPrice) {
        OrderPrice = orderPrice;
    }

    public void setOrderStatusName(String orderStatusName) {
        OrderStatusName = orderStatusName;
    }

    public void setPayExpirationDateTime(String payExpirationDateTime) {
        PayExpirationDateTime = payExpirationDateTime;
    }

    public void setPayToken(String payToken) {
        PayToken = payToken;
    }

    public void setPayable(boolean payable) {
        Payable = payable;
    }

    public void setPlaceID(long placeID) {
        PlaceID = placeID;
    }

    public void setPolicyInfoList(List<TPPolicyInfoModel> policyInfoList) {
        PolicyInfoList = policyInfoList;
    }

    public void setRetMessage(String retMessage) {
        RetMessage = retMessage;
    }

    public void setTimeLeftToPayExpiration(int timeLeftToPayExpiration) {
        TimeLeftToPayExpiration = timeLeftToPayExpiration;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }
}
