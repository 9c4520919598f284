/*
 * Wraps the configs response: base response fields plus a TrainPalConfigsResponseDataModel
 * payload. The payload is reached through accessors that defer to an ASMUtils handler on slots 1
 * and 2 when one exists.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 获取客户端配置接口返回结果模型
 *
 */
public class TrainPalConfigsResponseModel extends TrainPalBaseResponseModel {

    private TrainPalConfigsResponseDataModel Data;

    public TrainPalConfigsResponseDataModel getData() {
        if (ASMUtils.getInterface("6b6b680c8a5f3968c64e2548bf24be7c", 1) != null) {
            return (TrainPalConfigsResponseDataModel) ASMUtils.getInterface("6b6b680c8a5f3968c64e2548bf24be7c",1).accessFunc(1,new Object[0],this);
        }

        // Null until setData stores a payload; a slot 1 handler skips this line entirely.
        return Data;
    }

    public void setData(TrainPalConfigsResponseDataModel Data) {
        if (ASMUtils.getInterface("6b6b680c8a5f3968c64e2548bf24be7c",2)!=null) {
            ASMUtils.getInterface("6b6b680c8a5f3968c64e2548bf24be7c",2).accessFunc(2,new Object[]{Data},this);
            return;
        }

        this.Data = Data;
    }
}
