package com.eltatro.garvoria.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

/**
 * Wrapper for the garvoria list response. Data is null until set. Its getter uses ASMUtils index 1
 * and its setter index 2.
 */
public class TPGarvoRiaListResponseModel extends TrainPalBaseResponseModel {
    private TPGarvoRiaListModel Data;


    public TPGarvoRiaListModel getData() {
        if (ASMUtils.getInterface("5f307dd83744c546880ee2c040f729b3", 1) != null) {
            return (TPGarvoRiaListModel) ASMUtils.getInterface("5f307dd83744c546880ee2c040f729b3", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPGarvoRiaListModel data) {
        if (ASMUtils.getInterface("5f307dd83744c546880ee2c040f729b3", 2) != null) {
            ASMUtils.getInterface("5f307dd83744c546880ee2c040f729b3", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
