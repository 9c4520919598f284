/*
 * Wraps a TrainPalCancelSplitOrderRequestDataModel as the Data part of a request built on
 * TrainPalBaseRequestModel. getData and setData use slots 1 and 2 under this class's own key
 * string, and fall back to the field when no handler is found.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalCancelSplitOrderRequestModel extends TrainPalBaseRequestModel {

    private TrainPalCancelSplitOrderRequestDataModel Data;

    /**
     * A found handler's result is cast to the data model type, so any other object type fails with
     * ClassCastException. Otherwise it returns the stored reference, which is null until setData
     * is called.
     */
    public TrainPalCancelSplitOrderRequestDataModel getData() {
        /*patch:{"sign":"bcd381e52f62c87101e75e0176e75ea9","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCancelSplitOrderRequestModel","name":"getData","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("bcd381e52f62c87101e75e0176e75ea9", 1) != null) {
            return (TrainPalCancelSplitOrderRequestDataModel) ASMUtils.getInterface("bcd381e52f62c87101e75e0176e75ea9", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    /**
     * On the fallback path the reference is stored as given, not copied, so later changes to that
     * data object show through getData. Null is accepted.
     */
    public void setData(TrainPalCancelSplitOrderRequestDataModel data) {
        /*patch:{"sign":"bcd381e52f62c87101e75e0176e75ea9","modifiers":1,"parameterTypes":["com.eltatro.train.model.business.TrainPalCancelSplitOrderRequestDataModel"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCancelSplitOrderRequestModel","name":"setData","parameterTypes":["com.eltatro.train.model.business.TrainPalCancelSplitOrderRequestDataModel"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("bcd381e52f62c87101e75e0176e75ea9", 2) != null) {
            ASMUtils.getInterface("bcd381e52f62c87101e75e0176e75ea9", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        this.Data = data;
    }

}
