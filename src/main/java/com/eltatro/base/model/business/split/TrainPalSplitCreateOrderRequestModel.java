/*
 * Wraps the split create-order request data as the Data field of a base request model; getData
 * returns null until setData supplies the order details.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TrainPalSplitCreateOrderRequestModel extends TrainPalBaseRequestModel{

	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainPalSplitCreateOrderRequestDataModel Data;

	public TrainPalSplitCreateOrderRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainPalSplitCreateOrderRequestDataModel data) {
		Data = data;
	}
}
