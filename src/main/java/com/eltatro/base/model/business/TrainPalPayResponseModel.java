/*
 * Response wrapper on TrainPalBaseResponseModel holding a TrainPalPayResponseDataModel as Data;
 * the accessors hand the same reference in and out.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalPayResponseModel extends TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private TrainPalPayResponseDataModel Data;
	
	public TrainPalPayResponseDataModel getData() {
		return Data;
	}
	
	public void setData(TrainPalPayResponseDataModel data) {
		Data = data;
	}
}
