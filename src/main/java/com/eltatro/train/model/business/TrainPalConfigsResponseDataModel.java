/*
 * Holds client configuration values from the configs response: invite and coupon switches, an
 * invite end time, a secure payment switch, PayPal switches, ad and store switches, a host type
 * number and a phone number. Every getter and setter first asks ASMUtils for a handler under one
 * shared key and delegates to it when it is non-null. Getters use the odd slots 1 to 25, and each
 * setter uses the even slot that follows its getter. Only when no handler exists does an accessor
 * read or write its own private field, so the stored field and the handler's answers can differ.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 获取客户端配置结果数据模型
 *
 */
public class TrainPalConfigsResponseDataModel extends TrainPalBaseModel{
    /*邀请好友奖励开关*/
    private boolean IsShow_Account_Invite;
    /*我的优惠券开关*/
    private boolean IsShow_Account_Coupon;
    /**
     * Starts false, like every boolean here that has no initializer; it is read on slot 7 and
     * written on slot 8.
     */
    private boolean Can_Account_Invite;
    /*邀请有礼活动截止日期*/
    private String Account_Invite_EndTime;
    /*是否安全支付*/
    private boolean IsSecurity;
    /* 服务器环境标记 */
    private int ServiceHostType = 0;
    /**
     * The explicit false here and the 0 on ServiceHostType repeat Java's defaults, so a new object
     * reads the same as if the initializers were left out.
     */
    private boolean IsShow_UK_BUS = false;
    /* 是否展示谷歌广告 */
    private boolean CanShowGoogleAds = false;

    /**
     * Slot 1 pairs with setShow_UK_BUS on slot 2. The handler's return value is cast straight to
     * boolean, so it must be a Boolean for the unboxing cast to succeed.
     */
    public boolean isShow_UK_BUS() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 1) != null) {
            return (boolean) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 1).accessFunc(1, new Object[0], this);
        }

        return this.IsShow_UK_BUS;
    }

    public void setShow_UK_BUS(boolean show_UK_BUS) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 2) != null) {
            // Boolean arguments reach the handler as a Byte rather than a Boolean:
            // setShow_UK_BUS(true) sends an array holding (byte) 1, and false sends (byte) 0.
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 2).accessFunc(2, new Object[]{new Byte(show_UK_BUS ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.IsShow_UK_BUS = show_UK_BUS;
    }

    public boolean isShow_Account_Invite() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 3) != null) {
            return (boolean) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 3).accessFunc(3, new Object[0], this);
        }

        return this.IsShow_Account_Invite;
    }

    /**
     * Uses the same Byte encoding and slot pairing, with slot 3 for reading and slot 4 for
     * writing.
     */
    public void setShow_Account_Invite(boolean show_Account_Invite) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 4) != null) {
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 4).accessFunc(4, new Object[]{new Byte(show_Account_Invite ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.IsShow_Account_Invite = show_Account_Invite;
    }

    public boolean isShow_Account_Coupon() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 5) != null) {
            return (boolean) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 5).accessFunc(5, new Object[0], this);
        }

        return IsShow_Account_Coupon;
    }

    public void setShow_Account_Coupon(boolean show_Account_Coupon) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 6) != null) {
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 6).accessFunc(6, new Object[]{new Byte(show_Account_Coupon ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // Reached only when there is no slot 6 handler. Otherwise the early return leaves
        // IsShow_Account_Coupon as it was, so a later isShow_Account_Coupon without a slot 5
        // handler still sees the old value.
        IsShow_Account_Coupon = show_Account_Coupon;
    }

    public boolean isCan_Account_Invite() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 7) != null) {
            return (boolean) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 7).accessFunc(7, new Object[0], this);
        }

        return Can_Account_Invite;
    }

    public void setCan_Account_Invite(boolean can_Account_Invite) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 8) != null) {
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 8).accessFunc(8, new Object[]{new Byte(can_Account_Invite ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        Can_Account_Invite = can_Account_Invite;
    }

    /**
     * Returns the string as stored, without parsing it; it stays null until
     * setAccount_Invite_EndTime runs, unless a slot 9 handler supplies a value.
     */
    public String getAccount_Invite_EndTime() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 9) != null) {
            return (String) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 9).accessFunc(9, new Object[0], this);
        }

        return Account_Invite_EndTime;
    }

    public void setAccount_Invite_EndTime(String account_Invite_EndTime) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 10) != null) {
            // Object arguments such as this String go into the array unchanged, unlike booleans,
            // which are converted to Byte.
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 10).accessFunc(10, new Object[]{account_Invite_EndTime}, this);
            return;
        }

        Account_Invite_EndTime = account_Invite_EndTime;
    }

    public boolean isSecurity() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 11) != null) {
            return (boolean) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 11).accessFunc(11, new Object[0], this);
        }

        return IsSecurity;
    }

    /**
     * IsSecurity uses slots 11 and 12, and its accessors drop the Is prefix that the field name
     * carries.
     */
    public void setSecurity(boolean security) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 12) != null) {
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 12).accessFunc(12, new Object[]{new Byte(security ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        IsSecurity = security;
    }

    public int getServiceHostType() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 13) != null) {
            // The handler's result is cast to int, so it has to be an Integer.
            return (int) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 13).accessFunc(13, new Object[0], this);
        }

        return ServiceHostType;
    }

    public void setServiceHostType(int serviceHostType) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 14) != null) {
            // The int is wrapped in an Integer, so setServiceHostType(3) hands the handler an
            // array holding an Integer of 3.
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 14).accessFunc(14, new Object[]{new Integer(serviceHostType)}, this);
            return;
        }

        ServiceHostType = serviceHostType;
    }

    /**
     * Null until set; its getter uses slot 15 and its setter slot 16.
     */
    private String UKCustomerServicePhoneNumber;

    public String getUKCustomerServicePhoneNumber() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 15) != null) {
            return (String) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 15).accessFunc(15, new Object[0], this);
        }

        return UKCustomerServicePhoneNumber;
    }

    public void setUKCustomerServicePhoneNumber(String UKCustomerServicePhoneNumber) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 16) != null) {
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 16).accessFunc(16, new Object[]{UKCustomerServicePhoneNumber}, this);
            return;
        }

        this.UKCustomerServicePhoneNumber = UKCustomerServicePhoneNumber;
    }

    /**
     * Like the other boolean fields below, this stays false until a setter stores a value; a
     * handler, when present, answers in place of the field.
     */
    private boolean IsPaymentV3;

    public boolean isPaymentV3() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 17) != null) {
            return (boolean) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 17).accessFunc(17, new Object[0], this);
        }

        return IsPaymentV3;
    }

    public void setPaymentV3(boolean paymentV3) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 18) != null) {
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 18).accessFunc(18, new Object[]{new Byte(paymentV3 ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsPaymentV3 = paymentV3;
    }

    private boolean CanPaypal;

    public boolean isCanPaypal() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 19) != null) {
            return (boolean) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 19).accessFunc(19, new Object[0], this);
        }

        return CanPaypal;
    }

    public void setCanPaypal(boolean canPaypal) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 20) != null) {
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 20).accessFunc(20, new Object[]{new Byte(canPaypal ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        CanPaypal = canPaypal;
    }

    private boolean CanPaypalForEU;

    /**
     * This flag is separate from CanPaypal, with its own field and slots (21/22 against 19/20), so
     * setting one never changes the other.
     */
    public boolean isCanPaypalForEU() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 21) != null) {
            return (boolean) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 21).accessFunc(21, new Object[0], this);
        }

        return CanPaypalForEU;
    }

    public void setCanPaypalForEU(boolean canPaypalForEU) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 22) != null) {
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 22).accessFunc(22, new Object[]{new Byte(canPaypalForEU ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        CanPaypalForEU = canPaypalForEU;
    }

    public boolean isCanShowGoogleAds() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 23) != null) {
            return (boolean) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 23).accessFunc(23, new Object[0], this);
        }

        return CanShowGoogleAds;
    }

    /**
     * CanShowGoogleAds is declared near the top with the other fields, but its accessors sit here
     * on slots 23 and 24.
     */
    public void setCanShowGoogleAds(boolean canShowGoogleAds) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 24) != null) {
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 24).accessFunc(24, new Object[]{new Byte(canShowGoogleAds ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        CanShowGoogleAds = canShowGoogleAds;
    }

    private boolean CanShowPalStore;

    public boolean isCanShowPalStore() {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 25) != null) {
            return (boolean) ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 25).accessFunc(25, new Object[0], this);
        }

        return CanShowPalStore;
    }

    /**
     * 25/26 is the highest slot pair in this class. Handlers are found by key plus slot, so a new
     * accessor needs numbers not used above, or it would reach another accessor's handler.
     */
    public void setCanShowPalStore(boolean canShowPalStore) {
        if (ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 26) != null) {
            ASMUtils.getInterface("f715b3bf3b7a45dc5bf643bb250da74c", 26).accessFunc(26, new Object[]{new Byte(canShowPalStore ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        CanShowPalStore = canShowPalStore;
    }
}
