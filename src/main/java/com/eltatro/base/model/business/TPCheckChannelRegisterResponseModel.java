/*
 * Response wrapper whose Data is a single boolean on top of TrainPalBaseResponseModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPCheckChannelRegisterResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A primitive that defaults to false, so an absent value reads the same as an explicit false.
     */
    private boolean Data;

    public boolean getData() {
        return this.Data;
    }

    public void setData(boolean z) {
        this.Data = z;
    }

}
