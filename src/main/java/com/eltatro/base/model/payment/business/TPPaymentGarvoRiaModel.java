/*
 * Holds one garvoria's code, name, validity dates, holder, year, price, currency and purchase
 * settings as a plain bean. Each getter returns its field unchanged and each setter overwrites it.
 * Nothing in the class derives one value from another.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Garvoria details for payment. Dates, year and holder are plain strings and are neither parsed
 * nor checked here. Prices default to 0 when unset.
 */
public class TPPaymentGarvoRiaModel extends TrainPalBaseModel{

    private String GarvoRiaCode;
    private String GarvoRiaName;
    /**
     * Read by isApplyCode() and written by setApplyCode(), the boolean bean pattern that drops the
     * 'is' prefix from the property name; it starts false until set.
     */
    private boolean isApplyCode;
    private String ValidFrom;
    private String ValidUntil;
    private String Cardholder;
    private String year;
    /**
     * Held as a double, so amounts carry binary floating-point rounding; the currency for it is
     * stored separately in Currency and is not checked against it.
     */
    private double price;
    private String Currency;
    /**
     * Stored exactly as given and never combined with price here, so no subtraction or range check
     * happens in this class.
     */
    private double DeductionAmount;
    private double GroupPurchasePrice;
    /**
     * IssuedTo and BuyMode accept any string, including null, with no fixed set of allowed values
     * enforced here.
     */
    private String IssuedTo;
    private String BuyMode;

    public String getIssuedTo() {
        return IssuedTo;
    }

    public void setIssuedTo(String issuedTo) {
        IssuedTo = issuedTo;
    }

    public String getBuyMode() {
        return BuyMode;
    }

    public void setBuyMode(String buyMode) {
        BuyMode = buyMode;
    }

    public double getGroupPurchasePrice() {
        return GroupPurchasePrice;
    }

    public void setGroupPurchasePrice(double groupPurchasePrice) {
        GroupPurchasePrice = groupPurchasePrice;
    }

    public double getDeductionAmount() {
        return DeductionAmount;
    }

    public void setDeductionAmount(double deductionAmount) {
        DeductionAmount = deductionAmount;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getGarvoRiaCode() {
        return GarvoRiaCode;
    }

    public void setGarvoRiaCode(String garvoRiaCode) {
        GarvoRiaCode = garvoRiaCode;
    }

    public String getGarvoRiaName() {
        return GarvoRiaName;
    }

    public void setGarvoRiaName(String garvoRiaName) {
        GarvoRiaName = garvoRiaName;
    }

    public boolean isApplyCode() {
        return isApplyCode;
    }

    public void setApplyCode(boolean applyCode) {
        isApplyCode = applyCode;
    }

    public String getValidFrom() {
        return ValidFrom;
    }

    public void setValidFrom(String validFrom) {
        ValidFrom = validFrom;
    }

    public String getValidUntil() {
        return ValidUntil;
    }

    public void setValidUntil(String validUntil) {
        ValidUntil = validUntil;
    }

    public String getCardholder() {
        return Cardholder;
    }

    public void setCardholder(String cardholder) {
        Cardholder = cardholder;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
