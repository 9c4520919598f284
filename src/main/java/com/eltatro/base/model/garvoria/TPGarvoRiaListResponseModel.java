package com.eltatro.base.model.garvoria;

import com.eltatro.base.model.business.TrainPalBaseResponseModel;

/**
 * Envelope for the garvoria list. Data is null until set.
 */
public class TPGarvoRiaListResponseModel extends TrainPalBaseResponseModel {
    private TPGarvoRiaListModel Data;

    public TPGarvoRiaListModel getData() {
        return Data;
    }

    public void setData(TPGarvoRiaListModel data) {
        Data = data;
    }
}
