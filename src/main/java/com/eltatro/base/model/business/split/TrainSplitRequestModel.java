/*
 * A request wrapper carrying a TrainSplitRequestDataModel in Data on top of
 * TrainPalBaseRequestModel.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TrainSplitRequestModel extends TrainPalBaseRequestModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Stays null until setData is called.
	 */
	private TrainSplitRequestDataModel Data;

	public TrainSplitRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainSplitRequestDataModel data) {
		Data = data;
	}

}
