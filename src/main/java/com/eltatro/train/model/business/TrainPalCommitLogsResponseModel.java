/*
 * Carries a commit-logs response: base response fields plus one Data payload. Its getter and
 * setter each defer to an ASMUtils handler for their slot when one is registered.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 提交日志接口的返回结果模型
 *
 */
public class TrainPalCommitLogsResponseModel extends TrainPalBaseResponseModel {

    private TrainPalCommitLogsResponseDataModel Data;

    public TrainPalCommitLogsResponseDataModel getData() {
        if (ASMUtils.getInterface("59babefac6280a34d0fc823e5ef8f25a", 1) != null) {
            return (TrainPalCommitLogsResponseDataModel) ASMUtils.getInterface("59babefac6280a34d0fc823e5ef8f25a", 1).accessFunc(1, new Object[0], this);
        }

        return Data;
    }

    public void setData(TrainPalCommitLogsResponseDataModel Data) {
        if (ASMUtils.getInterface("59babefac6280a34d0fc823e5ef8f25a", 2) != null) {
            // When a handler exists for slot 2, the argument goes to it and the early return
            // leaves the Data field unchanged.
            ASMUtils.getInterface("59babefac6280a34d0fc823e5ef8f25a", 2).accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}
