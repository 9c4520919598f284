/*
 * Top-level request for the pay-result query: the shared request base with a
 * TrainPalSplitPayResultRequestDataModel held in Data.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TrainPalSplitPayResultRequestModel extends
		TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainPalSplitPayResultRequestDataModel Data;

	public TrainPalSplitPayResultRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainPalSplitPayResultRequestDataModel data) {
		Data = data;
	}

}
