/*
 * Wraps a TrainActivatemTicketResponseDataModel as the Data payload on top of
 * TrainPalBaseResponseModel. getData and setData go to an ASMUtils handler found for numbers 1 and
 * 2, and otherwise read or assign the Data reference.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainActivatemTicketResponseModel extends TrainPalBaseResponseModel {
	private TrainActivatemTicketResponseDataModel Data;

	public TrainActivatemTicketResponseDataModel getData() {
		if (ASMUtils.getInterface("43202ca83871ce6045c062abb57d4f15", 1) != null) {
			return (TrainActivatemTicketResponseDataModel) ASMUtils
					.getInterface("43202ca83871ce6045c062abb57d4f15", 1).accessFunc(1,
							new Object[] {}, this);
		} else {
			return Data;
		}
	}

	public void setData(TrainActivatemTicketResponseDataModel data) {
		if (ASMUtils.getInterface("43202ca83871ce6045c062abb57d4f15", 2) != null) {
			ASMUtils.getInterface("43202ca83871ce6045c062abb57d4f15", 2)
					.accessFunc(2, new Object[] { data }, this);
		} else {
			this.Data = data;
		}
	}

}
