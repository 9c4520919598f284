package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * The click value of an order list trace (the tab or button the user chose), sent as JSON.
 */
public class TPOrderValueModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Type;

    public TPOrderValueModel(String Type) {
        this.Type = Type;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
