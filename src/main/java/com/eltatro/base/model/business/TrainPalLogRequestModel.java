/*
 * Wraps one TrainPalLogRequestDataModel as the Data payload of a TrainPalBaseRequestModel request;
 * Data stays null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalLogRequestModel extends TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainPalLogRequestDataModel Data;

	public TrainPalLogRequestDataModel getData() {
		return Data;
	}

	public void setData (TrainPalLogRequestDataModel data) {
		Data = data;
	}
}
