/*
 * Wraps a TPUpdateGarvoriaRequestDataModel, and with it its Version, as the Data of a
 * TrainPalBaseRequestModel subclass.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Request wrapper for the garvoria update payload.
 */
public class TPUpdateGarvoriaRequestModel extends TrainPalBaseRequestModel {
    private TPUpdateGarvoriaRequestDataModel Data;

    public TPUpdateGarvoriaRequestDataModel getData() {
        // When ASMUtils.getInterface returns non-null for index 1, its accessFunc result is cast
        // and returned and the field is skipped. Index 2 plays the same part in setData.
        if (ASMUtils.getInterface("6a58163b3ebea488842b3be91c392a91", 1) != null) {
            return (TPUpdateGarvoriaRequestDataModel) ASMUtils.getInterface("6a58163b3ebea488842b3be91c392a91", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPUpdateGarvoriaRequestDataModel data) {
        if (ASMUtils.getInterface("6a58163b3ebea488842b3be91c392a91", 2) != null) {
            ASMUtils.getInterface("6a58163b3ebea488842b3be91c392a91", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
