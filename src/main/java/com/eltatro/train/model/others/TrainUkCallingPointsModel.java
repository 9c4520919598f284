/*
 * Holds a list of TrainUkCallingPointsResponseModel entries on top of TrainUkBaseModel.
 * getCallingPoints and setCallingPoints use ASMUtils slots 1 and 2, and the field is used only
 * when no handler is returned.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainUkCallingPointsModel extends TrainUkBaseModel {
	private java.util.List<TrainUkCallingPointsResponseModel> CallingPoints;

	public java.util.List<TrainUkCallingPointsResponseModel> getCallingPoints() {
		if (ASMUtils.getInterface("22b1b56e8f8c4cebfb70afd9539a9db3", 1) != null)
			return (java.util.List<TrainUkCallingPointsResponseModel>) ASMUtils
					.getInterface("22b1b56e8f8c4cebfb70afd9539a9db3", 1)
					.accessFunc(1, new Object[] {}, this);
		return CallingPoints;
	}

	public void setCallingPoints(
			java.util.List<TrainUkCallingPointsResponseModel> CallingPoints) {
		if (ASMUtils.getInterface("22b1b56e8f8c4cebfb70afd9539a9db3", 2) != null) {
			ASMUtils.getInterface("22b1b56e8f8c4cebfb70afd9539a9db3", 2)
					.accessFunc(2, new Object[] { CallingPoints }, this);
			return;
		}
		// Stores the caller's list reference itself, so later changes to that list show through
		// this model.
		this.CallingPoints = CallingPoints;
	}
}
