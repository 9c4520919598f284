/*
 * Wraps a TPGarvoRiaDetailResponseDataModel as Data inside the shared response base, and Data
 * stays null until setData is called.
 */
package com.eltatro.base.model.garvoria;

import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TPGarvoRiaDetailResponseModel extends TrainPalBaseResponseModel {
    private TPGarvoRiaDetailResponseDataModel Data;

    public TPGarvoRiaDetailResponseDataModel getData() {
        return Data;
    }

    public void setData(TPGarvoRiaDetailResponseDataModel data) {
        Data = data;
    }
}
