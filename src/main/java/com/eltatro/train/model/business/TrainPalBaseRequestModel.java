/*
 * Base class for request envelopes that adds a TrainPalHeaderModel Header to TrainPalBaseModel and
 * marks the type Serializable. The request models in this package, such as the order-list and
 * cancel-order requests, inherit both. Header access first checks for an ASMUtils handler at index
 * 1 for the getter and index 2 for the setter.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public class TrainPalBaseRequestModel extends TrainPalBaseModel
		implements Serializable {
	private TrainPalHeaderModel Header;

	public TrainPalHeaderModel getHeader() {
		if (ASMUtils.getInterface("f5930c7e4e9e3903a571c80892f6c2ef", 1) != null) {
			return (TrainPalHeaderModel) ASMUtils.getInterface(
					"f5930c7e4e9e3903a571c80892f6c2ef", 1).accessFunc(1,
					new Object[] {}, this);
		}
		// Header is null until setHeader runs, and subclasses only add Data, so they rely on this
		// setter for the header.
		return Header;
	}

	public void setHeader(TrainPalHeaderModel header) {
		if (ASMUtils.getInterface("f5930c7e4e9e3903a571c80892f6c2ef", 2) != null) {
			ASMUtils.getInterface("f5930c7e4e9e3903a571c80892f6c2ef", 2)
					.accessFunc(2, new Object[] { header }, this);
			return;
		}
		Header = header;
	}
}
