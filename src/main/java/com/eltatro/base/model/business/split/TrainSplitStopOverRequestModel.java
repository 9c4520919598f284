/*
 * A request wrapper holding a TrainSplitStopOverRequestDataModel in Data alongside the fields of
 * TrainPalBaseRequestModel.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TrainSplitStopOverRequestModel extends TrainPalBaseRequestModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null until setData is called; the getter returns this same object.
	 */
	private TrainSplitStopOverRequestDataModel Data;

	public TrainSplitStopOverRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainSplitStopOverRequestDataModel data) {
		Data = data;
	}

}
