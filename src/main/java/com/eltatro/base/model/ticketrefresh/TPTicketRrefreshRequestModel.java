/*
 * Request wrapper for a ticket refresh: the base request type supplies the shared request fields,
 * and Data holds the order id and force-refresh flag as a TPTicketRrefreshRequestDataModel.
 */
package com.eltatro.base.model.ticketrefresh;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 * Refresh Ticket Request Model
 *
 */
public class TPTicketRrefreshRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * {@link TPTicketRrefreshRequestDataModel}
     */
    private TPTicketRrefreshRequestDataModel Data;

    /**
     * get Data
     *
     * @return TPTicketRrefreshRequestDataModel
     */
    public TPTicketRrefreshRequestDataModel getData() {
        // Null until setData stores a value.
        return Data;
    }

    /**
     * set Data
     */
    public void setData(TPTicketRrefreshRequestDataModel Data) {
        this.Data = Data;
    }
}
