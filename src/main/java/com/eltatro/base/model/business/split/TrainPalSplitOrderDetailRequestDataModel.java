/*
 * Holds the single split-order ID sent as the payload of a split order detail request. The field
 * is a boxed Long, so an unset ID is null.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainPalSplitOrderDetailRequestDataModel implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;

	private Long SplitOrderID;

	public Long getSplitOrderID() {
		return SplitOrderID;
	}

	public void setSplitOrderID(Long splitOrderID) {
		SplitOrderID = splitOrderID;
	}

}
