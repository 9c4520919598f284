/*
 * Wraps a TPGarvoRiaDetailRequestDataModel as Data inside the shared request base, so the card
 * code travels nested under it.
 */
package com.eltatro.base.model.garvoria;

import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TPGarvoRiaDetailRequestModel extends TrainPalBaseRequestModel {

    private TPGarvoRiaDetailRequestDataModel Data;

    public TPGarvoRiaDetailRequestDataModel getData() {
        return Data;
    }

    public void setData(TPGarvoRiaDetailRequestDataModel data) {
        Data = data;
    }
}
