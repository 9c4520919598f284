/*
 * Request envelope for ticket activation; Data holds the order and journey identifiers and is null
 * until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainActivatemTicketRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TrainActivatemTicketRequestDataModel Data;

	public TrainActivatemTicketRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainActivatemTicketRequestDataModel Data) {
		this.Data = Data;
	}
	
}
