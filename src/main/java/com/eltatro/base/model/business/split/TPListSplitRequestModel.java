/*
 * Wraps a TPListSplitRequestDataModel as the Data field of a base request model; Data is null
 * until setData supplies the query.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TPListSplitRequestModel extends TrainPalBaseRequestModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private TPListSplitRequestDataModel Data;

	public TPListSplitRequestDataModel getData() {
		return Data;
	}

	public void setData(TPListSplitRequestDataModel data) {
		Data = data;
	}
}
