/*
 * Request wrapper on TrainPalBaseRequestModel whose Data is a TrainPalPayRequestDataModel, stored
 * and returned by reference.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalPayRequestModel extends TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private TrainPalPayRequestDataModel Data;
	
	public TrainPalPayRequestDataModel getData() {
		return Data;
	}
	
	public void setData(TrainPalPayRequestDataModel data) {
		Data = data;
	}
}
