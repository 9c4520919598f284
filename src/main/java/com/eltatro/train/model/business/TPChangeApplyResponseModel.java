/*
 * Wraps the TPChangeApplyResponseDataModel of a change-apply response on top of
 * TrainPalBaseResponseModel. getData and setData, indexes 1 and 2, use the ASMUtils handler when
 * present and the field otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPChangeApplyResponseModel extends TrainPalBaseResponseModel {
	private TPChangeApplyResponseDataModel Data;

	public TPChangeApplyResponseDataModel getData() {
		if (ASMUtils.getInterface("d6c07e19ecbc208bb2d34a0c6b2ba897", 1) != null) {
			return (TPChangeApplyResponseDataModel) ASMUtils.getInterface("d6c07e19ecbc208bb2d34a0c6b2ba897", 1)
					.accessFunc(1, new Object[]{}, this);
		}
		// Stays null unless a value has been stored.
		return Data;
	}

	public void setData(TPChangeApplyResponseDataModel Data) {
		if (ASMUtils.getInterface("d6c07e19ecbc208bb2d34a0c6b2ba897", 2) != null) {
			ASMUtils.getInterface("d6c07e19ecbc208bb2d34a0c6b2ba897", 2)
					.accessFunc(2, new Object[]{Data}, this);
			return;
		}
		this.Data = Data;
	}
}
