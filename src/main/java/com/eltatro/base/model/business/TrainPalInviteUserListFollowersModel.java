/*
 * Describes one follower of an invite: full name, coupon amount, and whether the follower has an
 * order. HasOrder defaults to false and CouponAmount to 0.0, so an unset follower reads as having
 * no order and no coupon.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalInviteUserListFollowersModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private double CouponAmount;
    private String FullName;
    private boolean HasOrder;

    public double getCouponAmount() {
        return this.CouponAmount;
    }

    public String getFullName() {
        return this.FullName;
    }

    public boolean isHasOrder() {
        return this.HasOrder;
    }

    public void setCouponAmount(double d) {
        this.CouponAmount = d;
    }

    public void setFullName(String str) {
        this.FullName = str;
    }

    public void setHasOrder(boolean z) {
        this.HasOrder = z;
    }
}
