/*
 * Wraps the login reply's data object in a response model. getData and setData use indices 1 and 2
 * under their own key. Each first asks ASMUtils.getInterface for a handler and routes the call to
 * its accessFunc when one is returned; otherwise it reads or assigns Data directly.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TrainLoginResponseModel extends TrainPalBaseResponseModel{

	private TrainLoginResponseDataModel Data;

	/**
	 * getData
	 * 用户登录返回包
	 * @return
	 */
	public TrainLoginResponseDataModel getData() {
		if (ASMUtils.getInterface("318384c6b76815928ce911f850efaa73", 1) != null) {
			return (TrainLoginResponseDataModel) ASMUtils.getInterface(
					"318384c6b76815928ce911f850efaa73", 1).accessFunc(1,
					new Object[] {}, this);
		}
		return Data;
	}

	/**
	 * setData
	 * @param data
	 */
	public void setData(TrainLoginResponseDataModel data) {
		if (ASMUtils.getInterface("318384c6b76815928ce911f850efaa73", 2) != null) {
			ASMUtils.getInterface("318384c6b76815928ce911f850efaa73", 2)
					.accessFunc(2, new Object[] { data }, this);
			return;
		}
		Data = data;
	}
	
	
}
