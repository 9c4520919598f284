/*
 * Carries the single subscribe flag of an update-subscribe request, false until set. The setter
 * hands a delegate the flag as a Byte, 1 for true and 0 for false. The getter casts the delegate's
 * result to Boolean and then unboxes it.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 通用更新订阅消息请求包Data节点
 */
public class TrainPalUpdateSubscribeRequestDataModel extends TrainPalBaseModel {

    private boolean IsSubscribe;

    public boolean isSubscribe() {
        if (ASMUtils.getInterface("75a4da2036afb9d7a9e4f577b3a90434", 1) != null) {
            return (Boolean) ASMUtils.getInterface("75a4da2036afb9d7a9e4f577b3a90434", 1).accessFunc(1, new Object[0], this);
        }
        return IsSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        if (ASMUtils.getInterface("75a4da2036afb9d7a9e4f577b3a90434", 2) != null) {
            ASMUtils.getInterface("75a4da2036afb9d7a9e4f577b3a90434", 2).accessFunc(2, new Object[]{new Byte(subscribe ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsSubscribe = subscribe;
    }
}
