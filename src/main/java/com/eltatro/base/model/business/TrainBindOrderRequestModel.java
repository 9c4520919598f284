/*
 * Request envelope for order binding; Data holds the verification and order fields and is null
 * until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainBindOrderRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TrainBindOrderRequestDataModel Data;

	public TrainBindOrderRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainBindOrderRequestDataModel Data) {
		this.Data = Data;
	}
	
}
