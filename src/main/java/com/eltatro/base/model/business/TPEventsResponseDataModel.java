/*
 * Wraps a single TPCommonEventModel popup event, which stays null until setPopupEvent is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPEventsResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPCommonEventModel popupEvent;

    public TPCommonEventModel getPopupEvent() {
        return this.popupEvent;
    }

    public void setPopupEvent(TPCommonEventModel popupEvent) {
        this.popupEvent = popupEvent;
    }
}
