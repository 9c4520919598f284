/*
 * Response whose Data is a list of TrainPalCardInfoModel entries, alongside the inherited
 * ResponseStatus. getData uses index 1 and setData uses index 2 on this class's ASMUtils key. Each
 * one delegates to a returned handler, and otherwise works with the list field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TrainPalAccountCardResponseModel extends TrainPalBaseResponseModel {

    private List<TrainPalCardInfoModel> Data;

    public List<TrainPalCardInfoModel> getData() {
        if (ASMUtils.getInterface("d5c3abb927073456ce84054989f6ae8f", 1) != null) {
            // The unchecked cast to the list type does not check the elements, so a wrongly typed
            // entry fails only when it is used.
            return (List<TrainPalCardInfoModel>) ASMUtils.getInterface("d5c3abb927073456ce84054989f6ae8f", 1)
                    .accessFunc(1, new Object[] {}, this);
        }
        // Returns the stored list reference, which is null until setData runs.
        return Data;
    }

    public void setData(List<TrainPalCardInfoModel> data) {
        if (ASMUtils.getInterface("d5c3abb927073456ce84054989f6ae8f", 2) != null) {
            ASMUtils.getInterface("d5c3abb927073456ce84054989f6ae8f", 2).accessFunc(2, new Object[] { data },
                    this);
            return;
        }
        Data = data;
    }

}
