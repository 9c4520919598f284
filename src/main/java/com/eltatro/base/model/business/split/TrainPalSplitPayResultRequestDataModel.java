/*
 * Payload of the pay-result query. It carries only the split order ID whose payment result is
 * requested, and that ID is null while unset.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainPalSplitPayResultRequestDataModel extends
		TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private Long SplitOrderID;

	public Long getSplitOrderID() {
		return SplitOrderID;
	}

	public void setSplitOrderID(Long splitOrderID) {
		SplitOrderID = splitOrderID;
	}

}
