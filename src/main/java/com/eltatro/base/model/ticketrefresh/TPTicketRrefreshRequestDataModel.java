package com.eltatro.base.model.ticketrefresh;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Refresh Ticket Request Data Model
 *
 */
public class TPTicketRrefreshRequestDataModel extends TrainPalBaseModel {
    /**
     * Robust hot-fix hook. Keep the name and the public static modifiers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Order Id
     */
    private long orderId;
    /**
     * Force Refresh
     */
    private boolean forceRefresh;

    /**
     * get orderId
     *
     * @return orderId
     */
    public long getOrderId() {
        // Defaults to 0 when never set. No check rejects that value.
        return orderId;
    }

    /**
     * get forceRefresh
     *
     * @return forceRefresh
     */
    public boolean isForceRefresh() {
        // Defaults to false. A forced refresh is requested only when this is set explicitly.
        return forceRefresh;
    }

    /**
     * set forceRefresh
     */
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * set orderId
     */
    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

}
