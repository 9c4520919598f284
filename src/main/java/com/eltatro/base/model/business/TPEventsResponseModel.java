/*
 * Extends TPBaseResponse and adds a single data field that holds a TPEventsResponseDataModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.network.model.TPBaseResponse;

public class TPEventsResponseModel extends TPBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setData is called. Reaching the popup event therefore takes two
     * possibly-null steps: getData() and then getPopupEvent().
     */
    private TPEventsResponseDataModel data;

    public TPEventsResponseDataModel getData() {
        return this.data;
    }

    public void setData(TPEventsResponseDataModel data) {
        this.data = data;
    }
}
