/*
 * Payload for requesting a list-page popup; it carries only the popup type string, which is null
 * until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPReceiveListPopupRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String popupType;

    public String getPopupType() {
        return this.popupType;
    }

    public void setPopupType(String str) {
        this.popupType = str;
    }
}
