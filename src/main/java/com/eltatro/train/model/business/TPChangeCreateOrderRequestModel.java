/*
 * Wraps a TPChangeCreateOrderRequestDataModel as the Data of a TrainPalBaseRequestModel. Both
 * accessors, indexes 1 and 2, defer to the ASMUtils handler when one exists and use the field
 * otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPChangeCreateOrderRequestModel extends TrainPalBaseRequestModel {

	private TPChangeCreateOrderRequestDataModel Data;

	public TPChangeCreateOrderRequestDataModel getData() {
		if (ASMUtils.getInterface("d25ff9c9c77cbabc6f6fa6e911591079", 1) != null) {
			return (TPChangeCreateOrderRequestDataModel) ASMUtils.getInterface("d25ff9c9c77cbabc6f6fa6e911591079", 1)
					.accessFunc(1, new Object[]{}, this);
		}
		return Data;
	}

	public void setData(TPChangeCreateOrderRequestDataModel data) {
		if (ASMUtils.getInterface("d25ff9c9c77cbabc6f6fa6e911591079", 2) != null) {
			ASMUtils.getInterface("d25ff9c9c77cbabc6f6fa6e911591079", 2).accessFunc(2, new Object[]{data}, this);
			return;
		}
		// Stores the given reference and is reached only when no handler exists under index 2.
		Data = data;
	}

}
