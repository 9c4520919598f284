/*
 * Request envelope that adds one ticket-details Data payload to the TrainPalBaseRequestModel
 * fields; Data is null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainmTicketDetailsRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainmTicketDetailsRequestDataModel Data;

    public TrainmTicketDetailsRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainmTicketDetailsRequestDataModel data) {
        Data = data;
    }
}
