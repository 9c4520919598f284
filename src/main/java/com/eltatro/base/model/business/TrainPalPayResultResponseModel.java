/*
 * Response wrapper on TrainPalBaseResponseModel holding a TrainPalPayResultResponseDataModel as
 * Data, passed in and out by reference.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalPayResultResponseModel extends TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private TrainPalPayResultResponseDataModel Data;

	public TrainPalPayResultResponseDataModel getData() {
		return Data;
	}
	
	public void setData(TrainPalPayResultResponseDataModel data) {
		Data = data;
	}
}
