/*
 * Response envelope for the email check, adding a Data payload that holds the result code and
 * message to the base response.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 火车票验证邮箱返回
 */
public class TrainCheckEmailResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TrainCheckEmailResponseDataModel Data;

	public TrainCheckEmailResponseDataModel getData() {
		return Data;
	}
	public void setData(TrainCheckEmailResponseDataModel data) {
		Data = data;
	}
}
