/*
 * Request wrapper on TrainPalBaseRequestModel whose Data is a TrainPalPayResultRequestDataModel,
 * so its whole payload is one order ID.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalPayResultRequestModel extends TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private TrainPalPayResultRequestDataModel Data;
	
	public TrainPalPayResultRequestDataModel getData() {
		return Data;
	}
	
	public void setData(TrainPalPayResultRequestDataModel data) {
		Data = data;
	}
}
