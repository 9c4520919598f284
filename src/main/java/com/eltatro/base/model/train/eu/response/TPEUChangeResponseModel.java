/*
 * Wraps the change response's data object in the shared response base type; getData returns null
 * until setData is called.
 */
package com.eltatro.base.model.train.eu.response;

import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TPEUChangeResponseModel extends TrainPalBaseResponseModel {
	private TPEUChangeResponseDataModel Data;

	public TPEUChangeResponseDataModel getData() {
		return Data;
	}

	public void setData(TPEUChangeResponseDataModel data) {
		Data = data;
	}
}
