/*
 * Holds one long, SplitPlaceID, for a cancel-split-order request body. The getter uses slot 1 and
 * the setter slot 2 under this class's key string. A handler found for a slot takes over the call
 * completely, and the field is used only when getInterface returns null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalCancelSplitOrderRequestDataModel extends TrainPalBaseModel {

    private long SplitPlaceID;

    /**
     * The handler's result is cast to Long and unboxed, so a handler returning null throws
     * NullPointerException here. Without a handler it returns the field, which is 0 if never set.
     */
    public long getSplitPlaceID() {
        /*patch:{"sign":"2507a61bf8ce92c15d9d121821b8d08c","modifiers":1,"parameterTypes":[],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCancelSplitOrderRequestDataModel","name":"getSplitPlaceID","parameterTypes":[],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("2507a61bf8ce92c15d9d121821b8d08c", 1) != null) {
            return (Long) ASMUtils.getInterface("2507a61bf8ce92c15d9d121821b8d08c", 1).accessFunc(1, new Object[0], this);
        }
        return SplitPlaceID;
    }

    /**
     * The long is boxed before forwarding, so 42 travels as Long 42 in a one-element array. The
     * early return leaves the field unchanged when a handler exists.
     */
    public void setSplitPlaceID(long orderID) {
        /*patch:{"sign":"2507a61bf8ce92c15d9d121821b8d08c","modifiers":1,"parameterTypes":["long"],"constructorOrMethod":{"declaringClassName":"com.eltatro.train.model.business.TrainPalCancelSplitOrderRequestDataModel","name":"setSplitPlaceID","parameterTypes":["long"],"exceptionTypes":[]}}*/
        if (ASMUtils.getInterface("2507a61bf8ce92c15d9d121821b8d08c", 2) != null) {
            ASMUtils.getInterface("2507a61bf8ce92c15d9d121821b8d08c", 2).accessFunc(2, new Object[]{new Long(orderID)}, this);
            return;
        }
        this.SplitPlaceID = orderID;
    }
}
