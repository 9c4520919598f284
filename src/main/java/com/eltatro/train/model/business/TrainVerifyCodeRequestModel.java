/*
 * Wraps a TrainVerifyCodeRequestDataModel as the Data payload of a TrainPalBaseRequestModel; both
 * accessors hand the call to an ASMUtils handler at index 1 or 2 when one is returned, and
 * otherwise use the field directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainVerifyCodeRequestModel extends TrainPalBaseRequestModel {

	private TrainVerifyCodeRequestDataModel Data;

	public TrainVerifyCodeRequestDataModel getData() {
		if(ASMUtils.getInterface("3131fab61d996285b43deba8f20cb2af", 1)!=null){return (TrainVerifyCodeRequestDataModel) ASMUtils.getInterface("3131fab61d996285b43deba8f20cb2af",1).accessFunc(1, new Object[0], this);};
		return Data;
	}

	public void setData(TrainVerifyCodeRequestDataModel Data) {
		if(ASMUtils.getInterface("3131fab61d996285b43deba8f20cb2af", 2)!=null){ASMUtils.getInterface("3131fab61d996285b43deba8f20cb2af",2).accessFunc(2, new Object[]{Data},this);return;};
		this.Data = Data;
	}
}
