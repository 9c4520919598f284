/*
 * Wraps a TrainPalCommitLogsRequestDataModel as the Data of a request built on
 * TrainPalBaseRequestModel, with getData on slot 1 and setData on slot 2 under this class's key
 * string.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 类名称：TrainPalCommitLogsRequestModel
 */
public class TrainPalCommitLogsRequestModel extends TrainPalBaseRequestModel{

    /**
     * Null until setData is called, and held by reference, not copied.
     */
    private TrainPalCommitLogsRequestDataModel Data;

    /**
     * A found handler's result is cast to the data model type; otherwise the field is returned.
     */
    public TrainPalCommitLogsRequestDataModel getData() {
        /*patch:{"sign":"2d2436ef4679548ec56b51d4e7579521","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCommitLogsRequestModel","name":"getData","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("2d2436ef4679548ec56b51d4e7579521", 1) != null) {
            return (TrainPalCommitLogsRequestDataModel) ASMUtils.getInterface("2d2436ef4679548ec56b51d4e7579521", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    /**
     * Forwards the argument in a one-element array when a handler exists. Otherwise it replaces
     * the field, and null is allowed.
     */
    public void setData(TrainPalCommitLogsRequestDataModel data) {
        /*patch:{"sign":"2d2436ef4679548ec56b51d4e7579521","modifiers":1,"parameterTypes":["com.eltatro.train.model.business.TrainPalCommitLogsRequestDataModel"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCommitLogsRequestModel","name":"setData","parameterTypes":["com.eltatro.train.model.business.TrainPalCommitLogsRequestDataModel"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("2d2436ef4679548ec56b51d4e7579521", 2) != null) {
            ASMUtils.getInterface("2d2436ef4679548ec56b51d4e7579521", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
