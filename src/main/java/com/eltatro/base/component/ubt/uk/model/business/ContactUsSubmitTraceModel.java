/*
 * Plain holder for four string values (order ID, category, content and a tickets-already-collected
 * value), each written by its setter and read back unchanged by its getter.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class ContactUsSubmitTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fields start with a capital and parameters with lower case, so the setters can assign
     * without this. If a parameter were renamed to match its field exactly, the assignment would
     * write the parameter to itself and leave the field unset.
     */
    private String OrderID;
    private String Category;
    private String Content;
    /**
     * Held as text, not a boolean, so any string is accepted, including null.
     */
    private String TicketsAlreadyCollected;

    public String getCategory() {
        return Category;
    }

    public String getContent() {
        return Content;
    }

    public String getOrderID() {
        return OrderID;
    }

    public String getTicketsAlreadyCollected() {
        return TicketsAlreadyCollected;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setTicketsAlreadyCollected(String ticketsAlreadyCollected) {
        TicketsAlreadyCollected = ticketsAlreadyCollected;
    }
}
