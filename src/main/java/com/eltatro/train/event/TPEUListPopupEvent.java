/*
 * Carries a single show-or-hide flag for a list popup; setShow returns the same instance so it can
 * be chained when building the event.
 */
package com.eltatro.train.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPEUListPopupEvent extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public TPEUListPopupEvent setShow(boolean show) {
        isShow = show;
        return this;
    }
}
