package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Response envelope whose Data is a TrainPalCancelOrderResponseDataModel, alongside the inherited
 * ResponseStatus. The getter at index 1 and the setter at index 2 first ask ASMUtils for a handler
 * under this class's key. They read or write Data only when no handler is returned.
 */
public class TrainPalCancelOrderResponseModel extends TrainPalBaseResponseModel {

	private TrainPalCancelOrderResponseDataModel Data;

	public TrainPalCancelOrderResponseDataModel getData() {
		if (ASMUtils.getInterface("72428e47effa7f63867fb97c36522e1e", 1) != null) {
			return (TrainPalCancelOrderResponseDataModel) ASMUtils
					.getInterface("72428e47effa7f63867fb97c36522e1e", 1)
					.accessFunc(1, new Object[] {}, this);
		}
		// Data is null until setData runs, so callers should null-check it before reading its
		// Result.
		return Data;
	}

	public void setData(TrainPalCancelOrderResponseDataModel data) {
		if (ASMUtils.getInterface("72428e47effa7f63867fb97c36522e1e", 2) != null) {
			ASMUtils.getInterface("72428e47effa7f63867fb97c36522e1e", 2)
					.accessFunc(2, new Object[] { data }, this);
			return;
		}
		Data = data;
	}
}
