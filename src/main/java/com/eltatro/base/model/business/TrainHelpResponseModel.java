/*
 * Response wrapper extending TrainPalBaseResponseModel whose Data is the field-less
 * TrainHelpResponseDataModel, null until setData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainHelpResponseModel extends TrainPalBaseResponseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	private TrainHelpResponseDataModel Data;

	public TrainHelpResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainHelpResponseDataModel data) {
		Data = data;
	}	
}
