/*
 * Wraps one TrainPalInitRequestDataModel as Data on top of TrainPalBaseRequestModel, with a getter
 * and setter that forward to a handler under this class's key when one exists and otherwise use
 * the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalInitRequestModel extends TrainPalBaseRequestModel {
	private TrainPalInitRequestDataModel Data;

	public TrainPalInitRequestDataModel getData() {
		if (ASMUtils.getInterface("4000390d365dddb5ffcec1c7a8ac18e5", 1) != null) {
			return (TrainPalInitRequestDataModel) ASMUtils.getInterface("4000390d365dddb5ffcec1c7a8ac18e5", 1).accessFunc(1, new Object[0], this);
		}
		return Data;
	}

	public void setData(TrainPalInitRequestDataModel Data) {
		if (ASMUtils.getInterface("4000390d365dddb5ffcec1c7a8ac18e5", 2) != null) {
			ASMUtils.getInterface("4000390d365dddb5ffcec1c7a8ac18e5", 2).accessFunc(2, new Object[]{Data}, this);
			return;
		}
		this.Data = Data;
	}
}
