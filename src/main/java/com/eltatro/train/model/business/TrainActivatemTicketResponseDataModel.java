/*
 * Holds the single integer Result of a ticket activation, 0 until set. Its getter and setter,
 * numbered 1 and 2, defer to an ASMUtils handler when one is found.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainActivatemTicketResponseDataModel extends TrainPalBaseModel {
	private int Result;

	public int getResult() {
		if (ASMUtils.getInterface("2aec6c074c878b2e99480d8486882257", 1) != null) {
			return (Integer) ASMUtils.getInterface("2aec6c074c878b2e99480d8486882257", 1).accessFunc(1, new Object[]{},
					this);
		} else {
			return Result;
		}
	}

	public void setResult(int result) {
		if (ASMUtils.getInterface("2aec6c074c878b2e99480d8486882257", 2) != null) {
			ASMUtils.getInterface("2aec6c074c878b2e99480d8486882257", 2).accessFunc(2,
					new Object[]{new Integer(result)}, this);
		} else {
			Result = result;
		}
	}

}
