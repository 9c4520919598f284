/*
 * Wraps a TPChangeApplyRequestDataModel as the Data of a TrainPalBaseRequestModel. getData and
 * setData, indexes 1 and 2, defer to the ASMUtils handler when present and use the field
 * otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPChangeApplyRequestModel extends TrainPalBaseRequestModel {

	private TPChangeApplyRequestDataModel Data;

	public TPChangeApplyRequestDataModel getData() {
		if (ASMUtils.getInterface("fc84df1a794236dc4fee1ac69518a609", 1) != null) {
			return (TPChangeApplyRequestDataModel) ASMUtils.getInterface("fc84df1a794236dc4fee1ac69518a609", 1)
					.accessFunc(1, new Object[]{}, this);
		}
		return Data;
	}

	public void setData(TPChangeApplyRequestDataModel data) {
		if (ASMUtils.getInterface("fc84df1a794236dc4fee1ac69518a609", 2) != null) {
			ASMUtils.getInterface("fc84df1a794236dc4fee1ac69518a609", 2).accessFunc(2, new Object[]{data}, this);
			return;
		}
		// Stores the reference, so later changes to that data object show up in this request.
		Data = data;
	}

}
