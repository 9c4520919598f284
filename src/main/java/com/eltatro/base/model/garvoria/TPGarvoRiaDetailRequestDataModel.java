package com.eltatro.base.model.garvoria;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Request payload. GarvoRiaCode names the card whose details are wanted.
 */
public class TPGarvoRiaDetailRequestDataModel extends TrainPalBaseModel {

    private String GarvoRiaCode;

    public String getGarvoRiaCode() {
        return GarvoRiaCode;
    }

    public void setGarvoRiaCode(String garvoRiaCode) {
        GarvoRiaCode = garvoRiaCode;
    }
}
