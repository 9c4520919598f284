/*
 * Top-level response for the pay-result query: the shared response base with a
 * TrainPalSplitPayResultResponseDataModel held in Data.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TrainPalSplitPayResultResponseModel extends
		TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainPalSplitPayResultResponseDataModel Data;

	public TrainPalSplitPayResultResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainPalSplitPayResultResponseDataModel data) {
		Data = data;
	}

}
