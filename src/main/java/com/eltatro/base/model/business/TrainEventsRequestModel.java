/*
 * Request wrapper extending TrainPalBaseRequestModel whose only payload is a
 * TPEventsRequestDataModel, null until setData stores one.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainEventsRequestModel extends TrainPalBaseRequestModel {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	private TPEventsRequestDataModel data;

	public TPEventsRequestDataModel getData() {
		return data;
	}

	public void setData(TPEventsRequestDataModel data) {
		this.data = data;
	}
	
}
