/*
 * Wraps a single router name string, which stays null until setRouterName is called.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPaymentRouterInfoModel extends TrainPalBaseModel {
    private String routerName;

    public String getRouterName() {
        return this.routerName;
    }

    public void setRouterName(String routerName) {
        this.routerName = routerName;
    }
}
