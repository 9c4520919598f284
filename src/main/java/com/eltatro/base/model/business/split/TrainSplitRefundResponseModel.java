/*
 * A response wrapper whose Data payload is a TrainPalRefundResponseDataModel from the parent
 * business package.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalRefundResponseDataModel;

public class TrainSplitRefundResponseModel extends TrainPalBaseResponseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * setData takes a TrainPalRefundResponseDataModel, which is a different type from
	 * TrainSplitRefundResponseDataModel in this package.
	 */
	private TrainPalRefundResponseDataModel Data;

	public TrainPalRefundResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainPalRefundResponseDataModel data) {
		Data = data;
	}

}
