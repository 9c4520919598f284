/*
 * Wraps TrainPalSplitCreateOrderResponseDataModel as the Data field of a base response model;
 * callers reach the pay token, price and split place id through getData.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TrainPalSplitCreateOrderResponseModel extends TrainPalBaseResponseModel{

	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainPalSplitCreateOrderResponseDataModel Data;

	public TrainPalSplitCreateOrderResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainPalSplitCreateOrderResponseDataModel data) {
		Data = data;
	}
}
