/*
 * A request payload holding a numeric split apply ID and a string split list ID.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitRequestDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * This is a primitive long, so it is 0 rather than null when never set.
	 */
	private long SplitApplyID;
	private String SplitListID;

	public long getSplitApplyID() {
		return SplitApplyID;
	}

	public String getSplitListID() {
		return SplitListID;
	}

	public void setSplitApplyID(long splitApplyID) {
		SplitApplyID = splitApplyID;
	}

	public void setSplitListID(String splitListID) {
		SplitListID = splitListID;
	}

}
