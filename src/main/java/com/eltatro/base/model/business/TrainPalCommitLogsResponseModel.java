/*
 * Commit-logs response: the inherited ResponseStatus plus a Data payload with Ver and
 * LocationList; Data is null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalCommitLogsResponseModel extends TrainPalBaseResponseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainPalCommitLogsResponseDataModel Data;

    public TrainPalCommitLogsResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainPalCommitLogsResponseDataModel data) {
        Data = data;
    }

}
