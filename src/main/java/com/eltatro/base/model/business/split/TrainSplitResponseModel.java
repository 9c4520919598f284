/*
 * A Serializable response wrapper that adds a TrainSplitResponseDataModel payload in Data to
 * TrainPalBaseResponseModel.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

import java.io.Serializable;

public class TrainSplitResponseModel extends TrainPalBaseResponseModel implements Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Its declared type also implements Serializable, so the payload is written along with the
	 * wrapper.
	 */
	private TrainSplitResponseDataModel Data;

	public TrainSplitResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainSplitResponseDataModel data) {
		Data = data;
	}

}
