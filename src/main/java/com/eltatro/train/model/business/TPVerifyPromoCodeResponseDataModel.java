/*
 * Holds the two integer results of a promotion code check, Result and CouponNumber, both 0 until
 * set. Its four accessors are numbered 1 to 4 under one class key. Each one defers to an ASMUtils
 * handler when getInterface returns one, and otherwise uses its field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPVerifyPromoCodeResponseDataModel extends TrainPalBaseModel {

	private int Result;

	private int CouponNumber;

	public int getResult() {
		if (ASMUtils.getInterface("5cd509b99ba94664f1f71ee9f9a9aca8", 1) != null) {
			// The handler must return a non-null Integer, because the cast result is unboxed to
			// int.
			return (Integer) ASMUtils.getInterface("5cd509b99ba94664f1f71ee9f9a9aca8", 1).accessFunc(1, new Object[] {},
					this);
		} else {
			return Result;
		}
	}

	public void setResult(int result) {
		if (ASMUtils.getInterface("5cd509b99ba94664f1f71ee9f9a9aca8", 2) != null) {
			// result is boxed so that it fits the Object[] argument list passed to accessFunc.
			ASMUtils.getInterface("5cd509b99ba94664f1f71ee9f9a9aca8", 2).accessFunc(2, new Object[] { new Integer(result) }, this);
		} else {
			this.Result = result;
		}
	}

	public int getCouponNumber() {
		if (ASMUtils.getInterface("5cd509b99ba94664f1f71ee9f9a9aca8", 3) != null) {
			return (Integer) ASMUtils.getInterface("5cd509b99ba94664f1f71ee9f9a9aca8", 3).accessFunc(3, new Object[] {},
					this);
		} else {
			return CouponNumber;
		}
	}

	public void setCouponNumber(int couponNumber) {
		if (ASMUtils.getInterface("5cd509b99ba94664f1f71ee9f9a9aca8", 4) != null) {
			ASMUtils.getInterface("5cd509b99ba94664f1f71ee9f9a9aca8", 4)
					.accessFunc(4, new Object[] { new Integer(couponNumber) }, this);
		} else {
			this.CouponNumber = couponNumber;
		}
	}

}
