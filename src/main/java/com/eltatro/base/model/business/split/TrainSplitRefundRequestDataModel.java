/*
 * A Serializable payload holding only a split order ID; unlike its siblings, it extends no base
 * model.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainSplitRefundRequestDataModel implements Serializable{

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * This is boxed, so it can be null.
	 */
	private Long SplitOrderID;

	public Long getSplitOrderID() {
		return SplitOrderID;
	}

	public void setSplitOrderID(Long splitOrderID) {
		SplitOrderID = splitOrderID;
	}
}
