/*
 * Wraps one TrainPalInviteUserListResponseDataModel as Data on a TrainPalBaseResponseModel. It is
 * read and written through accessors that hand off to a handler under this class key at index 1 or
 * 2 when ASMUtils returns one.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalInviteUserListResponseModel extends TrainPalBaseResponseModel {
	private TrainPalInviteUserListResponseDataModel Data;

	public TrainPalInviteUserListResponseDataModel getData() {
		if (ASMUtils.getInterface("6fdfec7ce0cbfd93940e104d367fc16f", 1) != null) {
			return (TrainPalInviteUserListResponseDataModel) ASMUtils.getInterface("6fdfec7ce0cbfd93940e104d367fc16f", 1).accessFunc(1, new Object[0], this);
		}
		return Data;
	}

	public void setData(TrainPalInviteUserListResponseDataModel Data) {
		if (ASMUtils.getInterface("6fdfec7ce0cbfd93940e104d367fc16f", 2) != null) {
			ASMUtils.getInterface("6fdfec7ce0cbfd93940e104d367fc16f", 2).accessFunc(2, new Object[]{Data}, this);
			return;
		}
		this.Data = Data;
	}
}
