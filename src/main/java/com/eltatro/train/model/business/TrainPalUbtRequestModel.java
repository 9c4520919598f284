/*
 * Wraps a tracking Data node for sending by adding a single Data field to
 * TrainPalBaseRequestModel. getData and setData use the same lookup-then-fallback pattern under
 * their own class key at indexes 1 and 2, and Data stays null until set.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 埋点数据（ubt）请求包
 */
public class TrainPalUbtRequestModel extends TrainPalBaseRequestModel {

    /**
     * 请求包Data节点
     */
    private TrainPalUbtRequestDataModel Data;

    public TrainPalUbtRequestDataModel getData() {
        if (ASMUtils.getInterface("959cfb07591ab6ddd3cd1d3e1feb57ba", 1) != null) {
            return (TrainPalUbtRequestDataModel) ASMUtils.getInterface("959cfb07591ab6ddd3cd1d3e1feb57ba", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalUbtRequestDataModel data) {
        if (ASMUtils.getInterface("959cfb07591ab6ddd3cd1d3e1feb57ba", 2) != null) {
            ASMUtils.getInterface("959cfb07591ab6ddd3cd1d3e1feb57ba", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
