/*
 * Carries the result of a create-order call: order and place IDs, price, change fee and its unit
 * price, fare difference, currency, status name, pay token, payment deadline, cancel and pay
 * flags, and a list of policy entries. Accessors only read and write fields, and no field is
 * derived from another, so the price, fees and fare difference stay independent values.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.train.eu.common.TPPolicyInfoModel;

import java.util.List;

public class TrainPalCreateOrderResponseDataModel extends TrainPalBaseModel {
    /**
     * Static and unassigned here, so it is shared by every instance and is not part of the
     * response data.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean Cancelable;
    private double ChangeFee;
    private String Currency;
    private double FareDifference;
    private String GroupId;
    /**
     * Unlike the other fields, this one keeps an is prefix. Its accessors are isMonitoredTrain and
     * setMonitoredTrain, so mapping by field name sees isMonitoredTrain while bean-style property
     * naming sees monitoredTrain.
     */
    private boolean isMonitoredTrain;
    private String Operator;
    /**
     * Order and place IDs are primitive longs, so an ID that was never set reads as 0 rather than
     * null.
     */
    private long OrderID;
    private double OrderPrice;
    private String OrderStatusName;
    /**
     * The payment deadline is held twice: as this untyped String and as the int
     * TimeLeftToPayExpiration. Nothing in this class keeps the two in step.
     */
    private String PayExpirationDateTime;
    private String PayToken;
    private boolean Payable;
    private long PlaceID;
    /**
     * Stored and returned by reference, so the list object is shared with whoever set it; it is
     * null if never set.
     */
    private List<TPPolicyInfoModel> PolicyInfoList;
    private String RetMessage;
    private int TimeLeftToPayExpiration;
    private double UnitPriceOfChangeFee;

    public double getChangeFee() {
        return this.ChangeFee;
    }

    public String getCurrency() {
        return this.Currency;
    }

    public double getFareDifference() {
        return this.FareDifference;
    }

    public String getGroupId() {
        return this.GroupId;
    }

    public String getOperator() {
        return this.Operator;
    }

    public long getOrderID() {
        return this.OrderID;
    }

    public double getOrderPrice() {
        return this.OrderPrice;
    }

    public String getOrderStatusName() {
        return this.OrderStatusName;
    }

    public String getPayExpirationDateTime() {
        return this.PayExpirationDateTime;
    }

    public String getPayToken() {
        return this.PayToken;
    }

    public long getPlaceID() {
        return this.PlaceID;
    }

    public List<TPPolicyInfoModel> getPolicyInfoList() {
        return this.PolicyInfoList;
    }

    public String getRetMessage() {
        return this.RetMessage;
    }

    public int getTimeLeftToPayExpiration() {
        return this.TimeLeftToPayExpiration;
    }

    public double getUnitPriceOfChangeFee() {
        return this.UnitPriceOfChangeFee;
    }

    /**
     * Boolean flags default to false, so an instance whose Cancelable or Payable was never set
     * reports the order as neither cancelable nor payable.
     */
    public boolean isCancelable() {
        return this.Cancelable;
    }

    public boolean isMonitoredTrain() {
        return this.isMonitoredTrain;
    }

    public boolean isPayable() {
        return this.Payable;
    }

    public void setCancelable(boolean z) {
        this.Cancelable = z;
    }

    public void setChangeFee(double d) {
        this.ChangeFee = d;
    }

    public void setCurrency(String str) {
        this.Currency = str;
    }

    public void setFareDifference(double d) {
        this.FareDifference = d;
    }

    public void setGroupId(String str) {
        this.GroupId = str;
    }

    public void setMonitoredTrain(boolean z) {
        this.isMonitoredTrain = z;
    }

    public void setOperator(String str) {
        this.Operator = str;
    }

    public void setOrderID(long j) {
        this.OrderID = j;
    }

    public void setOrderPrice(double d) {
        this.OrderPrice = d;
    }

    public void setOrderStatusName(String str) {
        this.OrderStatusName = str;
    }

    public void setPayExpirationDateTime(String str) {
        this.PayExpirationDateTime = str;
    }

    public void setPayToken(String str) {
        this.PayToken = str;
    }

    public void setPayable(boolean z) {
        this.Payable = z;
    }

    public void setPlaceID(long j) {
        this.PlaceID = j;
    }

    public void setPolicyInfoList(List<TPPolicyInfoModel> list) {
        this.PolicyInfoList = list;
    }

    public void setRetMessage(String str) {
        this.RetMessage = str;
    }

    public void setTimeLeftToPayExpiration(int i) {
        this.TimeLeftToPayExpiration = i;
    }

    public void setUnitPriceOfChangeFee(double d) {
        this.UnitPriceOfChangeFee = d;
    }
}
