/*
 * Wraps a TrainLoginRequestDataModel as its Data payload on top of TrainPalBaseRequestModel. Its
 * two accessors, at indices 1 and 2, use a handler from ASMUtils.getInterface when one exists;
 * otherwise they use the field.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

/**
 * 登录请求类
 */
public class TrainLoginRequestModel extends TrainPalBaseRequestModel {
	/**
	 * Null until setData runs, so getData returns null on a fresh instance.
	 */
	private TrainLoginRequestDataModel Data;

	public TrainLoginRequestDataModel getData() {
         if (ASMUtils.getInterface("94c65664fc41ad0d7135833d02896fb7", 1) != null) {
             return (TrainLoginRequestDataModel) ASMUtils.getInterface("94c65664fc41ad0d7135833d02896fb7", 1).accessFunc(1, new Object[0], this);
         }
         return Data;
     }
     
     public void setData(TrainLoginRequestDataModel data) {
         if (ASMUtils.getInterface("94c65664fc41ad0d7135833d02896fb7", 2) != null) {
             ASMUtils.getInterface("94c65664fc41ad0d7135833d02896fb7", 2).accessFunc(2, new Object[]{data}, this);
             return;
         }
         Data = data;
     }
}
