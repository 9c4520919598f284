/*
 * Wraps a TPListSplitResponseDataModel as the Data field of a base response model; getData returns
 * null until the payload is set.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TPListSplitResponseModel extends TrainPalBaseResponseModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private TPListSplitResponseDataModel Data;

	public TPListSplitResponseDataModel getData() {
		return Data;
	}

	public void setData(TPListSplitResponseDataModel data) {
		Data = data;
	}
	
}
