/*
 * Request sent for split order details: the shared request base plus a
 * TrainPalSplitOrderDetailRequestDataModel in Data, which stays null until setData is called.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TrainPalSplitOrderDetailRequestModel extends
		TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainPalSplitOrderDetailRequestDataModel Data;

	public TrainPalSplitOrderDetailRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainPalSplitOrderDetailRequestDataModel data) {
		Data = data;
	}

}
