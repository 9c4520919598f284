/*
 * A response wrapper that adds a TrainSplitRefundConfirmResponseDataModel payload in Data to the
 * fields of TrainPalBaseResponseModel.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TrainSplitRefundConfirmResponseModel extends TrainPalBaseResponseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Stays null until setData runs.
	 */
	private TrainSplitRefundConfirmResponseDataModel Data;

	public TrainSplitRefundConfirmResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainSplitRefundConfirmResponseDataModel data) {
		Data = data;
	}

}
