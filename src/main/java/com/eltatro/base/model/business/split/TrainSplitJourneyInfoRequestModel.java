/*
 * Top-level request for the split journey info call: the shared request base with a
 * TrainSplitJourneyInfoRequestDataModel held in Data.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TrainSplitJourneyInfoRequestModel extends TrainPalBaseRequestModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private TrainSplitJourneyInfoRequestDataModel Data;

	public TrainSplitJourneyInfoRequestDataModel getData() {
		return Data;
	}

	public void setData(TrainSplitJourneyInfoRequestDataModel data) {
		Data = data;
	}

}
