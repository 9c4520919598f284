/*
 * Generic response wrapper: ResponseStatus carries the outcome and Data carries the
 * endpoint-specific payload of type T. Its four accessors use the same ASMUtils
 * lookup-then-dispatch check as the header entity, with indices 1 to 4.
 */
package com.eltatro.train_v2.net.entity_base.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train_v2.net.entity_base.common.TrainBaseEntity;

/**
 * <p/>
 * 类摘要：网络请求结果基类（泛型设计）.
 */
public class TrainBaseResponseEntity<T> extends TrainBaseEntity {

    private TrainResponseStatusEntity ResponseStatus;
    /**
     * BaseObserver decides success from ResponseStatus alone and never checks this field, so
     * onSuccess can receive a response whose Data is null.
     */
    private T Data;

    public TrainResponseStatusEntity getResponseStatus() {
        if (ASMUtils.getInterface("9e9167ea353a9868b2b83acfc2cb6229", 1) != null) {
            return (TrainResponseStatusEntity) ASMUtils.getInterface("9e9167ea353a9868b2b83acfc2cb6229", 1).accessFunc(1, new Object[0], this);
        }
        return ResponseStatus;
    }

    public void setResponseStatus(TrainResponseStatusEntity responseStatus) {
        if (ASMUtils.getInterface("9e9167ea353a9868b2b83acfc2cb6229", 2) != null) {
            ASMUtils.getInterface("9e9167ea353a9868b2b83acfc2cb6229", 2).accessFunc(2, new Object[]{responseStatus}, this);
            return;
        }
        ResponseStatus = responseStatus;
    }

    public T getData() {
        if (ASMUtils.getInterface("9e9167ea353a9868b2b83acfc2cb6229", 3) != null) {
            // The cast to T is unchecked and erased at runtime. A wrongly typed dispatched value
            // therefore fails only where the caller uses the result, not here.
            return (T) ASMUtils.getInterface("9e9167ea353a9868b2b83acfc2cb6229", 3).accessFunc(3, new Object[0], this);
        }
        return Data;
    }

    public void setData(T data) {
        if (ASMUtils.getInterface("9e9167ea353a9868b2b83acfc2cb6229", 4) != null) {
            ASMUtils.getInterface("9e9167ea353a9868b2b83acfc2cb6229", 4).accessFunc(4, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
