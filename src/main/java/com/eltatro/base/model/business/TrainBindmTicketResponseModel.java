/*
 * Response envelope for ticket binding: the base response fields plus a Data payload carrying the
 * integer result code.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 绑定电子客票返回model
 */
public class TrainBindmTicketResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TrainBindmTicketResponseDataModel Data;

	public TrainBindmTicketResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainBindmTicketResponseDataModel Data) {
		this.Data = Data;
	}

}
