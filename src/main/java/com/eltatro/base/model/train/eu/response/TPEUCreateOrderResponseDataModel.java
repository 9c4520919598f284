/*
 * Overrides the inherited currency getter and setter so that both read and write the Currency
 * field declared in this class.
 */
package com.eltatro.base.model.train.eu.response;

import com.eltatro.base.model.business.TrainPalCreateOrderResponseDataModel;

public class TPEUCreateOrderResponseDataModel extends TrainPalCreateOrderResponseDataModel {

    @Override
    public String getCurrency() {
        return Currency;
    }

    @Override
    public void setCurrency(String currency) {
        Currency = currency;
    }

    private String Currency;
}
