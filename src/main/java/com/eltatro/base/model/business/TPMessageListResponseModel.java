/*
 * Response envelope whose Data is a list of TPMessageModel, returned by reference and null when
 * the response set none.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPMessageListResponseModel extends TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	private List<TPMessageModel> Data;

	public List<TPMessageModel> getData() {
		return this.Data;
	}

	public void setData(List<TPMessageModel> data) {
		this.Data = data;
	}
}
