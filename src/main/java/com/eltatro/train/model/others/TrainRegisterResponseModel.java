/*
 * Wraps a TrainRegisterResponseDataModel as the Data member of a reply whose other fields come
 * from TrainPalBaseResponseModel. getData and setData use handler slots 1 and 2 under this class's
 * key and fall back to the field when ASMUtils returns no handler.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TrainRegisterResponseModel extends TrainPalBaseResponseModel {
	private TrainRegisterResponseDataModel Data;

	public TrainRegisterResponseDataModel getData() {
		if (ASMUtils.getInterface("359538ff86c5c52a94da58044c7d557d", 1) != null)
			return (TrainRegisterResponseDataModel) ASMUtils.getInterface(
					"359538ff86c5c52a94da58044c7d557d", 1).accessFunc(1,
					new Object[] {}, this);
		return Data;
	}

	public void setData(TrainRegisterResponseDataModel Data) {
		if (ASMUtils.getInterface("359538ff86c5c52a94da58044c7d557d", 2) != null) {
			ASMUtils.getInterface("359538ff86c5c52a94da58044c7d557d", 2)
					.accessFunc(2, new Object[] { Data }, this);
			return;
		}
		this.Data = Data;
	}
}
