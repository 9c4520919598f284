/*
 * Holds a member's email, level, point balances, validity period and premium threshold as plain
 * values. Start and expiration dates are strings kept as given, with no parsing, so their format
 * is set wherever they are produced. Nothing here relates the fields to each other: currentPoints
 * is never compared with premiumMemberThreshold, and no level is derived from points.
 */
package com.eltatro.base.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPMemberModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String email;
    private int memberLevel;
    /**
     * originalPoints and currentPoints change independently. After building with 100 and 100,
     * setCurrentPoints(120) leaves them at 100 and 120.
     */
    private int originalPoints;
    private int currentPoints;
    private String startDate;
    private String expirationDate;
    private int premiumMemberThreshold;

    /**
     * Arguments follow field order. memberLevel, originalPoints and currentPoints are three
     * adjacent ints, so swapping any two of them still compiles.
     */
    public TPMemberModel(final String email,
                         final int memberLevel, final int originalPoints,
                         final int currentPoints, final String startDate,
                         final String expirationDate, final int premiumMemberThreshold) {
        this.email = email;
        this.memberLevel = memberLevel;
        this.originalPoints = originalPoints;
        this.currentPoints = currentPoints;
        this.startDate = startDate;
        this.expirationDate = expirationDate;
        this.premiumMemberThreshold = premiumMemberThreshold;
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

    public int getMemberLevel() {
        return memberLevel;
    }

    public int getOriginalPoints() {
        return originalPoints;
    }

    public int getPremiumMemberThreshold() {
        return premiumMemberThreshold;
    }

    public String getStartDate() {
        return startDate;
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

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setOriginalPoints(int originalPoints) {
        this.originalPoints = originalPoints;
    }

    public void setPremiumMemberThreshold(int premiumMemberThreshold) {
        this.premiumMemberThreshold = premiumMemberThreshold;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Leaves strings null and ints 0, so a reader sees premiumMemberThreshold and memberLevel as 0
     * rather than as absent.
     */
    public TPMemberModel() {
    }
}
