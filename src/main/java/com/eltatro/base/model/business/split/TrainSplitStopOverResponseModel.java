/*
 * A response wrapper that adds a TrainSplitStopOverResponseDataModel payload in Data to
 * TrainPalBaseResponseModel.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TrainSplitStopOverResponseModel extends TrainPalBaseResponseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null until setData runs, and the getter returns it by reference.
	 */
	private TrainSplitStopOverResponseDataModel Data;

	public TrainSplitStopOverResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainSplitStopOverResponseDataModel data) {
		Data = data;
	}

}
