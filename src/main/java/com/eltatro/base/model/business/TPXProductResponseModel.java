/*
 * Response envelope for the product query, adding a Data payload with the donation options and
 * product list to the base response.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPXProductResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TPXProductResponseDataModel Data;

	public TPXProductResponseDataModel getData() {
		return Data;
	}

	public void setData(TPXProductResponseDataModel Data) {
		this.Data = Data;
	}
}
