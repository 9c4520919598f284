/*
 * Wraps one TrainPalInitResponseDataModel as Data on top of TrainPalBaseResponseModel; getData and
 * setData hand off to a handler found under this class's key at index 1 or 2, and otherwise read
 * or write the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalInitResponseModel extends TrainPalBaseResponseModel {
	private TrainPalInitResponseDataModel Data;

	public TrainPalInitResponseDataModel getData() {
		if (ASMUtils.getInterface("8095a9e9ef0aeea19dccce6f3ff08a69", 1) != null) {
			return (TrainPalInitResponseDataModel) ASMUtils.getInterface("8095a9e9ef0aeea19dccce6f3ff08a69", 1).accessFunc(1, new Object[0], this);
		}
		return Data;
	}

	public void setData(TrainPalInitResponseDataModel Data) {
		if (ASMUtils.getInterface("8095a9e9ef0aeea19dccce6f3ff08a69", 2) != null) {
			ASMUtils.getInterface("8095a9e9ef0aeea19dccce6f3ff08a69", 2).accessFunc(2, new Object[]{Data}, this);
			return;
		}
		this.Data = Data;
	}
}
