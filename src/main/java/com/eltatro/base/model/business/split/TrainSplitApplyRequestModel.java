/*
 * Top-level request for the split application call: the shared request base with a
 * TrainSplitApplyRequestDataModel held in Data.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TrainSplitApplyRequestModel extends TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainSplitApplyRequestDataModel Data;

	public TrainSplitApplyRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainSplitApplyRequestDataModel data) {
		Data = data;
	}

}
