/*
 * Wraps a TrainTicketRestrictionResponseDataModel as the Data payload of a
 * TrainPalBaseResponseModel; getData and setData defer to an ASMUtils handler at index 1 or 2 when
 * one exists, and otherwise use the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainTicketRestrictionResponseModel extends TrainPalBaseResponseModel {

	private TrainTicketRestrictionResponseDataModel Data;

	public TrainTicketRestrictionResponseDataModel getData() {
		if(ASMUtils.getInterface("d480478b4d27e7211aefd5cf7ed904f9", 1)!=null){return (TrainTicketRestrictionResponseDataModel) ASMUtils.getInterface("d480478b4d27e7211aefd5cf7ed904f9",1).accessFunc(1, new Object[0], this);};
		return Data;
	}

	public void setData(TrainTicketRestrictionResponseDataModel Data) {
		if(ASMUtils.getInterface("d480478b4d27e7211aefd5cf7ed904f9", 2)!=null){ASMUtils.getInterface("d480478b4d27e7211aefd5cf7ed904f9",2).accessFunc(2, new Object[]{Data},this);return;};
		this.Data = Data;
	}

}
