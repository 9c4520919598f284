/*
 * Wraps a TPRefreshSearchIDResponseDataModel as the Data field of a base response model, so
 * callers read the refreshed split search id through getData.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TPRefreshSearchIDResponseModel extends TrainPalBaseResponseModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private TPRefreshSearchIDResponseDataModel Data;

	public TPRefreshSearchIDResponseDataModel getData() {
		return Data;
	}

	public void setData(TPRefreshSearchIDResponseDataModel data) {
		Data = data;
	}
}
