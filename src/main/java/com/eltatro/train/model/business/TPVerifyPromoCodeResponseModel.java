/*
 * Wraps a TPVerifyPromoCodeResponseDataModel as the Data payload on top of
 * TrainPalBaseResponseModel. The getter and setter, numbered 1 and 2, go to an ASMUtils handler
 * when one is found, and otherwise read or assign the Data reference.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPVerifyPromoCodeResponseModel extends TrainPalBaseResponseModel {

	private TPVerifyPromoCodeResponseDataModel Data;

	public TPVerifyPromoCodeResponseDataModel getData() {
		if (ASMUtils.getInterface("491af3f37310d342823ea0b3e8c6f947", 1) != null) {
			return (TPVerifyPromoCodeResponseDataModel) ASMUtils.getInterface("491af3f37310d342823ea0b3e8c6f947", 1)
					.accessFunc(1, new Object[] {}, this);
		} else {
			return Data;
		}
	}

	public void setData(TPVerifyPromoCodeResponseDataModel data) {
		if (ASMUtils.getInterface("491af3f37310d342823ea0b3e8c6f947", 2) != null) {
			ASMUtils.getInterface("491af3f37310d342823ea0b3e8c6f947", 2).accessFunc(2, new Object[] { data }, this);
		} else {
			this.Data = data;
		}
	}
}
