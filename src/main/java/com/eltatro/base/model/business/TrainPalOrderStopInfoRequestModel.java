/*
 * Request wrapper on TrainPalBaseRequestModel whose Data is a
 * TrainPalTrainStopInfoRequestDataModel; the accessors just hold and hand back that reference.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalOrderStopInfoRequestModel extends TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private TrainPalTrainStopInfoRequestDataModel Data;
	
	public TrainPalTrainStopInfoRequestDataModel getData() {
		return Data;
	}
	
	public void setData(TrainPalTrainStopInfoRequestDataModel data) {
		Data = data;
	}
}
