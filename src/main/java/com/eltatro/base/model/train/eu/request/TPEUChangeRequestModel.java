/*
 * Wraps a change request's data object in the shared request base type; getData returns null until
 * setData is called.
 */
package com.eltatro.base.model.train.eu.request;

import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TPEUChangeRequestModel extends TrainPalBaseRequestModel {
	private TPEUChangeRequestDataModel Data;

	public TPEUChangeRequestDataModel getData() {
		return Data;
	}

	public void setData(TPEUChangeRequestDataModel data) {
		Data = data;
	}
}
