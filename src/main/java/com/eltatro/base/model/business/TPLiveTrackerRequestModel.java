/*
 * Request envelope whose only own field, Data, holds the TPLiveTrackerRequestDataModel; the other
 * request fields come from TrainPalBaseRequestModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPLiveTrackerRequestModel extends TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	private TPLiveTrackerRequestDataModel Data;

	public TPLiveTrackerRequestDataModel getData() {
		return this.Data;
	}

	public void setData(TPLiveTrackerRequestDataModel data) {
		this.Data = data;
	}
}
