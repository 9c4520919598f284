/*
 * Response envelope for the banner query, adding a Data payload with the banner list to the base
 * response fields.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainBannerResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TrainBannerResponseDataModel Data;

	public TrainBannerResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainBannerResponseDataModel data) {
		Data = data;
	}
	
}
