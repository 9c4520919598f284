/*
 * Response wrapper on TrainPalBaseResponseModel holding a TrainPalOrderStopInfoResponseDataModel
 * as Data, whose segments lead down to tickets; the accessors pass the reference through
 * unchanged.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalOrderStopInfoResponseModel extends TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private TrainPalOrderStopInfoResponseDataModel Data;
	
	public TrainPalOrderStopInfoResponseDataModel getData() {
		return Data;
	}
	
	public void setData(TrainPalOrderStopInfoResponseDataModel data) {
		Data = data;
	}
}
