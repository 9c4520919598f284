/*
 * Top-level response for the split stop info call: the shared response base with a
 * TrainPalSplitStopInfoResponseDataModel held in Data.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TrainPalSplitStopInfoResponseModel extends TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private TrainPalSplitStopInfoResponseDataModel Data;

	public TrainPalSplitStopInfoResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainPalSplitStopInfoResponseDataModel data) {
		Data = data;
	}
}
