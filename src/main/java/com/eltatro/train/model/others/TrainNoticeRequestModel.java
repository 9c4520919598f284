/*
 * Wraps a notice request's data object. getData and setData, indices 1 and 2 under this class's
 * key, delegate to the handler that ASMUtils.getInterface returns when it is non-null, and
 * otherwise read or assign Data.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainNoticeRequestModel extends TrainPalBaseRequestModel{
	/**
	 * TrainNoticeRequestDataModel declares no fields of its own, so any content here comes from
	 * its base class.
	 */
	private TrainNoticeRequestDataModel Data;

	/**
	 * getData
	 * 
	 * @return
	 */
	public TrainNoticeRequestDataModel getData() {
		if (ASMUtils.getInterface("cd5afb971ca136b7fcfae55c6a0cd9ff", 1) != null) {
			return (TrainNoticeRequestDataModel) ASMUtils.getInterface(
					"cd5afb971ca136b7fcfae55c6a0cd9ff", 1).accessFunc(1,
					new Object[] {}, this);
		}
		return Data;
	}

	/**
	 * setData
	 * 
	 * @param data
	 */
	public void setData(TrainNoticeRequestDataModel data) {
		if (ASMUtils.getInterface("cd5afb971ca136b7fcfae55c6a0cd9ff", 2) != null) {
			ASMUtils.getInterface("cd5afb971ca136b7fcfae55c6a0cd9ff", 2)
					.accessFunc(2, new Object[] { data }, this);
			return;
		}
		Data = data;
	}

}
