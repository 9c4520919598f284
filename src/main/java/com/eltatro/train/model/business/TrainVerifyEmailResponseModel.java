/*
 * Wraps the empty TrainVerifyEmailResponseDataModel as the Data payload of a
 * TrainPalBaseResponseModel; getData and setData go through an ASMUtils handler at index 1 or 2
 * when one exists, and otherwise use the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainVerifyEmailResponseModel extends TrainPalBaseResponseModel {

	private TrainVerifyEmailResponseDataModel Data;

	public TrainVerifyEmailResponseDataModel getData() {
		if(ASMUtils.getInterface("9495d5795025e79b6882398bf5c9181f", 1)!=null){return (TrainVerifyEmailResponseDataModel) ASMUtils.getInterface("9495d5795025e79b6882398bf5c9181f",1).accessFunc(1, new Object[0], this);};
		return Data;
	}

	public void setData(TrainVerifyEmailResponseDataModel Data) {
		if(ASMUtils.getInterface("9495d5795025e79b6882398bf5c9181f", 2)!=null){ASMUtils.getInterface("9495d5795025e79b6882398bf5c9181f",2).accessFunc(2, new Object[]{Data},this);return;};
		this.Data = Data;
	}
}
