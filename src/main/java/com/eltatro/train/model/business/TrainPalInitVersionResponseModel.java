/*
 * Wraps one TrainPalInitVersionResponseDataModel as Data on a TrainPalBaseResponseModel. The
 * accessors forward to a handler under this class key at index 1 for get or 2 for set, and
 * otherwise use the field directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalInitVersionResponseModel extends TrainPalBaseResponseModel {
	private TrainPalInitVersionResponseDataModel Data;

	public TrainPalInitVersionResponseDataModel getData() {
		if (ASMUtils.getInterface("c5ce6477825a42aaffe506fdf6b44c2a", 1) != null) {
			return (TrainPalInitVersionResponseDataModel) ASMUtils.getInterface("c5ce6477825a42aaffe506fdf6b44c2a", 1).accessFunc(1, new Object[0], this);
		}
		return Data;
	}

	public void setData(TrainPalInitVersionResponseDataModel Data) {
		if (ASMUtils.getInterface("c5ce6477825a42aaffe506fdf6b44c2a", 2) != null) {
			ASMUtils.getInterface("c5ce6477825a42aaffe506fdf6b44c2a", 2).accessFunc(2, new Object[]{Data}, this);
			return;
		}
		this.Data = Data;
	}
}
