/*
 * Wraps a TrainVerifyCodeResponseDataModel as the Data field of a response model. If an ASMUtils
 * handler exists at index 1, getData returns its result cast to the data type; at index 2, a
 * handler likewise takes setData's value and the field is not assigned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Data     responseModel中对应返回的字段内容
 * VerifyToken     string 
*/
public class TrainVerifyCodeResponseModel extends TrainPalBaseResponseModel {

	private TrainVerifyCodeResponseDataModel Data;

	public TrainVerifyCodeResponseDataModel getData() {
		if(ASMUtils.getInterface("b11b99babd43bc7ce71ec378b182a957", 1)!=null){return (TrainVerifyCodeResponseDataModel) ASMUtils.getInterface("b11b99babd43bc7ce71ec378b182a957",1).accessFunc(1, new Object[0], this);};
		return Data;
	}

	public void setData(TrainVerifyCodeResponseDataModel Data) {
		if(ASMUtils.getInterface("b11b99babd43bc7ce71ec378b182a957", 2)!=null){ASMUtils.getInterface("b11b99babd43bc7ce71ec378b182a957",2).accessFunc(2, new Object[]{Data},this);return;};
		this.Data = Data;
	}
}
