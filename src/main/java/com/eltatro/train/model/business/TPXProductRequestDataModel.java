/*
 * Carries one SplitTicketInfoModel as the payload data of a product request. Its getter and
 * setter, numbered 1 and 2 under this class's key, go to an ASMUtils handler when getInterface
 * returns one, and otherwise use the SplitTicketInfo field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.split.SplitTicketInfoModel;

public class TPXProductRequestDataModel extends TrainPalBaseModel{

	private SplitTicketInfoModel SplitTicketInfo;

	public SplitTicketInfoModel getSplitTicketInfo() {
		if (ASMUtils.getInterface("88a1d201223e5066b066811383d66e66", 1) != null) {
			return (SplitTicketInfoModel) ASMUtils.getInterface("88a1d201223e5066b066811383d66e66", 1)
					.accessFunc(1, new Object[] {}, this);
		} else {
			// Returns null when nothing has been set and no handler is present.
			return SplitTicketInfo;
		}
	}

	public void setSplitTicketInfo(SplitTicketInfoModel splitTicketInfo) {
		if (ASMUtils.getInterface("88a1d201223e5066b066811383d66e66", 2) != null) {
			ASMUtils.getInterface("88a1d201223e5066b066811383d66e66", 2).accessFunc(2,
					new Object[] { splitTicketInfo }, this);
		} else {
			this.SplitTicketInfo = splitTicketInfo;
		}
	}
	
}
