/*
 * Response wrapper for a ticket refresh: the base response type supplies the shared response
 * fields, and Data holds the order id, counts and voucher list as a
 * TPTicketRefreshResponseDataModel.
 */
package com.eltatro.base.model.ticketrefresh;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

/**
 * Refresh Ticket Response Model
 *
 */
public class TPTicketRefreshResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * {@link TPTicketRefreshResponseDataModel}</br>
     */
    private TPTicketRefreshResponseDataModel Data;

    /**
     * get Data
     *
     * @return TPTicketRefreshResponseDataModel
     */
    public TPTicketRefreshResponseDataModel getData() {
        // Null until setData stores a value.
        return Data;
    }

    /**
     * set Data
     */
    public void setData(TPTicketRefreshResponseDataModel Data) {
        this.Data = Data;
    }
}
