/*
 * Wraps one TrainPalOrderListResponseDataModel as Data on top of TrainPalBaseResponseModel; the
 * getter and setter pass the reference through, and it is null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalOrderListResponseModel extends
		TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private TrainPalOrderListResponseDataModel Data;
	
	public TrainPalOrderListResponseDataModel getData() {
		return Data;
	}
	
	public void setData(TrainPalOrderListResponseDataModel data) {
		Data = data;
	}
	
}
