/*
 * Carries the configuration returned in a configs response: many boolean flags for PayPal, feature
 * tabs, flight, store, ads, bus, invite and coupon display, a few strings, an int ServiceHostType
 * and a list of home search tags. Each getter and setter touches only its own field, so no flag
 * depends on another; boolean flags read false and ServiceHostType reads 0 until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalConfigsResponseDataModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean Can_Account_Invite;
    /**
     * CanPaypal and CanPaypalForEU are separate flags; setting one leaves the other unchanged.
     */
    private boolean CanPaypal;
    private boolean CanPaypalForEU;
    private boolean CanShowEWalletBonus;
    private boolean CanShowFlight;
    private boolean CanShowFlightSearchList;
    /**
     * Starts false, as any boolean field given no value would, so ads stay off unless
     * setCanShowGoogleAds(true) is called.
     */
    private boolean CanShowGoogleAds = false;
    private boolean CanShowPalStore;
    private boolean CanShowSeasonTicketTab;
    private boolean CanShowTPCard;
    /**
     * Kept as a raw string; nothing in this class parses it, so any structure inside is left to
     * the reader of getMultiSaveConfig.
     */
    private String MultiSaveConfig;
    /**
     * Starts at 0, the same value an untouched int field would get, and changes only through
     * setServiceHostType.
     */
    private int ServiceHostType = 0;
    /**
     * Phone number stored as a string, so leading zeros or a plus sign are kept as received.
     */
    private String UKCustomerServicePhoneNumber;
    /**
     * Lower-case field, unlike most here, with a plain getter and setter; null until
     * setCoachTabTagContent is called.
     */
    private String coachTabTagContent;
    /**
     * Accessors drop the Is prefix: isPaymentV3() and setPaymentV3(), and likewise isSecurity()
     * and setSecurity() for IsSecurity.
     */
    private boolean IsPaymentV3;
    private boolean IsSecurity;
    private boolean IsShow_Account_Coupon;
    private boolean IsShow_Account_Invite;
    private boolean IsShow_UK_BUS = false;
    /**
     * End time is kept as a string, so comparing it with the current time needs parsing by the
     * caller.
     */
    private String Account_Invite_EndTime;

    /**
     * The setter stores the caller's list itself and the getter returns it, so it is null until
     * set and changes to it show through.
     */
    private List<com.eltatro.base.model.common.TPHomeSearchTagModel> homeSearchTags;

    public String getAccount_Invite_EndTime() {
        return Account_Invite_EndTime;
    }

    public String getCoachTabTagContent() {
        return coachTabTagContent;
    }

    public List<com.eltatro.base.model.common.TPHomeSearchTagModel> getHomeSearchTags() {
        return homeSearchTags;
    }

    public String getMultiSaveConfig() {
        return MultiSaveConfig;
    }

    public int getServiceHostType() {
        return ServiceHostType;
    }

    public String getUKCustomerServicePhoneNumber() {
        return UKCustomerServicePhoneNumber;
    }

    public boolean isCanPaypal() {
        return CanPaypal;
    }

    public boolean isCanPaypalForEU() {
        return CanPaypalForEU;
    }

    public boolean isCanShowEWalletBonus() {
        return CanShowEWalletBonus;
    }

    public boolean isCanShowFlight() {
        return CanShowFlight;
    }

    public boolean isCanShowFlightSearchList() {
        return CanShowFlightSearchList;
    }

    public boolean isCanShowGoogleAds() {
        return CanShowGoogleAds;
    }

    public boolean isCanShowPalStore() {
        return CanShowPalStore;
    }

    public boolean isCanShowSeasonTicketTab() {
        return CanShowSeasonTicketTab;
    }

    public boolean isCanShowTPCard() {
        return CanShowTPCard;
    }

    public boolean isCan_Account_Invite() {
        return Can_Account_Invite;
    }

    public boolean isPaymentV3() {
        return IsPaymentV3;
    }

    public boolean isSecurity() {
        return IsSecurity;
    }

    public boolean isShow_Account_Coupon() {
        return IsShow_Account_Coupon;
    }

    public boolean isShow_Account_Invite() {
        return IsShow_Account_Invite;
    }

    public boolean isShow_UK_BUS() {
        return IsShow_UK_BUS;
    }

    public void setAccount_Invite_EndTime(String account_Invite_EndTime) {
        Account_Invite_EndTime = account_Invite_EndTime;
    }

    public void setCanPaypal(boolean canPaypal) {
        CanPaypal = canPaypal;
    }

    public void setCanPaypalForEU(boolean canPaypalForEU) {
        CanPaypalForEU = canPaypalForEU;
    }

    public void setCanShowEWalletBonus(boolean canShowEWalletBonus) {
        CanShowEWalletBonus = canShowEWalletBonus;
    }

    public void setCanShowFlight(boolean canShowFlight) {
        CanShowFlight = canShowFlight;
    }

    public void setCanShowFlightSearchList(boolean canShowFlightSearchList) {
        CanShowFlightSearchList = canShowFlightSearchList;
    }

    public void setCanShowGoogleAds(boolean canShowGoogleAds) {
        CanShowGoogleAds = canShowGoogleAds;
    }

    public void setCanShowPalStore(boolean canShowPalStore) {
        CanShowPalStore = canShowPalStore;
    }

    public void setCanShowSeasonTicketTab(boolean canShowSeasonTicketTab) {
        CanShowSeasonTicketTab = canShowSeasonTicketTab;
    }

    public void setCanShowTPCard(boolean canShowTPCard) {
        CanShowTPCard = canShowTPCard;
    }

    public void setCan_Account_Invite(boolean can_Account_Invite) {
        Can_Account_Invite = can_Account_Invite;
    }

    public void setCoachTabTagContent(String coachTabTagContent) {
        this.coachTabTagContent = coachTabTagContent;
    }

    public void setHomeSearchTags(List<com.eltatro.base.model.common.TPHomeSearchTagModel> homeSearchTags) {
        this.homeSearchTags = homeSearchTags;
    }

    public void setMultiSaveConfig(String multiSaveConfig) {
        MultiSaveConfig = multiSaveConfig;
    }

    public void setPaymentV3(boolean paymentV3) {
        IsPaymentV3 = paymentV3;
    }

    public void setSecurity(boolean security) {
        IsSecurity = security;
    }

    public void setServiceHostType(int serviceHostType) {
        ServiceHostType = serviceHostType;
    }

    public void setShow_Account_Coupon(boolean show_Account_Coupon) {
        IsShow_Account_Coupon = show_Account_Coupon;
    }

    public void setShow_Account_Invite(boolean show_Account_Invite) {
        IsShow_Account_Invite = show_Account_Invite;
    }

    public void setShow_UK_BUS(boolean show_UK_BUS) {
        IsShow_UK_BUS = show_UK_BUS;
    }

    public void setUKCustomerServicePhoneNumber(String UKCustomerServicePhoneNumber) {
        this.UKCustomerServicePhoneNumber = UKCustomerServicePhoneNumber;
    }

}
