/*
 * Response wrapper whose Data slot holds a TPJourneyInfoResponseDataModel. getData and setData
 * each check ASMUtils.getInterface under their own index (1 or 2) and forward to its accessFunc
 * when a handler exists; otherwise they read or assign the field directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPJourneyInfoResponseModel extends TrainPalBaseResponseModel{

    private TPJourneyInfoResponseDataModel Data;

    public TPJourneyInfoResponseDataModel getData() {
        if (ASMUtils.getInterface("c8aaf7794eade648f40a91a99302d8cc", 1) != null) {
            return (TPJourneyInfoResponseDataModel) ASMUtils.getInterface("c8aaf7794eade648f40a91a99302d8cc", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPJourneyInfoResponseDataModel data) {
        if (ASMUtils.getInterface("c8aaf7794eade648f40a91a99302d8cc", 2) != null) {
            ASMUtils.getInterface("c8aaf7794eade648f40a91a99302d8cc", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }

}
