/*
 * Request envelope whose Data field carries the TPMessageListRequestDataModel; the other request
 * fields are inherited from TrainPalBaseRequestModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPMessageListRequestModel extends TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	private TPMessageListRequestDataModel Data;

	public TPMessageListRequestDataModel getData() {
		return this.Data;
	}

	public void setData(TPMessageListRequestDataModel data) {
		this.Data = data;
	}
}
