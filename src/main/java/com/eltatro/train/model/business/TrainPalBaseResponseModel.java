/*
 * Base class for response envelopes that adds a TrainPalResponseStatusModel ResponseStatus to
 * TrainPalBaseModel, and each response model in this package extends it. The getter at index 1 and
 * the setter at index 2 delegate to an ASMUtils handler when one is returned. Otherwise they use
 * the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalBaseResponseModel extends TrainPalBaseModel{
	private TrainPalResponseStatusModel ResponseStatus;

	public TrainPalResponseStatusModel getResponseStatus() {
		if (ASMUtils.getInterface("5e1139eae90ad7e197716bc590d8d10e", 1) != null) {
			return (TrainPalResponseStatusModel) ASMUtils.getInterface(
					"5e1139eae90ad7e197716bc590d8d10e", 1).accessFunc(1,
					new Object[] {}, this);
		}
		// ResponseStatus is null until it is set, so callers should check it before reading the
		// status.
		return ResponseStatus;
	}

	public void setResponseStatus(TrainPalResponseStatusModel responseStatus) {
		if (ASMUtils.getInterface("5e1139eae90ad7e197716bc590d8d10e", 2) != null) {
			ASMUtils.getInterface("5e1139eae90ad7e197716bc590d8d10e", 2)
					.accessFunc(2, new Object[] { responseStatus }, this);
			return;
		}
		ResponseStatus = responseStatus;
	}
}
