/*
 * Request wrapper on TrainPalBaseRequestModel whose Data is a TrainPalRecordLogRequestDataModel,
 * held and returned by reference and null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalRecordLogRequestModel extends TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private TrainPalRecordLogRequestDataModel Data;
	
	public TrainPalRecordLogRequestDataModel getData() {
		return Data;
	}
	
	public void setData(TrainPalRecordLogRequestDataModel data) {
		Data = data;
	}
}
