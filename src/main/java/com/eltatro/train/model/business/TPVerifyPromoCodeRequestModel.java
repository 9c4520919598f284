/*
 * Wraps a TPVerifyPromoCodeRequestDataModel as the Data payload on top of
 * TrainPalBaseRequestModel. getData and setData are routed to an ASMUtils handler found for
 * numbers 1 and 2; otherwise they read or replace the Data reference, which stays null until set.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPVerifyPromoCodeRequestModel extends TrainPalBaseRequestModel {

	private TPVerifyPromoCodeRequestDataModel Data;

	public TPVerifyPromoCodeRequestDataModel getData() {
		if (ASMUtils.getInterface("b9b89c06afa41c2e0a800283444b67b1", 1) != null) {
			return (TPVerifyPromoCodeRequestDataModel) ASMUtils.getInterface("b9b89c06afa41c2e0a800283444b67b1", 1)
					.accessFunc(1, new Object[] {}, this);
		} else {
			return Data;
		}
	}

	public void setData(TPVerifyPromoCodeRequestDataModel data) {
		if (ASMUtils.getInterface("b9b89c06afa41c2e0a800283444b67b1", 2) != null) {
			ASMUtils.getInterface("b9b89c06afa41c2e0a800283444b67b1", 2).accessFunc(2, new Object[] { data }, this);
		} else {
			this.Data = data;
		}
	}

}
