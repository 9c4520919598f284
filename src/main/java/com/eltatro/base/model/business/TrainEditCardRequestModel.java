/*
 * Request envelope whose Data payload is a TrainEditCardRequestDataModel, a subclass of
 * TrainPalCardInfoModel that adds no fields; Data is null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 同步常用联系人请求
 */
public class TrainEditCardRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TrainEditCardRequestDataModel Data;

	public TrainEditCardRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainEditCardRequestDataModel Data) {
		this.Data = Data;
	}

}
