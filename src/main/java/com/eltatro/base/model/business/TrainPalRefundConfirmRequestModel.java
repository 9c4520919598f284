/*
 * Request wrapper on TrainPalBaseRequestModel whose Data is a
 * TrainPalRefundConfirmRequestDataModel, stored and returned by reference.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalRefundConfirmRequestModel extends
		TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private TrainPalRefundConfirmRequestDataModel Data;
	
	public TrainPalRefundConfirmRequestDataModel getData() {
		return Data;
	}
	
	public void setData(TrainPalRefundConfirmRequestDataModel data) {
		Data = data;
	}
}
