package com.eltatro.train.model.business;

import com.eltatro.base.model.common.TPStarInfoModel;

/**
 * User profile payload. Numeric fields are primitive int, so any unset value reads as 0; string
 * and star-info fields read as null.
 */
public class TPGetUserInfoResponseDataModel extends TrainPalBaseModel {
    /**
     * Kept as an int, not a boolean; this class maps none of its values.
     */
    private int agreePhoneContact; // 是否同意接收手机短信
    private String birthDate; // 生日
    private String countryCode; // 国家编号
    private int currentPoints; // 积分
    private String email; // 邮箱
    /**
     * Dates here are plain strings; this class does no parsing or format check.
     */
    private String expirationDate; // 到期时间
    private String firstName; // 名
    private String lastName; // 姓
    private String levelJsonUrl;
    private int loginChannel; // 注册渠道
    private int memberLevel; // 会员等级
    private int originalPoints;
    private String phoneNumber; // 手机号码
    /**
     * Points and threshold are plain ints with no range check; any value, negative included, is
     * stored as given.
     */
    private int premiumMemberThreshold;
    private String startDate;
    /**
     * Star info may be null; check it before reading its fields.
     */
    private TPStarInfoModel trainpalStarInfo;

    public int getAgreePhoneContact() {
        return agreePhoneContact;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCurrentPoints() {
        return currentPoints;
    }

    public String getEmail() {
        return email;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLevelJsonUrl() {
        return levelJsonUrl;
    }

    public int getLoginChannel() {
        return loginChannel;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public int getOriginalPoints() {
        return originalPoints;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getPremiumMemberThreshold() {
        return premiumMemberThreshold;
    }

    public String getStartDate() {
        return startDate;
    }

    public TPStarInfoModel getTrainpalStarInfo() {
        return trainpalStarInfo;
    }

    public void setAgreePhoneContact(int agreePhoneContact) {
        this.agreePhoneContact = agreePhoneContact;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrentPoints(int currentPoints) {
        this.currentPoints = currentPoints;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLevelJsonUrl(String levelJsonUrl) {
        this.levelJsonUrl = levelJsonUrl;
    }

    public void setLoginChannel(int loginChannel) {
        this.loginChannel = loginChannel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setOriginalPoints(int originalPoints) {
        this.originalPoints = originalPoints;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPremiumMemberThreshold(int premiumMemberThreshold) {
        this.premiumMemberThreshold = premiumMemberThreshold;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTrainpalStarInfo(TPStarInfoModel trainpalStarInfo) {
        this.trainpalStarInfo = trainpalStarInfo;
    }

}
