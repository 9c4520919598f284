/*
 * Describes one coupon held by a user: identity (id, couponCode, name), where it applies (biz
 * types, country codes), how it deducts (amount, mode, strategy type and list) and its validity
 * (dates, status, validStatus, validResult). Each setter writes only its own field; nothing here
 * checks that dates are ordered or that deductionMode matches the strategy list.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalCouponListModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lists are stored and returned as the same objects passed in, so they are null until set and
     * shared with the caller; countryCodeList and deductionStrategyList work the same way.
     */
    private List<String> bizTypeList;
    private List<String> countryCodeList;
    private String countryDescription;
    private String couponCode;
    private String currency;
    /**
     * Boxed Double, so it can be null; unboxing it, for example double d = getDeductionAmount(),
     * throws NullPointerException when it was never set.
     */
    private Double deductionAmount;
    /**
     * Primitive ints here read 0 until set, so an unset mode cannot be told apart from a mode of
     * 0.
     */
    private int deductionMode;
    private List<TrainPalDeductionStrategyListModel> deductionStrategyList;
    private int deductionStrategyType;
    private String description;
    /**
     * Dates are strings; ordering or expiry checks need the caller to parse them.
     */
    private String endDate;
    /**
     * Exposed as getID and setID, so its JavaBeans property name is ID, not id.
     */
    private long id;
    private String name;
    private String rule;
    private String startDate;
    /**
     * status is a string while validStatus is an int; they are set separately and not kept in
     * step.
     */
    private String status;
    private String validResult;
    private int validStatus;

    public List<String> getBizTypeList() {
        return bizTypeList;
    }

    public List<String> getCountryCodeList() {
        return countryCodeList;
    }

    public String getCountryDescription() {
        return countryDescription;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getDeductionAmount() {
        return deductionAmount;
    }

    public int getDeductionMode() {
        return deductionMode;
    }

    public List<TrainPalDeductionStrategyListModel> getDeductionStrategyList() {
        return deductionStrategyList;
    }

    public int getDeductionStrategyType() {
        return deductionStrategyType;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRule() {
        return rule;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getValidResult() {
        return validResult;
    }

    public int getValidStatus() {
        return validStatus;
    }

    public void setBizTypeList(List<String> bizTypeList) {
        this.bizTypeList = bizTypeList;
    }

    public void setCountryCodeList(List<String> countryCodeList) {
        this.countryCodeList = countryCodeList;
    }

    public void setCountryDescription(String countryDescription) {
        this.countryDescription = countryDescription;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeductionAmount(Double deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public void setDeductionMode(int deductionMode) {
        this.deductionMode = deductionMode;
    }

    public void setDeductionStrategyList(List<TrainPalDeductionStrategyListModel> deductionStrategyList) {
        this.deductionStrategyList = deductionStrategyList;
    }

    public void setDeductionStrategyType(int deductionStrategyType) {
        this.deductionStrategyType = deductionStrategyType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setID(long ID) {
        id = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setValidResult(String validResult) {
        this.validResult = validResult;
    }

    public void setValidStatus(int validStatus) {
        this.validStatus = validStatus;
    }

}
