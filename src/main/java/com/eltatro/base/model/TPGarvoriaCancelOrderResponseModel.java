/*
 * Response model that adds a single Data payload on top of the base response fields; getData
 * returns null until setData is called.
 */
package com.eltatro.base.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPGarvoriaCancelOrderResponseDataModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TPGarvoriaCancelOrderResponseModel extends TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	private TPGarvoriaCancelOrderResponseDataModel Data;

	public TPGarvoriaCancelOrderResponseDataModel getData() {
		return Data;
	}

	public void setData(TPGarvoriaCancelOrderResponseDataModel data) {
		Data = data;
	}

}
