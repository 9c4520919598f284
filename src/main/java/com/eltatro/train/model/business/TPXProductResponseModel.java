/*
 * Wraps a TPXProductResponseDataModel as the Data payload on top of TrainPalBaseResponseModel.
 * getData and setData go to an ASMUtils handler for numbers 1 and 2, and otherwise read or replace
 * the Data field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPXProductResponseModel extends TrainPalBaseResponseModel {

	private TPXProductResponseDataModel Data;

	public TPXProductResponseDataModel getData() {
		if (ASMUtils.getInterface("eeb49d4c7de17c6dcfea0e2b4bdc4509", 1) != null) {
			return (TPXProductResponseDataModel) ASMUtils.getInterface("eeb49d4c7de17c6dcfea0e2b4bdc4509", 1)
					.accessFunc(1, new Object[] {}, this);
		} else {
			return Data;
		}
	}

	public void setData(TPXProductResponseDataModel data) {
		if (ASMUtils.getInterface("eeb49d4c7de17c6dcfea0e2b4bdc4509", 2) != null) {
			ASMUtils.getInterface("eeb49d4c7de17c6dcfea0e2b4bdc4509", 2).accessFunc(2, new Object[] { data }, this);
		} else {
			this.Data = data;
		}
	}
		
}
