/*
 * Reply payload for split journey info, holding only a list of TrainPalSegmentModel. The getter
 * returns the stored list itself, so edits made by callers change this model's state.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;

import java.util.List;

public class TrainSplitJourneyInfoResponseDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private List<TrainPalSegmentModel> SegmentList;

	public List<TrainPalSegmentModel> getSegmentList() {
		return SegmentList;
	}

	public void setSegmentList(List<TrainPalSegmentModel> segmentList) {
		SegmentList = segmentList;
	}

}
