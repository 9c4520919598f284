/*
 * Response wrapper on TrainPalBaseResponseModel holding a TrainPalRefundConfirmResponseDataModel
 * as Data, passed in and out by reference.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalRefundConfirmResponseModel extends
		TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private TrainPalRefundConfirmResponseDataModel Data;
	
	public TrainPalRefundConfirmResponseDataModel getData() {
		return Data;
	}
	
	public void setData(TrainPalRefundConfirmResponseDataModel data) {
		Data = data;
	}
}
