/*
 * A request payload holding a split order ID and a collected-ticket flag.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainSplitRefundConfirmRequestDataModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	private boolean IsCollectedTicket;
	/**
	 * This is a boxed Long, so it can be null when unset, and unboxing that null into a long
	 * throws a NullPointerException.
	 */
	private Long SplitOrderID;
	
	public Long getSplitOrderID() {
		return SplitOrderID;
	}
	public boolean isCollectedTicket() {
		return IsCollectedTicket;
	}
	public void setCollectedTicket(boolean isCollectedTicket) {
		IsCollectedTicket = isCollectedTicket;
	}
	public void setSplitOrderID(Long splitOrderID) {
		SplitOrderID = splitOrderID;
	}
	
}
