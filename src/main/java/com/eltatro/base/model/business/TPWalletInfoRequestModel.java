/*
 * Request envelope for fetching wallet information; it adds a single Data payload to the base
 * request model, and Data stays null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 获取用户钱包信息请求model
 */
public class TPWalletInfoRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TPWalletInfoyRequestDataModel Data;

	public TPWalletInfoyRequestDataModel getData() {
		return Data;
	}

	public void setData(TPWalletInfoyRequestDataModel Data) {
		this.Data = Data;
	}
	
}
