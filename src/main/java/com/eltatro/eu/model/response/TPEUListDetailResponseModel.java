/*
 * Response wrapper for list detail results, storing a TPEUListDetailResponseDataModel in Data.
 * Both accessors defer to a handler that ASMUtils returns for this class key, and read or write
 * the field only when there is no handler.
 */
package com.eltatro.eu.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPEUListDetailResponseModel extends TrainPalBaseResponseModel {

    private TPEUListDetailResponseDataModel Data;

    public TPEUListDetailResponseDataModel getData() {
        // Index 1 marks the getter; Data stays null until setData runs without a handler.
        if (ASMUtils.getInterface("40a3f695504250789427a9f138c2dd21", 1) != null) {
            return (TPEUListDetailResponseDataModel) ASMUtils.getInterface("40a3f695504250789427a9f138c2dd21", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPEUListDetailResponseDataModel data) {
        // Index 2 marks the setter; the argument reaches accessFunc as the only element of its
        // array.
        if (ASMUtils.getInterface("40a3f695504250789427a9f138c2dd21", 2) != null) {
            ASMUtils.getInterface("40a3f695504250789427a9f138c2dd21", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
