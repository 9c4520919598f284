/*
 * Top-level response for the split journey info call: the shared response base with a
 * TrainSplitJourneyInfoResponseDataModel held in Data.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TrainSplitJourneyInfoResponseModel extends
		TrainPalBaseResponseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainSplitJourneyInfoResponseDataModel Data;

	public TrainSplitJourneyInfoResponseDataModel getData() {
		return Data;
	}

	public void setData(TrainSplitJourneyInfoResponseDataModel data) {
		Data = data;
	}

}
