/*
 * Wraps a TPSplitRequestDataModel as the Data field of a base request model; Data is null until
 * setData is called.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TPSplitRequestModel extends TrainPalBaseRequestModel {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	private TPSplitRequestDataModel Data;

	public TPSplitRequestDataModel getData() {
		return Data;
	}

	public void setData(TPSplitRequestDataModel data) {
		Data = data;
	}
}
