/*
 * Top-level response for the split-ticket pay call: the shared response base with a
 * TrainPalSplitPayResponseDataModel held in Data.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

/**
 * 拆票统跳支付调接口返回参数
 */
public class TrainPalSplitPayResponseModel extends TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainPalSplitPayResponseDataModel Data;

	public TrainPalSplitPayResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainPalSplitPayResponseDataModel data) {
		Data = data;
	}

}
