/*
 * Request envelope for the email check; its Data field, of type TrainCheckEmailRequestDataModel,
 * carries the address and is null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 火车票验证邮箱请求
 */
public class TrainCheckEamilRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TrainCheckEmailRequestDataModel Data;

	public TrainCheckEmailRequestDataModel getData() {
		return Data;
	}
	public void setData(TrainCheckEmailRequestDataModel data) {
		Data = data;
	}
}
