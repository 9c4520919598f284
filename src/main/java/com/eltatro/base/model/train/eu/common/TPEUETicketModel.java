package com.eltatro.base.model.train.eu.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * ETicket Model
 *
 */
public class TPEUETicketModel extends TrainPalBaseModel {
    /**
     * Robust hot-fix hook. Keep the name and the public static modifiers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Ticket ID
     */
    private String ID;
    /**
     * Ticket URL
     */
    private String TicketUrl;

    /**
     * get ID
     *
     * @return ID
     */
    public String getID() {
        return ID;
    }

    /**
     * get TicketUrl
     *
     * @return TicketUrl
     */
    public String getTicketUrl() {
        // Returned as stored. It is null unless set, so check it before opening the ticket.
        return TicketUrl;
    }

    /**
     * set ID
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * set TicketUrl
     */
    public void setTicketUrl(String TicketUrl) {
        this.TicketUrl = TicketUrl;
    }

}
