/*
 * Holds one order's details, including ids, status, type, price and currency, passenger counts by
 * age group, outbound and return journeys, contact, refund record ids, state flags, vouchers and
 * fee items. Values go in through the no-argument constructor plus setters, or all at once through
 * the 21-argument constructor, and come out through the getters. No method checks or derives a
 * value. greenDAO's @Keep on the class and on every member tells its code generator to leave them
 * as written.
 */
package com.eltatro.base.component.db.greendao.entity;

import com.eltatro.base.db.greendao.entity.ContactInfo;
import com.eltatro.base.component.db.model.EUOrderDetailJourney;
import com.eltatro.base.db.greendao.entity.FeeItemInfo;
import com.eltatro.base.db.greendao.entity.VoucherInfo;
import com.eltatro.base.model.business.TrainPalBaseModel;

import org.greenrobot.greendao.annotation.Keep;

import java.util.List;

@Keep
public class EUOrderDetail extends TrainPalBaseModel {

    /**
     * Leaves every field at its Java default: null for references and Long, 0 for the ints and
     * long, 0.0 for totalPrice and false for the booleans.
     */
    @Keep
    public EUOrderDetail() {
    }

    /**
     * The order id is a boxed Long, so it can be null, unlike gdsOrderId.
     */
    @Keep
    public Long getOrderId() {
        return this.orderId;
    }

    @Keep
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * gdsOrderId is a primitive long, so an unset value reads as 0 and never as null.
     */
    @Keep
    public long getGdsOrderId() {
        return this.gdsOrderId;
    }

    @Keep
    public void setGdsOrderId(long gdsOrderId) {
        this.gdsOrderId = gdsOrderId;
    }

    @Keep
    public String getOrderStatus() {
        return this.orderStatus;
    }

    @Keep
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Keep
    public int getOrderType() {
        return this.orderType;
    }

    @Keep
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Keep
    public String getBusinessType() {
        return this.businessType;
    }

    @Keep
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    @Keep
    public String getCountryCode() {
        return this.countryCode;
    }

    @Keep
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * totalPrice is a double and carries no currency of its own; read it together with
     * getCurrency.
     */
    @Keep
    public double getTotalPrice() {
        return this.totalPrice;
    }

    @Keep
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Keep
    public String getCurrency() {
        return this.currency;
    }

    @Keep
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The three passenger counts are ints that start at 0. Nothing here checks that they are
     * non-negative.
     */
    @Keep
    public int getAdultCount() {
        return this.adultCount;
    }

    @Keep
    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    @Keep
    public int getYouthCount() {
        return this.youthCount;
    }

    @Keep
    public void setYouthCount(int youthCount) {
        this.youthCount = youthCount;
    }

    @Keep
    public int getSeniorCount() {
        return this.seniorCount;
    }

    @Keep
    public void setSeniorCount(int seniorCount) {
        this.seniorCount = seniorCount;
    }

    /**
     * The getter name keeps the field's "is" prefix, giving getIsEuStarLine rather than
     * isEuStarLine.
     */
    @Keep
    public boolean getIsEuStarLine() {
        return this.isEuStarLine;
    }

    @Keep
    public void setIsEuStarLine(boolean isEuStarLine) {
        this.isEuStarLine = isEuStarLine;
    }

    /**
     * Either journey can be null if never set; nothing here requires an outbound or a return
     * journey.
     */
    @Keep
    public EUOrderDetailJourney getOutJourney() {
        return this.outJourney;
    }

    @Keep
    public void setOutJourney(EUOrderDetailJourney outJourney) {
        this.outJourney = outJourney;
    }

    @Keep
    public EUOrderDetailJourney getReturnJourney() {
        return this.returnJourney;
    }

    @Keep
    public void setReturnJourney(EUOrderDetailJourney returnJourney) {
        this.returnJourney = returnJourney;
    }

    @Keep
    public ContactInfo getContact() {
        return this.contact;
    }

    @Keep
    public void setContact(ContactInfo contact) {
        this.contact = contact;
    }

    /**
     * Returns the held list itself, so changes made through the returned list change this object's
     * state.
     */
    @Keep
    public List<Long> getRefundRecordIds() {
        return this.refundRecordIds;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up here.
     */
    @Keep
    public void setRefundRecordIds(List<Long> refundRecordIds) {
        this.refundRecordIds = refundRecordIds;
    }

    @Keep
    public boolean getExpired() {
        return this.expired;
    }

    @Keep
    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    @Keep
    public boolean getRefundable() {
        return this.refundable;
    }

    @Keep
    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    @Keep
    public boolean getChangeable() {
        return this.changeable;
    }

    @Keep
    public void setChangeable(boolean changeable) {
        this.changeable = changeable;
    }

    @Keep
    public List<VoucherInfo> getVouchers() {
        return this.vouchers;
    }

    @Keep
    public void setVouchers(List<VoucherInfo> vouchers) {
        this.vouchers = vouchers;
    }

    @Keep
    public List<FeeItemInfo> getFeeItems() {
        return this.feeItems;
    }

    @Keep
    public void setFeeItems(List<FeeItemInfo> feeItems) {
        this.feeItems = feeItems;
    }


    /**
     * All arguments are positional. Several neighbours share a type, such as the three int counts,
     * the three trailing booleans and the two journeys, so swapping them still compiles but stores
     * values in the wrong fields.
     */
    @Keep
    public EUOrderDetail(Long orderId, long gdsOrderId, String orderStatus, 
            int orderType, String businessType, String countryCode, double totalPrice, String currency, 
            int adultCount, int youthCount, int seniorCount, boolean isEuStarLine, EUOrderDetailJourney outJourney, 
            EUOrderDetailJourney returnJourney, ContactInfo contact, List<Long> refundRecordIds, boolean expired, 
            boolean refundable, boolean changeable, List<VoucherInfo> vouchers, List<FeeItemInfo> feeItems) {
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
        // Like the setters, the constructor stores list and object references as passed without
        // copying them.
        this.refundRecordIds = refundRecordIds;
        this.expired = expired;
        this.refundable = refundable;
        this.changeable = changeable;
        this.vouchers = vouchers;
        this.feeItems = feeItems;
    }

    /**
     * 订单 ID
     */
    private Long orderId;
    /**
     * GDS 订单号
     */
    private long gdsOrderId;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * 订单类型
     */
    private int orderType;
    /**
     * 业务类型
     */
    private String businessType;
    /**
     * 国家代码
     */
    private String countryCode;
    /**
     * 总价
     */
    private double totalPrice;
    /**
     * 货币
     */
    private String currency;
    /**
     * 成人人数
     */
    private int adultCount;
    /**
     * 青年人数
     */
    private int youthCount;
    /**
     * 老年人数
     */
    private int seniorCount;
    /**
     * 是否为欧洲之星线路
     */
    private boolean isEuStarLine;
    /**
     * 去程
     */
    private EUOrderDetailJourney outJourney;
    /**
     * 返程
     */
    private EUOrderDetailJourney returnJourney;

    /**
     * Contact details for the order; null until set.
     */
    private ContactInfo contact;

    /**
     * Ids of the refund records linked to this order; null until set.
     */
    private List<Long> refundRecordIds;

    /**
     * The three state flags below start false unless set.
     */
    private boolean expired;

    private boolean refundable;

    private boolean changeable;

    /**
     * Vouchers and fee items are lists that stay null until set; callers should not assume an
     * empty list.
     */
    private List<VoucherInfo> vouchers;

    private List<FeeItemInfo> feeItems;

}
