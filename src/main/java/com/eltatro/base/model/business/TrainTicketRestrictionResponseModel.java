/*
 * Response envelope that adds one restriction Data payload to the fields of
 * TrainPalBaseResponseModel; Data stays null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainTicketRestrictionResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainTicketRestrictionResponseDataModel Data;

    public TrainTicketRestrictionResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainTicketRestrictionResponseDataModel data) {
        Data = data;
    }
}
