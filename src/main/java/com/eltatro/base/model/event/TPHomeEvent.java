/*
 * Event carrying a single business-type string. Its setter returns this, so creating and filling
 * it fit in one expression.
 */
package com.eltatro.base.model.event;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * 首页通用事件
 */
public class TPHomeEvent extends TrainPalBaseModel{

    private String businessType;

    public String getBusinessType() {
        return businessType;
    }

    public TPHomeEvent setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }
}
