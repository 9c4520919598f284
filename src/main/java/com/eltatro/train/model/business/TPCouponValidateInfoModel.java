/*
 * Holds country code, currency, order amount, origin and destination station codes, and business
 * type as plain values. Each of its twelve accessors asks ASMUtils for an interface under this
 * class's key and an index: getters use 1, 3, up to 11, and each setter uses the next even number.
 * When an interface is found, the call goes to accessFunc with that index, the boxed arguments and
 * this; otherwise the field is used.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPCouponValidateInfoModel extends TrainPalBaseModel {
    /**
     * Country Code
     */
    private String CountryCode;
    /**
     * Currency Code
     */
    private String Currency;
    /**
     * Order amount
     */
    private double OrderAmount;
    /**
     * Origin Station Code
     */
    private String OriginStationCode;
    /**
     * Destination Station Code
     */
    private String DestinationStationCode;

    /**
     * Read and written through indices 11 and 12, the last pair in the class.
     */
    private String BusinessType;

    public String getCountryCode() {
        if (ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 1) != null) {
            // Returns null when the country code has never been set, since no default is assigned.
            return (String) ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 1).accessFunc(1, new Object[0], this);
        }
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        if (ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 2) != null) {
            ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 2).accessFunc(2, new Object[]{countryCode}, this);
            return;
        }
        // Strings are stored exactly as given, with no trimming, case change or null check.
        CountryCode = countryCode;
    }

    public String getCurrency() {
        if (ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 3) != null) {
            return (String) ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 3).accessFunc(3, new Object[0], this);
        }
        return Currency;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 4) != null) {
            // Currency is a free string; no check here ties it to CountryCode.
            ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 4).accessFunc(4, new Object[]{currency}, this);
            return;
        }
        Currency = currency;
    }

    public double getOrderAmount() {
        if (ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 5) != null) {
            // The delegated value must be a Double for this unboxing cast; a Float or Integer
            // throws ClassCastException, and null throws NullPointerException.
            return (double) ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 5).accessFunc(5, new Object[0], this);
        }
        return OrderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        if (ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 6) != null) {
            // Boxed as a Double, so an amount of 12.5 goes in as Double 12.5, matching what the
            // getter at index 5 unboxes.
            ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 6).accessFunc(6, new Object[]{new Double(orderAmount)}, this);
            return;
        }
        // No range check: negative, NaN or infinite amounts are stored as given.
        OrderAmount = orderAmount;
    }

    public String getOriginStationCode() {
        if (ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 7) != null) {
            return (String) ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 7).accessFunc(7, new Object[0], this);
        }
        return OriginStationCode;
    }

    public void setOriginStationCode(String originStationCode) {
        if (ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 8) != null) {
            ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 8).accessFunc(8, new Object[]{originStationCode}, this);
            return;
        }
        // Origin and destination are set independently; nothing checks that they differ.
        OriginStationCode = originStationCode;
    }

    public String getDestinationStationCode() {
        if (ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 9) != null) {
            return (String) ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 9).accessFunc(9, new Object[0], this);
        }
        return DestinationStationCode;
    }

    public void setDestinationStationCode(String destinationStationCode) {
        if (ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 10) != null) {
            ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 10).accessFunc(10, new Object[]{destinationStationCode}, this);
            return;
        }
        DestinationStationCode = destinationStationCode;
    }

    public String getBusinessType() {
        if (ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 11) != null) {
            return (String) ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 11).accessFunc(11, new Object[0], this);
        }
        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        if (ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 12) != null) {
            ASMUtils.getInterface("96e9a472365383dad089010c23ef0865", 12).accessFunc(12, new Object[]{businessType}, this);
            return;
        }
        BusinessType = businessType;
    }
}
