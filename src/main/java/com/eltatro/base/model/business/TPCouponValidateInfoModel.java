/*
 * Holds the inputs for validating a coupon: business type, country, coupon currency, origin and
 * destination station codes, and the total order amount. Each getter and setter reads or writes
 * one field directly.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPCouponValidateInfoModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 业务类型
     */
    private String BusinessType;
    /**
     * 国家代码
     */
    private String CountryCode;
    /**
     * 优惠券货币类型
     */
    private String Currency;
    /**
     * 目的地代码（相对于旅行方向）
     */
    private String DestinationStationCode;
    /**
     * 订单中包含的所有商品的总金额
     */
    private double OrderAmount;
    /**
     * 出发地代码（相对于旅行方向）
     */
    private String OriginStationCode;

    public String getBusinessType() {
        return this.BusinessType;
    }

    public String getCountryCode() {
        return this.CountryCode;
    }

    public String getCurrency() {
        return this.Currency;
    }

    public String getDestinationStationCode() {
        return this.DestinationStationCode;
    }

    public double getOrderAmount() {
        return this.OrderAmount;
    }

    public String getOriginStationCode() {
        return this.OriginStationCode;
    }

    public void setBusinessType(String businessType) {
        this.BusinessType = businessType;
    }

    public void setCountryCode(String countryCode) {
        this.CountryCode = countryCode;
    }

    public void setCurrency(String currency) {
        this.Currency = currency;
    }

    public void setDestinationStationCode(String destinationStationCode) {
        this.DestinationStationCode = destinationStationCode;
    }

    public void setOrderAmount(double orderAmount) {
        this.OrderAmount = orderAmount;
    }

    public void setOriginStationCode(String originStationCode) {
        this.OriginStationCode = originStationCode;
    }
}
