/*
 * Wraps a TPListSplitDetailsRequestDataModel as the Data field of a base request model; Data stays
 * null until setData supplies it.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TPListSplitDetailsRequestModel extends TrainPalBaseRequestModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private TPListSplitDetailsRequestDataModel Data;

	public TPListSplitDetailsRequestDataModel getData() {
		return Data;
	}

	public void setData(TPListSplitDetailsRequestDataModel data) {
		Data = data;
	}
}
