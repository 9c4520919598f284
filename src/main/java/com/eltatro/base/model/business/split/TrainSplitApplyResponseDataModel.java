/*
 * Reply to a split application, giving a split list ID string and a numeric temp ID.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitApplyResponseDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private String SplitListID;
	
	/**
	 * Primitive long, so an absent temp ID reads as 0 and never as null.
	 */
	private long SplitTempID;

	public String getSplitListID() {
		return SplitListID;
	}

	public long getSplitTempID() {
		return SplitTempID;
	}

	public void setSplitListID(String splitListID) {
		SplitListID = splitListID;
	}

	public void setSplitTempID(long splitTempID) {
		SplitTempID = splitTempID;
	}

}
