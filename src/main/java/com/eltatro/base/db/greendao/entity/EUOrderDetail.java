/*
 * Holds one order's full detail as a tree. The top level has ids, status, type, price, currency
 * and passenger counts. Below it sit an outbound and a return EUOrderDetailJourney, plus the
 * contact, refund record ids, vouchers and fee items. The all-fields constructor and the setters
 * store references exactly as given, so lists and nested objects are shared with whoever passed
 * them in. Nothing is derived or validated: totals, counts and flags are whatever the caller
 * supplies.
 */
package com.eltatro.base.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class EUOrderDetail extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EUOrderDetail() {
    }

    /**
     * Assigns every field and does nothing else. Callers must keep this exact argument order.
     * Neighbouring parameters share types, such as the three int passenger counts and the three
     * booleans expired, refundable and changeable, so a swap would still compile.
     */
    public EUOrderDetail(Long orderId, long gdsOrderId, String orderStatus,
                         int orderType, String businessType, String countryCode,
                         double totalPrice, String currency, int adultCount,
                         int youthCount, int seniorCount, boolean isEuStarLine,
                         EUOrderDetailJourney outJourney,
                         EUOrderDetailJourney returnJourney,
                         ContactInfo contact, List<Long> refundRecordIds,
                         boolean expired, boolean refundable, boolean changeable,
                         List<VoucherInfo> vouchers, List<FeeItemInfo> feeItems) {
        this.orderId = orderId;
        this.gdsOrderId = gdsOrderId;
        this.orderStatus = orderStatus;
        this.orderType = orderType;
        this.businessType = businessType;
        this.countryCode = countryCode;
        this.totalPrice = totalPrice;
        this.currency = currency;
        this.adultCount = adultCount;
        this.youthCount = youthCount;
        this.seniorCount = seniorCount;
        this.isEuStarLine = isEuStarLine;
        this.outJourney = outJourney;
        this.returnJourney = returnJourney;
        this.contact = contact;
        this.refundRecordIds = refundRecordIds;
        this.expired = expired;
        this.refundable = refundable;
        this.changeable = changeable;
        this.vouchers = vouchers;
        this.feeItems = feeItems;
    }

    /**
     * Boxed Long, so the order id can be null, while gdsOrderId is a primitive and reads 0 when
     * unset.
     */
    private Long orderId;

    private long gdsOrderId;

    private String orderStatus;

    private int orderType;//订单类型

    private String businessType;//订单业务类型

    private String countryCode;//国家

    /**
     * Kept exactly as given, with no rounding or currency scale applied; currency is a separate
     * field and is not checked against it.
     */
    private double totalPrice;//总价

    private String currency;//币种

    /**
     * The three passenger counts are independent and no total is stored. A total must be computed
     * as their sum, e.g. 2 adults, 1 youth and 0 seniors give 3.
     */
    private int adultCount;//成人数

    private int youthCount;//青年数

    private int seniorCount;//老年数

    private boolean isEuStarLine;

    private EUOrderDetailJourney outJourney;//首程行程

    /**
     * Stays null when the object is built with the no-arg constructor and this field is never set,
     * so readers must allow for null.
     */
    private EUOrderDetailJourney returnJourney;//返程行程

    private ContactInfo contact;//联系人

    private List<Long> refundRecordIds; //退票单据(多个)

    private boolean expired;//是否过期

    private boolean refundable;//可退，true 可退  false 不可退

    private boolean changeable;//可改签，true 可改签  false 不可改签

    private List<VoucherInfo> vouchers;//代金券

    private List<FeeItemInfo> feeItems;//费用明细

    public int getAdultCount() {
        return adultCount;
    }

    public String getBusinessType() {
        return businessType;
    }

    /**
     * Boolean accessors here use the get prefix (getChangeable, getExpired, getRefundable,
     * getIsEuStarLine), not is as in EUFareInfo, and callers must use these names.
     */
    public boolean getChangeable() {
        return changeable;
    }

    public ContactInfo getContact() {
        return contact;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean getExpired() {
        return expired;
    }

    public List<FeeItemInfo> getFeeItems() {
        return feeItems;
    }

    public long getGdsOrderId() {
        return gdsOrderId;
    }

    /**
     * The field itself is named isEuStarLine, so its accessor pair is getIsEuStarLine and
     * setIsEuStarLine, keeping the is inside the property name.
     */
    public boolean getIsEuStarLine() {
        return isEuStarLine;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public EUOrderDetailJourney getOutJourney() {
        return outJourney;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this order.
     */
    public List<Long> getRefundRecordIds() {
        return refundRecordIds;
    }

    public boolean getRefundable() {
        return refundable;
    }

    public EUOrderDetailJourney getReturnJourney() {
        return returnJourney;
    }

    public int getSeniorCount() {
        return seniorCount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public List<VoucherInfo> getVouchers() {
        return vouchers;
    }

    public int getYouthCount() {
        return youthCount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setChangeable(boolean changeable) {
        this.changeable = changeable;
    }

    public void setContact(ContactInfo contact) {
        this.contact = contact;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setFeeItems(List<FeeItemInfo> feeItems) {
        this.feeItems = feeItems;
    }

    public void setGdsOrderId(long gdsOrderId) {
        this.gdsOrderId = gdsOrderId;
    }

    public void setIsEuStarLine(boolean isEuStarLine) {
        this.isEuStarLine = isEuStarLine;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOutJourney(EUOrderDetailJourney outJourney) {
        this.outJourney = outJourney;
    }

    public void setRefundRecordIds(List<Long> refundRecordIds) {
        this.refundRecordIds = refundRecordIds;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public void setReturnJourney(EUOrderDetailJourney returnJourney) {
        this.returnJourney = returnJourney;
    }

    public void setSeniorCount(int seniorCount) {
        this.seniorCount = seniorCount;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVouchers(List<VoucherInfo> vouchers) {
        this.vouchers = vouchers;
    }

    public void setYouthCount(int youthCount) {
        this.youthCount = youthCount;
    }
}
