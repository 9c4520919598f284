/*
 * Response wrapper carrying the linked order list data as Data on TrainPalBaseResponseModel.
 * getData and setData first ask ASMUtils for a handler at slots 1 and 2. They delegate to its
 * accessFunc when one is found.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainGetLinkOrderResponseModel extends TrainPalBaseResponseModel {

    private TrainGetLinkOrderResponseDataModel Data;

    public TrainGetLinkOrderResponseDataModel getData() {
        if (ASMUtils.getInterface("7fcdae8685a34a2e99be1d830b0844cd", 1) != null) {
            return (TrainGetLinkOrderResponseDataModel) ASMUtils.getInterface("7fcdae8685a34a2e99be1d830b0844cd", 1).accessFunc(1, new Object[]{}, this);
        }

        return Data;
    }

    public void setData(TrainGetLinkOrderResponseDataModel data) {
        if (ASMUtils.getInterface("7fcdae8685a34a2e99be1d830b0844cd", 2) != null) {
            ASMUtils.getInterface("7fcdae8685a34a2e99be1d830b0844cd", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }

        Data = data;
    }

}
