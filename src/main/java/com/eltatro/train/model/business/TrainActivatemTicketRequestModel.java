/*
 * Wraps a TrainActivatemTicketRequestDataModel as the Data payload on top of
 * TrainPalBaseRequestModel. getData and setData are routed to an ASMUtils handler for numbers 1
 * and 2, and otherwise read or replace the Data field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainActivatemTicketRequestModel extends TrainPalBaseRequestModel {
	private TrainActivatemTicketRequestDataModel Data;

	public TrainActivatemTicketRequestDataModel getData() {
		if (ASMUtils.getInterface("33b1c9d37744e6ca55d12b7699edab94", 1) != null) {
			return (TrainActivatemTicketRequestDataModel) ASMUtils
					.getInterface("33b1c9d37744e6ca55d12b7699edab94", 1).accessFunc(1,
							new Object[] {}, this);
		} else {
			return Data;
		}
	}

	public void setData(TrainActivatemTicketRequestDataModel data) {
		if (ASMUtils.getInterface("33b1c9d37744e6ca55d12b7699edab94", 2) != null) {
			ASMUtils.getInterface("33b1c9d37744e6ca55d12b7699edab94", 2)
					.accessFunc(2, new Object[] { data }, this);
		} else {
			this.Data = data;
		}
	}
}
