/*
 * Wraps a TPChangeHistoryOrderRequestDataModel as the Data of a TrainPalBaseRequestModel. getData
 * and setData, indexes 1 and 2, go to the ASMUtils handler when present and use the field
 * otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPChangeHistoryOrderRequestModel extends TrainPalBaseRequestModel {

	private TPChangeHistoryOrderRequestDataModel Data;

	public TPChangeHistoryOrderRequestDataModel getData() {
		if (ASMUtils.getInterface("7496e72e425be8ba605e443a872296ab", 1) != null) {
			return (TPChangeHistoryOrderRequestDataModel) ASMUtils.getInterface("7496e72e425be8ba605e443a872296ab", 1)
					.accessFunc(1, new Object[]{}, this);
		}
		// Null until a value has been stored.
		return Data;
	}

	public void setData(TPChangeHistoryOrderRequestDataModel data) {
		if (ASMUtils.getInterface("7496e72e425be8ba605e443a872296ab", 2) != null) {
			ASMUtils.getInterface("7496e72e425be8ba605e443a872296ab", 2).accessFunc(2, new Object[]{data}, this);
			return;
		}
		Data = data;
	}
}
