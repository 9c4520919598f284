/*
 * Request envelope for ticket binding; its Data field wraps the order-id payload and stays null
 * until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 绑定电子客票请求model
 */
public class TrainBindmTicketRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TrainBindmTicketRequestDataModel Data;

	public TrainBindmTicketRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainBindmTicketRequestDataModel Data) {
		this.Data = Data;
	}

}
