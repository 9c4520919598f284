/*
 * Response wrapper for an order detail whose Data field holds a TrainPalOrderDetailModel from the
 * greendao entity package. The getter and setter ask ASMUtils for a handler under this class key
 * and use the field only when none is returned.
 */
package com.eltatro.eu.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPEUOrderDetailResponseModel extends TrainPalBaseResponseModel {

    /**
     * Holds the order detail entity as given; no copy is made on set or get.
     */
    private TrainPalOrderDetailModel Data;

    public TrainPalOrderDetailModel getData() {
        // Index 1; the handler result is cast to the entity type.
        if (ASMUtils.getInterface("c937de85c31f083a00a4db11afb5f733", 1) != null) {
            return (TrainPalOrderDetailModel) ASMUtils.getInterface("c937de85c31f083a00a4db11afb5f733", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalOrderDetailModel data) {
        // Index 2; the entity goes to the handler instead of the field.
        if (ASMUtils.getInterface("c937de85c31f083a00a4db11afb5f733", 2) != null) {
            ASMUtils.getInterface("c937de85c31f083a00a4db11afb5f733", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
