/*
 * Request payload for the product query, carrying only the split-ticket details as a
 * SplitTicketInfoModel, which is null until setSplitTicketInfo is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.split.SplitTicketInfoModel;

public class TPXProductRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
	private SplitTicketInfoModel SplitTicketInfo;

	public SplitTicketInfoModel getSplitTicketInfo() {
		return SplitTicketInfo;
	}

	public void setSplitTicketInfo(SplitTicketInfoModel SplitTicketInfo) {
		this.SplitTicketInfo = SplitTicketInfo;
	}
	
}
