/*
 * Wraps the notice reply's data object behind getData and setData, indices 1 and 2 under this
 * class's key. When ASMUtils.getInterface returns a handler, the call goes to its accessFunc and
 * Data is neither read nor written.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TrainNoticeResponseModel extends TrainPalBaseResponseModel {

	private TrainNoticeResponseDataModel Data;

	/**
	 * getData
	 * 返回NoticeUrl：公告HTML链接 Content：公告内容 IsVisible：是否弹窗公告
	 * 
	 * @return
	 */
	public TrainNoticeResponseDataModel getData() {
		// Returns null when no handler exists and setData has not run.
		if (ASMUtils.getInterface("e6d10d34ed10388c2a12e23266523182", 1) != null) {
			return (TrainNoticeResponseDataModel) ASMUtils.getInterface("e6d10d34ed10388c2a12e23266523182", 1)
                    .accessFunc(1, new Object[]{}, this);
        }
		return Data;
	}

	/**
	 * setData
	 * 
	 * @param data
	 */
	public void setData(TrainNoticeResponseDataModel data) {
		if (ASMUtils.getInterface("e6d10d34ed10388c2a12e23266523182", 2) != null) {
			ASMUtils.getInterface("e6d10d34ed10388c2a12e23266523182", 2)
                    .accessFunc(2, new Object[]{data}, this);
			return;
		}
		Data = data;
	}
}
