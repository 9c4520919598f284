/*
 * Top-level request for the split-ticket pay call: the shared request base with a
 * TrainPalSplitPayRequestDataModel held in Data.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 * 拆票统跳支付调接口请求参数
 */
public class TrainPalSplitPayRequestModel extends TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainPalSplitPayRequestDataModel Data;

	public TrainPalSplitPayRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainPalSplitPayRequestDataModel data) {
		Data = data;
	}
}
