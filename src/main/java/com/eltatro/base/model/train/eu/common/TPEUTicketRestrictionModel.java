package com.eltatro.base.model.train.eu.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * One row of an EU ticket's restrictions: its title (key) and text (value).
 */
public class TPEUTicketRestrictionModel extends TrainPalBaseModel {
    private String key;
    private String value;

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
