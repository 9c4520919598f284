/*
 * Holds a message string and a list of ticket code strings, stored and returned as given.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPLocalCollectTicketsModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String message;
    /**
     * Held by reference and null until set, so a caller that changes the list after setting it
     * changes what getTicketCodeList returns.
     */
    private List<String> ticketCodeList;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getTicketCodeList() {
        return ticketCodeList;
    }

    public void setTicketCodeList(List<String> ticketCodeList) {
        this.ticketCodeList = ticketCodeList;
    }
}
