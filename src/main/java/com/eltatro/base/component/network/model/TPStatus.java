package com.eltatro.base.component.network.model;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * The status block of a newer-style response: retCode "200" means success, retMessage says why not.
 */
public class TPStatus extends TrainPalBaseModel {
    private String retCode;
    private String retMessage;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }
}
