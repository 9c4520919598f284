/*
 * Response envelope for ticket activation: the base response fields plus a Data payload holding
 * the integer result code.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 激活电子客票返回model
 */
public class TrainActivatemTicketResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TrainActivatemTicketResponseDataModel Data;

	public TrainActivatemTicketResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainActivatemTicketResponseDataModel Data) {
		this.Data = Data;
	}

}
