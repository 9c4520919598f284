/*
 * Request envelope for the password change; Data wraps the email, verification and P1/P2 payload
 * and is null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 火车票更换密码请求
 */
public class TrainChangePasswordRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TrainChangePasswordRequestDataModel Data;

	public TrainChangePasswordRequestDataModel getData() {
		return Data;
	}
	public void setData(TrainChangePasswordRequestDataModel data) {
		Data = data;
	}
}
