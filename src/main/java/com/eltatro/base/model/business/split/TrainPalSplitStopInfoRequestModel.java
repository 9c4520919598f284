/*
 * Top-level request for the split stop info call: the shared request base with a
 * TrainPalSplitStopInfoRequestDataModel held in Data.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TrainPalSplitStopInfoRequestModel extends TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainPalSplitStopInfoRequestDataModel Data;

	public TrainPalSplitStopInfoRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainPalSplitStopInfoRequestDataModel data) {
		Data = data;
	}

}
