/*
 * Wraps a TrainStationInfoResponseDataModel as the Data member of a reply built on
 * TrainPalBaseResponseModel. getData and setData use handler slots 1 and 2 under this class's key
 * and fall back to the field when ASMUtils returns no handler.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TrainStationInfoResponseModel extends TrainPalBaseResponseModel {
	private TrainStationInfoResponseDataModel Data;

	public TrainStationInfoResponseDataModel getData() {
		if (ASMUtils.getInterface("7fb2ac9751f7c1117be6b5c1e95b38ff", 1) != null)
			return (TrainStationInfoResponseDataModel) ASMUtils.getInterface(
					"7fb2ac9751f7c1117be6b5c1e95b38ff", 1).accessFunc(1,
					new Object[] {}, this);
		return Data;
	}

	public void setData(TrainStationInfoResponseDataModel Data) {
		if (ASMUtils.getInterface("7fb2ac9751f7c1117be6b5c1e95b38ff", 2) != null) {
			ASMUtils.getInterface("7fb2ac9751f7c1117be6b5c1e95b38ff", 2)
					.accessFunc(2, new Object[] { Data }, this);
			return;
		}
		this.Data = Data;
	}
}
