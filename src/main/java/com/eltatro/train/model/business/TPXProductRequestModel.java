/*
 * Wraps a TPXProductRequestDataModel as the Data payload on top of TrainPalBaseRequestModel.
 * getData and setData go to an ASMUtils handler for numbers 1 and 2, and otherwise read or replace
 * the Data field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPXProductRequestModel extends TrainPalBaseRequestModel {

	private TPXProductRequestDataModel Data;

	public TPXProductRequestDataModel getData() {
		if (ASMUtils.getInterface("caa40560d9ddc8cfa0e5e006a5be91c2", 1) != null) {
			return (TPXProductRequestDataModel) ASMUtils.getInterface("caa40560d9ddc8cfa0e5e006a5be91c2", 1)
					.accessFunc(1, new Object[] {}, this);
		} else {
			return Data;
		}
	}

	public void setData(TPXProductRequestDataModel data) {
		if (ASMUtils.getInterface("caa40560d9ddc8cfa0e5e006a5be91c2", 2) != null) {
			ASMUtils.getInterface("caa40560d9ddc8cfa0e5e006a5be91c2", 2).accessFunc(2, new Object[] { data }, this);
		} else {
			this.Data = data;
		}
	}
}
