/*
 * A response payload holding only a list of TrainPalSegmentModel entries.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;

import java.util.List;

public class TrainSplitStopOverResponseDataModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Unlike the capitalised fields of the other models here, this name is lower-case, so the
	 * setter writes this.segmentList to tell the field from its same-named parameter.
	 */
	private List<TrainPalSegmentModel> segmentList;

	public List<TrainPalSegmentModel> getSegmentList() {
		return segmentList;
	}

	public void setSegmentList(List<TrainPalSegmentModel> segmentList) {
		this.segmentList = segmentList;
	}
}
