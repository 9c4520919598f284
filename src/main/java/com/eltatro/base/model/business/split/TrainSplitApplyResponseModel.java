/*
 * Top-level response for the split application call: the shared response base with a
 * TrainSplitApplyResponseDataModel held in Data.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TrainSplitApplyResponseModel extends TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainSplitApplyResponseDataModel Data;

	public TrainSplitApplyResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainSplitApplyResponseDataModel data) {
		Data = data;
	}

}
