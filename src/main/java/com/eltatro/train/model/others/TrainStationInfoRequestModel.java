/*
 * Wraps a TrainStationInfoRequestDataModel as the Data member of a request built on
 * TrainPalBaseRequestModel. getData and setData use handler slots 1 and 2 and fall back to the
 * field when ASMUtils returns no handler.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainStationInfoRequestModel extends TrainPalBaseRequestModel {
	private TrainStationInfoRequestDataModel Data;

	public TrainStationInfoRequestDataModel getData() {
		if (ASMUtils.getInterface("2eb6b47514c6db55fe31f1fc8343ae53", 1) != null)
			return (TrainStationInfoRequestDataModel) ASMUtils.getInterface(
					"2eb6b47514c6db55fe31f1fc8343ae53", 1).accessFunc(1,
					new Object[] {}, this);
		return Data;
	}

	public void setData(TrainStationInfoRequestDataModel Data) {
		if (ASMUtils.getInterface("2eb6b47514c6db55fe31f1fc8343ae53", 2) != null) {
			ASMUtils.getInterface("2eb6b47514c6db55fe31f1fc8343ae53", 2)
					.accessFunc(2, new Object[] { Data }, this);
			return;
		}
		this.Data = Data;
	}
}
