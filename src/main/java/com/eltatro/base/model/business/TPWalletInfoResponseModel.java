/*
 * Response envelope for wallet information: the base response fields plus a Data payload holding
 * the flags, slogan and balance list.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 获取用户钱包信息返回model
 */
public class TPWalletInfoResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private TPWalletInfoResponseDataModel Data;

	public TPWalletInfoResponseDataModel getData() {
		return Data;
	}

	public void setData(TPWalletInfoResponseDataModel data) {
		Data = data;
	}
	
}
