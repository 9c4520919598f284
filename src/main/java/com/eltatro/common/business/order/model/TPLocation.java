package com.eltatro.common.business.order.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * One end of a recommended trip: the place name shown on the card.
 */
public class TPLocation extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
