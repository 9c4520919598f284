/*
 * Pairs an APM data object with an int type code; both are set and read directly, and nothing ties
 * the type to the data.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalPaymentAPMDataModel;

public class TPPaymentAPMModel extends TrainPalBaseModel {
    private TrainPalPaymentAPMDataModel apmData;
    /**
     * 0 until setApmType runs; the codes are not defined here.
     */
    private int apmType;

    public TrainPalPaymentAPMDataModel getApmData() {
        return this.apmData;
    }

    public int getApmType() {
        return this.apmType;
    }

    public void setApmData(TrainPalPaymentAPMDataModel apmData) {
        this.apmData = apmData;
    }

    public void setApmType(int apmType) {
        this.apmType = apmType;
    }
}
