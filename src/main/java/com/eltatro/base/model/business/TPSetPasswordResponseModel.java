/*
 * Response whose Data is a primitive boolean result, so an unset value reads as false rather than
 * null.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPSetPasswordResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean Data;

    public boolean getData() {
        return this.Data;
    }

    public void setData(boolean data) {
        this.Data = data;
    }
}
