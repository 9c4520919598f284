/*
 * Holds one follower entry, a full name, an order flag and a coupon amount. Each sits behind a
 * getter and setter pair that forwards to a handler from ASMUtils under this class key when one is
 * registered and otherwise uses the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalInviteUserListFollowersModel extends TrainPalBaseModel {
	private String FullName;
	private boolean HasOrder;
	private double CouponAmount;

	public String getFullName() {
		if (ASMUtils.getInterface("6b8fed2f443d97fbec872a4898b46a05", 1) != null) {
			return (String) ASMUtils.getInterface("6b8fed2f443d97fbec872a4898b46a05", 1).accessFunc(1, new Object[0], this);
		}
		return FullName;
	}

	public void setFullName(String FullName) {
		if (ASMUtils.getInterface("6b8fed2f443d97fbec872a4898b46a05", 2) != null) {
			ASMUtils.getInterface("6b8fed2f443d97fbec872a4898b46a05", 2).accessFunc(2, new Object[]{FullName}, this);
			return;
		}
		this.FullName = FullName;
	}

	public boolean isHasOrder() {
		if (ASMUtils.getInterface("6b8fed2f443d97fbec872a4898b46a05", 3) != null) {
			// The handler's Object result is cast to Boolean and then unboxed, so a null return
			// throws NullPointerException and a non-Boolean one throws ClassCastException.
			return (Boolean) ASMUtils.getInterface("6b8fed2f443d97fbec872a4898b46a05", 3).accessFunc(3, new Object[0], this);
		}
		return HasOrder;
	}

	public void setHasOrder(boolean HasOrder) {
		if (ASMUtils.getInterface("6b8fed2f443d97fbec872a4898b46a05", 4) != null) {
			// the patch receives the flag as a Byte (1 or 0)
			ASMUtils.getInterface("6b8fed2f443d97fbec872a4898b46a05", 4).accessFunc(4, new Object[]{new Byte(HasOrder ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		this.HasOrder = HasOrder;
	}

	public double getCouponAmount() {
		if (ASMUtils.getInterface("6b8fed2f443d97fbec872a4898b46a05", 5) != null) {
			// This unboxes through Double the same way as isHasOrder; before any setter runs, the
			// field is 0.0 and HasOrder is false.
			return (Double) ASMUtils.getInterface("6b8fed2f443d97fbec872a4898b46a05", 5).accessFunc(5, new Object[0], this);
		}
		return CouponAmount;
	}

	public void setCouponAmount(double CouponAmount) {
		if (ASMUtils.getInterface("6b8fed2f443d97fbec872a4898b46a05", 6) != null) {
			// The primitive is boxed into a Double so it fits the Object array.
			ASMUtils.getInterface("6b8fed2f443d97fbec872a4898b46a05", 6).accessFunc(6, new Object[]{new Double(CouponAmount)}, this);
			return;
		}
		this.CouponAmount = CouponAmount;
	}
}
