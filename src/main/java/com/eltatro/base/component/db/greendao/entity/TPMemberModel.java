/*
 * Holds a member's account snapshot as plain fields: email, level, point totals, validity dates
 * and the premium threshold. equalsContent compares all seven fields, strings through
 * Objects.equals so two nulls count as equal and ints by value, giving a content check kept
 * separate from equals. Dates stay as strings, so no parsing or range check happens here.
 */
package com.eltatro.base.component.db.greendao.entity;

import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.Objects;

public class TPMemberModel extends TrainPalBaseModel {
    private String email;
    private int memberLevel;  //会员等级
    private int originalPoints;   //（有效期内）总积分
    private int currentPoints;    //（有效期内）当前积分
    private String startDate;     //开始时间
    private String expirationDate;    //过期时间
    private int premiumMemberThreshold;    //高级会员门槛

    /**
     * Leaves strings null and numbers zero, so equalsContent between two fresh instances returns
     * true.
     */
    public TPMemberModel(){}

    /**
     * Stores each argument as given; nothing checks that currentPoints stays within originalPoints
     * or relates to the threshold.
     */
    public TPMemberModel(String email, int memberLevel, int originalPoints, int currentPoints, String startDate, String expirationDate, int premiumMemberThreshold) {
        this.email = email;
        this.memberLevel = memberLevel;
        this.originalPoints = originalPoints;
        this.currentPoints = currentPoints;
        this.startDate = startDate;
        this.expirationDate = expirationDate;
        this.premiumMemberThreshold = premiumMemberThreshold;
    }

    /**
     * Returns false for a null argument rather than throwing; otherwise true only when every field
     * matches, so two models differing only in currentPoints, 120 against 80, give false.
     */
    public boolean equalsContent(TPMemberModel o){
        if (o==null)
            return false;
        return Objects.equals(email,o.email)&&
                memberLevel==o.memberLevel&&
                originalPoints==o.originalPoints&&
                currentPoints==o.currentPoints&&
                Objects.equals(startDate,o.startDate)&&
                Objects.equals(expirationDate,o.expirationDate)&&
                premiumMemberThreshold==o.premiumMemberThreshold;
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
}
