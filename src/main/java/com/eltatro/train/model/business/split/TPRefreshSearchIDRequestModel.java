/*
 * Carries a search-list request payload for refreshing the split search identifier. Data is typed
 * as TrainPalSearchListRequestDataModel, so a TPRefreshSearchIDRequestDataModel also fits. Each
 * accessor uses ASMUtils slots 1 and 2 under this class's key and touches the field only when no
 * handler exists.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;

public class TPRefreshSearchIDRequestModel extends TrainPalBaseRequestModel {
    private TrainPalSearchListRequestDataModel Data;

    public TrainPalSearchListRequestDataModel getData() {
        if (ASMUtils.getInterface("87c027c0afcd9a3450967cbfb4226ee7", 1) != null) {
            return (TrainPalSearchListRequestDataModel) ASMUtils.getInterface("87c027c0afcd9a3450967cbfb4226ee7", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSearchListRequestDataModel data) {
        if (ASMUtils.getInterface("87c027c0afcd9a3450967cbfb4226ee7", 2) != null) {
            ASMUtils.getInterface("87c027c0afcd9a3450967cbfb4226ee7", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
