/*
 * A request wrapper that places a TrainSplitRefundRequestDataModel payload in Data alongside the
 * fields of TrainPalBaseRequestModel.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TrainSplitRefundRequestModel extends TrainPalBaseRequestModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null until setData runs.
	 */
	private TrainSplitRefundRequestDataModel Data;

	public TrainSplitRefundRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainSplitRefundRequestDataModel data) {
		Data = data;
	}

}
