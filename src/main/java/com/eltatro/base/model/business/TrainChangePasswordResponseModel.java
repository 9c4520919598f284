/*
 * Response envelope for the password change; its Data field holds the empty payload, so this class
 * adds no result fields beyond the base response.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 火车票更换密码返回
 */
public class TrainChangePasswordResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TrainChangePasswordResponseDataModel Data;

	public TrainChangePasswordResponseDataModel getData() {
		return Data;
	}
	public void setData(TrainChangePasswordResponseDataModel data) {
		Data = data;
	}
}
