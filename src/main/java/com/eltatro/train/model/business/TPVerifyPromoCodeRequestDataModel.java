/*
 * Carries a single promotion code string for a verification request. Its getter and setter use
 * numbers 1 and 2 under this class's key to reach an ASMUtils handler, and fall back to the
 * PromotionCode field when none is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPVerifyPromoCodeRequestDataModel extends TrainPalBaseModel {
	private String PromotionCode;

	public String getPromotionCode() {
		if (ASMUtils.getInterface("0ce09a2b5e1ad7452c6f913d4398d6b9", 1) != null) {
			return (String) ASMUtils.getInterface("0ce09a2b5e1ad7452c6f913d4398d6b9", 1).accessFunc(1, new Object[] {},
					this);
		} else {
			return PromotionCode;
		}
	}

	public void setPromotionCode(String promotionCode) {
		if (ASMUtils.getInterface("0ce09a2b5e1ad7452c6f913d4398d6b9", 2) != null) {
			ASMUtils.getInterface("0ce09a2b5e1ad7452c6f913d4398d6b9", 2).accessFunc(2, new Object[] { promotionCode },
					this);
		} else {
			PromotionCode = promotionCode;
		}
	}

}
