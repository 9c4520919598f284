/*
 * Request envelope for the product query; its Data field wraps the split-ticket payload and starts
 * as null.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPXProductRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TPXProductRequestDataModel Data;

	public TPXProductRequestDataModel getData() {
		return Data;
	}

	public void setData(TPXProductRequestDataModel Data) {
		this.Data = Data;
	}
	
}
