/*
 * Wraps a TrainPalChannelLoginResponseDataModel as the Data of a response built on
 * TrainPalBaseResponseModel. getData and setData use slots 1 and 2 under this class's key string,
 * and touch the field only when no handler is found.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 类描述: 渠道登录返回model
 * <p/>
 * 类名称：TrainPalChannelLoginResponseModel
 */
public class TrainPalChannelLoginResponseModel extends TrainPalBaseResponseModel {

    /**
     * Data
     */
    private TrainPalChannelLoginResponseDataModel Data;

    /**
     * Casts a found handler's result to the data model type. Otherwise it returns the stored
     * reference, which is null if no data was set, so a caller reading user fields needs a null
     * check first.
     */
    public TrainPalChannelLoginResponseDataModel getData() {
        /*patch:{"sign":"e75da6c1dd8559c64e8725743b0d8654","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseModel","name":"getData","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("e75da6c1dd8559c64e8725743b0d8654", 1) != null) {
            return (TrainPalChannelLoginResponseDataModel) ASMUtils.getInterface("e75da6c1dd8559c64e8725743b0d8654", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    /**
     * On the fallback path it stores the reference as given, without copying, and null clears it.
     */
    public void setData(TrainPalChannelLoginResponseDataModel data) {
        /*patch:{"sign":"e75da6c1dd8559c64e8725743b0d8654","modifiers":1,"parameterTypes":["com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginResponseModel","name":"setData","parameterTypes":["com.eltatro.train.model.business.TrainPalChannelLoginResponseDataModel"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("e75da6c1dd8559c64e8725743b0d8654", 2) != null) {
            ASMUtils.getInterface("e75da6c1dd8559c64e8725743b0d8654", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }

}
