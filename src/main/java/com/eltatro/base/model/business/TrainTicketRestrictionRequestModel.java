/*
 * Request envelope that adds one restriction Data payload to the fields of
 * TrainPalBaseRequestModel; Data stays null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainTicketRestrictionRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainTicketRestrictionRequestDataModel Data;

    public TrainTicketRestrictionRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainTicketRestrictionRequestDataModel data) {
        Data = data;
    }
}
