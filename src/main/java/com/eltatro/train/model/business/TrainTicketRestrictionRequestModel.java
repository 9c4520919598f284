/*
 * Wraps a TrainTicketRestrictionRequestDataModel as the Data payload of a
 * TrainPalBaseRequestModel. Its two accessors ask ASMUtils.getInterface for indices 1 and 2 under
 * this class's key and use the Data field only when that lookup returns null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainTicketRestrictionRequestModel extends TrainPalBaseRequestModel {
    private TrainTicketRestrictionRequestDataModel Data;

    public TrainTicketRestrictionRequestDataModel getData() {
        return ASMUtils.getInterface("ce90554cdf3cc041d0a3c903e59e5aad", 1) != null ? (TrainTicketRestrictionRequestDataModel) ASMUtils.getInterface("ce90554cdf3cc041d0a3c903e59e5aad", 1).accessFunc(1, new Object[0], this) : Data;
    }

    public void setData(TrainTicketRestrictionRequestDataModel data) {
        if (ASMUtils.getInterface("ce90554cdf3cc041d0a3c903e59e5aad", 2) != null) {
            ASMUtils.getInterface("ce90554cdf3cc041d0a3c903e59e5aad", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
