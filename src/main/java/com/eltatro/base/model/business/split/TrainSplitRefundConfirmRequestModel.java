/*
 * A request wrapper that adds a TrainSplitRefundConfirmRequestDataModel payload, held in Data, to
 * what TrainPalBaseRequestModel carries.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TrainSplitRefundConfirmRequestModel extends TrainPalBaseRequestModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null until setData is called.
	 */
	private TrainSplitRefundConfirmRequestDataModel Data;

	public TrainSplitRefundConfirmRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainSplitRefundConfirmRequestDataModel data) {
		Data = data;
	}

}
