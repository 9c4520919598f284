/*
 * Commit-logs request: the inherited Header plus a Data payload carrying only the Ver string;
 * since the parent is Serializable, a non-null Data must be too, which its type is.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalCommitLogsRequestModel extends TrainPalBaseRequestModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainPalCommitLogsRequestDataModel Data;

    public TrainPalCommitLogsRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainPalCommitLogsRequestDataModel data) {
        Data = data;
    }

}
