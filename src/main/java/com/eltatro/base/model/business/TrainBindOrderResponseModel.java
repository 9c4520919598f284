/*
 * Response envelope for order binding whose Data is a plain boolean instead of a payload object;
 * it reads false when unset.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainBindOrderResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private boolean Data;

	public boolean isData() {
		return Data;
	}

	public void setData(boolean Data) {
		this.Data = Data;
	}
	
}
