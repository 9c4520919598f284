/*
 * Wraps a TrainPalOrderDeleteRequestDataModel as the Data payload of a TrainPalBaseRequestModel
 * request; the payload is null until setData stores one.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalOrderDeleteRequestModel extends TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainPalOrderDeleteRequestDataModel Data;

	public TrainPalOrderDeleteRequestDataModel getData() {
		return Data;
	}

	public void setData (TrainPalOrderDeleteRequestDataModel data) {
		Data = data;
	}
}
