/*
 * Wraps a TrainRegisterRequestDataModel as the Data member of a request whose other fields come
 * from TrainPalBaseRequestModel. getData and setData use handler slots 1 and 2 under this class's
 * key and fall back to the field when ASMUtils returns no handler.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainRegisterRequestModel extends TrainPalBaseRequestModel {
	private TrainRegisterRequestDataModel Data;

	public TrainRegisterRequestDataModel getData() {
		if (ASMUtils.getInterface("97f5672ed9f4f6feeb6384ecca2208ad", 1) != null)
			return (TrainRegisterRequestDataModel) ASMUtils.getInterface(
					"97f5672ed9f4f6feeb6384ecca2208ad", 1).accessFunc(1,
					new Object[] {}, this);
		return Data;
	}

	public void setData(TrainRegisterRequestDataModel Data) {
		if (ASMUtils.getInterface("97f5672ed9f4f6feeb6384ecca2208ad", 2) != null) {
			ASMUtils.getInterface("97f5672ed9f4f6feeb6384ecca2208ad", 2)
					.accessFunc(2, new Object[] { Data }, this);
			return;
		}
		this.Data = Data;
	}
}
