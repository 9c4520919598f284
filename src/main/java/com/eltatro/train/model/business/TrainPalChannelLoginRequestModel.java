/*
 * Wraps a TrainPalChannelLoginRequestDataModel as the Data of a request built on
 * TrainPalBaseRequestModel. getData uses slot 1 and setData slot 2 under this class's key string.
 * Each forwards to a found handler in place of touching the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 类描述: 渠道登录请求
 * <p/>
 * 类名称：TrainPalChannelLoginRequestModel
 */
public class TrainPalChannelLoginRequestModel extends TrainPalBaseRequestModel {

    /**
     * Data
     */
    private TrainPalChannelLoginRequestDataModel Data;

    /**
     * Returns the handler's result cast to the data model type. Without a handler it returns the
     * stored reference, which is null until setData runs.
     */
    public TrainPalChannelLoginRequestDataModel getData() {
        /*patch:{"sign":"ab0075616e2e11dd741a1f4a10e11e6d","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginRequestModel","name":"getData","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("ab0075616e2e11dd741a1f4a10e11e6d", 1) != null) {
            return (TrainPalChannelLoginRequestDataModel) ASMUtils.getInterface("ab0075616e2e11dd741a1f4a10e11e6d", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    /**
     * On the fallback path it replaces the stored reference without copying, and passing null
     * clears it.
     */
    public void setData(TrainPalChannelLoginRequestDataModel data) {
        /*patch:{"sign":"ab0075616e2e11dd741a1f4a10e11e6d","modifiers":1,"parameterTypes":["com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalChannelLoginRequestModel","name":"setData","parameterTypes":["com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("ab0075616e2e11dd741a1f4a10e11e6d", 2) != null) {
            ASMUtils.getInterface("ab0075616e2e11dd741a1f4a10e11e6d", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }

}
