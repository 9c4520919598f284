/*
 * Wraps a TrainVerifyEmailRequestDataModel as the Data payload of a TrainPalBaseRequestModel. Both
 * accessors defer to an ASMUtils handler at index 1 or 2 when getInterface returns one, and only
 * otherwise touch the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainVerifyEamilRequestModel extends TrainPalBaseRequestModel {

	private TrainVerifyEmailRequestDataModel Data;

	public TrainVerifyEmailRequestDataModel getData() {
		if(ASMUtils.getInterface("f06804abca71512ea3a9d74bfbe07ea9", 1)!=null){return (TrainVerifyEmailRequestDataModel) ASMUtils.getInterface("f06804abca71512ea3a9d74bfbe07ea9",1).accessFunc(1, new Object[0], this);};
		return Data;
	}

	public void setData(TrainVerifyEmailRequestDataModel Data) {
		if(ASMUtils.getInterface("f06804abca71512ea3a9d74bfbe07ea9", 2)!=null){ASMUtils.getInterface("f06804abca71512ea3a9d74bfbe07ea9",2).accessFunc(2, new Object[]{Data},this);return;};
		this.Data = Data;
	}
}
