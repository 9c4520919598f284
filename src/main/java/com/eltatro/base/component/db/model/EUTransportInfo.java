package com.eltatro.base.component.db.model;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * The train of an EU order segment: its type (e.g. a carrier's service name) and number.
 */
public class EUTransportInfo extends TrainPalBaseModel {
    private String type;
    private String number;

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
